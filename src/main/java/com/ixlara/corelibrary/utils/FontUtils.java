/*
 * Builds a new Typeface from the noto.ttf asset on every call, using the application context.
 */
package com.ixlara.corelibrary.utils;

import android.graphics.Typeface;

import com.ixlara.corelibrary.BaseApplication;

public final class FontUtils {
	
	public static Typeface get(){
		
		return Typeface.createFromAsset(BaseApplication.getInstance().getContext().getAssets(),"noto.ttf");
		
	}

}
