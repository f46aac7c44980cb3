package com.ixlara.lite.other.wifitransfer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.WifiWebService;
import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookShelfEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** The Wi-Fi screen's server, reached over loopback by an HTTP client on this machine. */
public class WifiTransferTest extends AppTestCase {

    private static int post(String path, String body, String contentType) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:10007" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", contentType);
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        return connection.getResponseCode();
    }

    @Test
    public void anUploadedBookIsListedAndLandsOnTheShelf() throws Exception {
        final WifiTransferActivity activity = start(WifiTransferActivity.class, new Intent());
        Intent startServer = shadowOf(activity).getNextStartedService();
        assertEquals(WifiWebService.class.getName(), startServer.getComponent().getClassName());
        ServiceController<WifiWebService> service = Robolectric.buildService(WifiWebService.class, startServer).create().startCommand(0, 0);
        try {
            String boundary = "----imread";
            String body = "--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"files\"; filename=\"上传.txt\"\r\n"
                    + "Content-Type: text/plain\r\n\r\n"
                    + "第一章 开始\n正文。\n"
                    + "\r\n--" + boundary + "--\r\n";
            assertEquals(200, post("/upload", body, "multipart/form-data; boundary=" + boundary));
            final RecyclerView list = (RecyclerView) activity.findViewById(R.id.wifi_list);
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return list.getAdapter().getItemCount() == 1
                            && DatabaseManager.create(RuntimeEnvironment.getApplication(), "imread.db").findAll(BookShelfEntity.class).size() == 1;
                }
            });
            // the Chinese file name arrives whole
            assertEquals("上传.txt", DatabaseManager.create(RuntimeEnvironment.getApplication(), "imread.db").findAll(BookShelfEntity.class).get(0).getName());
        } finally {
            service.destroy();
        }
    }
}
