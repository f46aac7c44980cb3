/*
 * Builds OkHttp clients that share one static on-disk response cache, a cookie jar and a host
 * interceptor, with redirect following set per call; if building with all three timeouts throws,
 * it retries with only the connect timeout.
 */
package com.ixlara.corelibrary.http;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class HttpClientFactory {
	
	private static String cacheDirPath = new File(System.getProperty("java.io.tmpdir"), "http_cache").getPath();
	
	/**
	 * One Cache instance for the class, so every client built here shares it; 40 * 1024 * 1024 =
	 * 41,943,040 bytes (40 MiB) at most.
	 */
	private static Cache cache = new Cache(new File(cacheDirPath), 40 * 1024 * 1024); 

     public final OkHttpClient getOkHttpClient(boolean isFollow) {
    	 try{
	       OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
	         .cookieJar(new WebCookieJar())
	         .addInterceptor(new ApiHostInterceptor())
	         .followRedirects(isFollow)
	         .followSslRedirects(isFollow)
	         .connectTimeout(30, TimeUnit.SECONDS)
	         .readTimeout(30, TimeUnit.SECONDS)
	         .writeTimeout(30, TimeUnit.SECONDS)
	         .cache(cache)
	         .build();
	    	return mOkHttpClient;
    	 } catch (Exception e){
       		OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
	         .cookieJar(new WebCookieJar())
	         .addInterceptor(new ApiHostInterceptor())
	         .followRedirects(isFollow)
	         .followSslRedirects(isFollow)
	         .connectTimeout(30, TimeUnit.SECONDS)
	         .cache(cache)
	         .build();
	    	return mOkHttpClient;
   	 	}
     }
}
