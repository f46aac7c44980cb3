package com.ixlara.corelibrary.http;

import static org.junit.Assert.assertEquals;

import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpFactoryParseResponseTest {

    /** Records which listener method got the response. */
    static final class Recorder implements JsonResultListener {
        String call;
        Object value;

        @Override
        public void onNetError(int requestId, String message) {
            call = "net";
            value = message;
        }

        @Override
        public void onJsonError(int requestId, Object error) {
            call = "json";
            value = error;
        }

        @Override
        public void onErrorMsg(int requestId, ErrorVo errorVo) {
            call = "error";
            value = errorVo.getError_msg();
        }

        @Override
        public void onSuccess(int requestId, JSONObject data) {
            call = "success";
            value = data;
        }
    }

    private static Recorder parse(String body) {
        Recorder recorder = new Recorder();
        HttpFactory.parseResponse(7, body, recorder);
        return recorder;
    }

    @Test
    public void eachBodySortsToItsListenerMethod() throws Exception {
        Recorder ok = parse("{\"code\":200,\"name\":\"书城\"}");
        assertEquals("success", ok.call);
        assertEquals("书城", ((JSONObject) ok.value).getString("name"));

        Recorder error = parse("{\"error\":{\"error_msg\":\"余额不足\"}}");
        assertEquals("error", error.call);
        assertEquals("余额不足", error.value);

        Recorder code = parse("{\"code\":401,\"error_msg\":\"未登录\"}");
        assertEquals("error", code.call);
        assertEquals("未登录", code.value);

        Recorder array = parse("[{\"id\":1},{\"id\":2}]");
        assertEquals("success", array.call);
        assertEquals(2, ((JSONObject) array.value).getJSONArray("content").length());

        Recorder html = parse("<html>502</html>");
        assertEquals("json", html.call);
        assertEquals("<html>502</html>", html.value);
    }
}
