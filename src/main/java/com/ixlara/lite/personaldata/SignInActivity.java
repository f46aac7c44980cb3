package com.ixlara.lite.personaldata;

import com.ixlara.lite.base.WebViewActivity;

/**
 * 每日签到的网页
 */
public class SignInActivity extends WebViewActivity {
}
