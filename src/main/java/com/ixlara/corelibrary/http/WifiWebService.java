/*
 * Runs a local HTTP server on port 10007 that serves pages from the app's "wifi" assets folder and
 * accepts file uploads. start and stop send intents to onStartCommand. A start intent registers
 * routes and begins listening; a stop intent calls stopSelf, and onDestroy then stops the HTTP
 * server and its AsyncServer. Each request handler receives this service and uses package-private
 * state such as the upload holder and the progress counter. Upload progress is reported through
 * sendProgressBroadcast.
 */
package com.ixlara.corelibrary.http;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.FileUriUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WifiWebService extends Service {
    /**
     * Resolved once at class loading; sendProgressBroadcast prefixes each file name with it to
     * form the reported path.
     */
    static final String bookPath = FileUriUtils.getWifiBookPath();
    /**
     * Upload state shared with the upload handlers, which write received bytes into it and ask it
     * whether a file is to be deleted.
     */
    UploadFileHolder uploadHolder = new UploadFileHolder(this);
    private com.koushikdutta.async.http.server.AsyncHttpServer server = new com.koushikdutta.async.http.server.AsyncHttpServer();
    private com.koushikdutta.async.AsyncServer asyncServer = new com.koushikdutta.async.AsyncServer();

    /**
     * Reset to 0 by UploadPartHandler at the start of each file part.
     */
    int uploadProgress = 0;
    boolean stopped = false;

    /**
     * Logs the device's local IP with the fixed port 10007, the same port registerRoutes listens
     * on.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WifiWebService.class);
        intent.setAction("com.ixlara.lite.action.START_WEB_SERVICE");
        context.startService(intent);
        Logger.i("WebService start:%s:%s", DeviceUtils.getLocalIp(context), 10007);
    }

    /**
     * Stopping is also an intent to the service, so onStartCommand, not stopService, carries out
     * the shutdown.
     */
    public static void stop(Context context) {
        Intent intent = new Intent(context, WifiWebService.class);
        intent.setAction("com.ixlara.lite.action.STOP_WEB_SERVICE");
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if ("com.ixlara.lite.action.START_WEB_SERVICE".equals(action)) {
                Logger.i("ACTION_START_WEB_SERVICE");
                stopped = false;
                registerRoutes();
            } else if ("com.ixlara.lite.action.STOP_WEB_SERVICE".equals(action)) {
                Logger.e("ACTION_STOP_WEB_SERVICE");
                // stopSelf leads to onDestroy, which stops both servers.
                stopped = true;
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (server != null) {
            server.stop();
        }
        if (asyncServer != null) {
            asyncServer.stop();
        }
    }

    /**
     * Matches by suffix only. "css/site.css" gives "text/css;charset=utf-8", while an unknown or
     * upper-case suffix such as ".PNG" gives the empty string, and sendAsset then sets no content
     * type.
     */
    private static String getContentType(String filePath) {
        String contentType = "";
        if (filePath.endsWith(".css")) {
            contentType = "text/css;charset=utf-8";
        } else if (filePath.endsWith(".js")) {
            contentType = "application/javascript";
        } else if (filePath.endsWith(".swf")) {
            contentType = "application/x-shockwave-flash";
        } else if (filePath.endsWith(".png")) {
            contentType = "application/x-png";
        } else if (filePath.endsWith(".jpg") || filePath.endsWith(".jpeg")) {
            contentType = "application/jpeg";
        } else if (filePath.endsWith(".woff")) {
            contentType = "application/x-font-woff";
        } else if (filePath.endsWith(".ttf")) {
            contentType = "application/x-font-truetype";
        } else if (filePath.endsWith(".svg")) {
            contentType = "image/svg+xml";
        } else if (filePath.endsWith(".eot")) {
            contentType = "image/vnd.ms-fontobject";
        } else if (filePath.endsWith(".mp3")) {
            contentType = "audio/mp3";
        } else if (filePath.endsWith(".mp4")) {
            contentType = "video/mpeg4";
        } else {
            contentType = "";
        }
        return contentType;
    }

    /**
     * Broadcasts progress for one file under a fixed action. book_path joins bookPath and fileName
     * with "/", and success is passed through as given; 0 is sent at the start of a part.
     */
    final void sendProgressBroadcast(String fileName, long totalSize, int progress, int success) {
        Intent mIntent = new Intent("com.ixlara.lite.broadcast.wifi.progress");
        // 把要存取的数据绑定在Intent上
        mIntent.putExtra("book_name", fileName);
        mIntent.putExtra("book_path", bookPath + "/" + fileName);
        mIntent.putExtra("book_progress", progress);
        mIntent.putExtra("success", success);
        mIntent.putExtra("book_size", totalSize);
        sendBroadcast(mIntent);
    }

    /**
     * Routes are added before listen, so the server can answer as soon as it binds; GET and POST
     * on "/upload" go to different handlers.
     */
    private void registerRoutes() {
        //css
        server.get("/css/.*", new RouteRequestHandler(this));
        //image
        server.get("/img/.*", new StaticRequestHandler(this));
        //js
        server.get("/js/.*", new MultipartRequestHandler(this));

        server.get("/src/.*", new FileRequestHandler(this));
        // index.html
        server.get("/", new DeviceInfoRequestHandler(this));

        server.get("/upload", new UploadListRequestHandler(this));
        server.post("/delete", new UploadDeleteRequestHandler(this));
        server.get("/upload/.*", new UploadDownloadRequestHandler(this));
        server.post("/upload", new UploadRequestHandler(this));

        server.get("/progress/.*", new ProgressRequestHandler(this));
        //异步监听
        server.listen(asyncServer, 10007);
    }

    final void sendAsset(com.koushikdutta.async.http.server.AsyncHttpServerRequest request, com.koushikdutta.async.http.server.AsyncHttpServerResponse response) {
        try {
            String contentType = "";
            // Only "%20" is decoded; any other percent escapes stay in the asset path.
            String path = request.getPath().replace("%20", " ");

            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            // The query is cut only when '?' comes after the first character: "/css/a.css?v=1"
            // becomes asset "wifi/css/a.css".
            if (path.indexOf("?") > 0) {
                path = path.substring(0, path.indexOf("?"));
            }

            if (!TextUtils.isEmpty(getContentType(path))) {
                contentType = getContentType(path);
                response.setContentType(contentType);
            }

            // A missing asset makes open throw IOException, which ends the response with code 404.
            BufferedInputStream bis = new BufferedInputStream(getAssets().open("wifi/" + path));
            // available() of the freshly opened stream is passed as the body length sent with the
            // stream.
            int size = bis.available();
            response.sendStream(bis, size);

        } catch (IOException e) {
            e.printStackTrace();
            response.code(404).end();
        }
    }

    final String readIndexHtml() throws IOException {
        String indexHtml = "";
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(getAssets().open("wifi/index.html"));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[10240];
            int n;
            // Reads 10240-byte chunks until read returns -1 or 0, collecting the whole file before
            // decoding it as UTF-8.
            while ((n = bis.read(buffer)) > 0) {
                baos.write(buffer, 0, n);
            }
            byte[] data = baos.toByteArray();
            indexHtml = new String(data, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            // The error is logged and rethrown, so callers see the failure while the finally block
            // still closes the stream.
            throw e;
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return indexHtml;
    }
}
