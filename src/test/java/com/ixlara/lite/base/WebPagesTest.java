package com.ixlara.lite.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.main.MainActivity;
import com.ixlara.lite.other.bookdetail.BookDetailActivity;
import com.ixlara.lite.other.search.SearchActivity;
import com.ixlara.lite.personaldata.IMreadLoginActivity;
import com.ixlara.lite.personaldata.SetActivity;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.widget.web.JsBridge;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A page's IMreadClient calls, made as the page would make them. */
public class WebPagesTest extends AppTestCase {

    private static WebViewActivity page() throws Exception {
        return start(WebViewActivity.class, new Intent().putExtra("intent_title", "活动").putExtra("intent_url", "http://127.0.0.1/"));
    }

    private static JsBridge bridge(WebViewActivity activity) {
        return (JsBridge) shadowOf(activity.mWebView).getJavascriptInterface("IMreadClient");
    }

    private static String next(WebViewActivity activity) {
        return started(activity).getComponent().getClassName();
    }

    @Test
    public void pageLoadsItsUrl() throws Exception {
        WebViewActivity activity = page();
        assertEquals("http://127.0.0.1/", shadowOf(activity.mWebView).getLastLoadedUrl());
    }

    @Test
    public void bookAndSearchRoutesOpenTheirScreens() throws Exception {
        WebViewActivity activity = page();
        bridge(activity).gotoBookDetail("{\"bookId\":\"1001\",\"type\":1}");
        assertEquals(BookDetailActivity.class.getName(), next(activity));

        WebViewActivity search = page();
        bridge(search).gotoSearchKeyResult("{\"query\":\"西游\"}");
        Intent intent = started(search);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("西游", intent.getStringExtra("intent_H5"));
    }

    @Test
    public void appScreensRoutesOpenShelfSettingsAndLogin() throws Exception {
        WebViewActivity activity = page();
        bridge(activity).gotoShelf();
        assertEquals(MainActivity.class.getName(), next(activity));
        bridge(activity).gotoSet();
        assertEquals(SetActivity.class.getName(), next(activity));
        bridge(activity).gotoLogin();
        assertEquals(IMreadLoginActivity.class.getName(), next(activity));
    }

    @Test
    public void alertToastsAndGoBackClosesThePage() throws Exception {
        WebViewActivity activity = page();
        bridge(activity).alert("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        bridge(activity).adroidGoback();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementOpensFromTheLoginScreen() throws Exception {
        IMreadLoginActivity login = start(IMreadLoginActivity.class, new Intent());
        click(login, R.id.imread_borrow);
        Intent agreement = started(login);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(ApiUrls.Aggrement_url(), agreement.getStringExtra("intent_url"));
        // the page stays open, and closes on reaching the China Mobile site's finish page
        configLoaded();
        WebViewActivity page = start(WebViewActivity.class, agreement);
        WebViewClient client = shadowOf(page.mWebView).getWebViewClient();
        client.onPageStarted(page.mWebView, ApiUrls.Aggrement_url(), null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        client.onPageStarted(page.mWebView, server.baseUrl() + "/cm/finish", null);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
