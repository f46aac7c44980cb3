package com.ixlara.lite.personaldata;

import com.ixlara.lite.base.WebViewActivity;

/**
 * 我的成就（阅览见证）的网页
 */
public class MyAchieveAvtivity extends WebViewActivity {
}
