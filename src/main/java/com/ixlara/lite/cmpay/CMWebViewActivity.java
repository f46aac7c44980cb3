package com.ixlara.lite.cmpay;

import com.ixlara.lite.base.WebViewActivity;

/**
 * 咪咕支付和充值的网页
 */
public class CMWebViewActivity extends WebViewActivity {
}
