package com.ixlara.lite.util;

import static org.junit.Assert.assertEquals;

import com.ixlara.apistub.ApiServer;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** The app's own HTTP code reaches the book service stand-in through the imread.api setting. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BookServiceStandInTest {

    private ApiServer server;

    /** Waits for the listener's answer on the main looper. */
    static final class Answer implements JsonResultListener {
        String call;
        JSONObject data;
        String errorMessage;

        @Override
        public void onNetError(int requestId, String message) {
            call = "net";
        }

        @Override
        public void onJsonError(int requestId, Object error) {
            call = "json";
        }

        @Override
        public void onErrorMsg(int requestId, ErrorVo errorVo) {
            call = "error";
            errorMessage = errorVo.getError_msg();
        }

        @Override
        public void onSuccess(int requestId, JSONObject data) {
            call = "success";
            this.data = data;
        }

        Answer await() throws InterruptedException {
            for (int i = 0; i < 500 && call == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            return this;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Answer get(String url) throws InterruptedException {
        Answer answer = new Answer();
        HttpFactory.getInstance().get("test", url, 1, null, ApiUrls.getMapHeaders(null), answer);
        return answer.await();
    }

    private static Answer post(String url, Map<String, String> form) throws InterruptedException {
        Answer answer = new Answer();
        HttpFactory.getInstance().post("test", url, 1, form, ApiUrls.getMapHeaders(null), answer);
        return answer.await();
    }

    @Test
    public void bookDetailComesFromTheStandIn() throws Exception {
        Answer answer = get(ApiUrls.BookDetailUrl("1001", "0", "0"));
        assertEquals("success", answer.call);
        assertEquals("道德经", answer.data.getString("book_name"));
        assertEquals(5, answer.data.getInt("chapter_count"));
    }

    @Test
    public void unknownBookReachesOnErrorMsg() throws Exception {
        Answer answer = get(ApiUrls.BookDetailUrl("9999", "0", "0"));
        assertEquals("error", answer.call);
        assertEquals("书籍不存在", answer.errorMessage);
    }

    @Test
    public void postedCommentIsSeenInTheNextList() throws Exception {
        Map<String, String> login = new HashMap<String, String>();
        login.put("phone", "13800000001");
        login.put("password", "123456");
        assertEquals("success", post(ApiUrls.Login_url(), login).call);

        Map<String, String> comment = new HashMap<String, String>();
        comment.put("content_id", "1002");
        comment.put("type", "1");
        comment.put("content", "学而时习之，受益匪浅");
        comment.put("resource_name", "论语");
        assertEquals("success", post(ApiUrls.getPostCommentsUrl(), comment).call);

        Answer list = get(ApiUrls.getCommentsList("1002", 1, 20, 1, ""));
        JSONObject content = list.data.getJSONObject("content");
        assertEquals(1, content.getInt("total"));
        assertEquals("学而时习之，受益匪浅", content.getJSONArray("content").getJSONObject(0).getString("content"));
        assertEquals("书虫小明", content.getJSONArray("content").getJSONObject(0).getString("user_name"));
    }
}
