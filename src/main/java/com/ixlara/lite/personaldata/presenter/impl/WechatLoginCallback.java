/*
 * Receives WeChat user info. When the nickname is non-empty, it stores the openid and nickname in
 * LoginPresenterImpl's static fields and the head image URL on the presenter, then calls
 * Tencent_POST_service(2). The loading dialog is hidden whether or not that request was started.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.text.TextUtils;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.wxapi.WxLoginCallback;
import com.ixlara.lite.wxapi.WxUserInfo;

final class WechatLoginCallback implements WxLoginCallback {
    final LoginPresenterImpl presenter;

    WechatLoginCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void backData(WxUserInfo userInfo) {

        Logger.i("nickName" + userInfo.getNickname() + "====" + userInfo.getOpenid());

        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            LoginPresenterImpl.openId = userInfo.getOpenid();
            LoginPresenterImpl.nickName = userInfo.getNickname();
            presenter.headImgUrl = userInfo.getHeadimgurl();
            presenter.Tencent_POST_service(2);
        }
        presenter.view.hideTransLoadingDialog();

    }
}
