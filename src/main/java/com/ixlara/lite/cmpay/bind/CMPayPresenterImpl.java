/*
 * Presenter for the bound-account pay screen that runs every network call on a new thread and
 * delivers results through Handlers. initCMPayMent fetches the bind record, and NetCheckCallback
 * then opens the view. getPayVo loads pay data for CMPayVoCallback. payChapter and QuitCMLogin
 * start their tasks, and payment results come back through onContentRequestFinished to
 * CMPayResultHandler. The tasks read and write this presenter's package-private fields directly,
 * so CMPayVoCallback renders whatever bindEntity the last bind lookup left, which is null before
 * one completes.
 */
package com.ixlara.lite.cmpay.bind;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixlara.lite.bean.cm.CMBindEntity;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.cmpay.view.CMBindPayView;
import com.ixlara.lite.cmpay.content.ContentRequest;
import com.ixlara.lite.cmpay.content.ContentRequestListener;
import com.ixlara.lite.cmpay.contract.CMPayPresenter;

/**
 * 描述：支付Presenter
 */

public final class CMPayPresenterImpl implements CMPayPresenter, ContentRequestListener {

    Context context;
    CMBindPayView payView;
    CMIntentInfoEntity cmInfo;
    ContentRequest contentRequest;
    CMBindEntity bindEntity;
    /**
     * Picks the branch in LoadCMPayVoTask and PayChapterRunnable; only 1 and 2 are handled there.
     */
    int payType;
    /**
     * Built with the presenter, so it is bound to the constructing thread's Looper and messages
     * from any thread are handled there.
     */
    private Handler resultHandler = new CMPayResultHandler(this);

    public CMPayPresenterImpl(Context context, CMBindPayView payView1, CMIntentInfoEntity cmInfo, int payType) {
        this.context = context;
        payView = payView1;
        contentRequest = new ContentRequest(this.context, this);
        this.cmInfo = cmInfo;
        this.payType = payType;
    }

    @Override
    public void initCMPayMent(CMIntentInfoEntity info) {
        payView.showTransLoadingDialog();
        // A Handler made here uses the Looper of the thread calling initCMPayMent, so the callback
        // runs there rather than on bindThread.
        Handler netCheckHandler = new Handler(new NetCheckCallback(this));
        Thread bindThread = new Thread(new BindPhoneTask(this, netCheckHandler));
        bindThread.start();
    }

    @Override
    public void onContentRequestFinished(int requestType, Object result) {
        // Copies the request type into what unchanged; CMPayResultHandler reacts only to 14 and
        // 15.
        Message msg = new Message();
        msg.what = requestType;
        msg.obj = result;
        resultHandler.sendMessage(msg);
    }

    @Override
    public void payChapter(final CMPayEntity vo, final String tag, int autoBuy) {
        payView.showTransLoadingDialog();
        new Thread(new PayChapterRunnable(this, vo, tag, autoBuy)).start();
    }

    @Override
    public void QuitCMLogin() {
        Thread quitThread = new Thread(new QuitLoginTask(this));
        quitThread.start();
    }

    @Override
    public void getPayVo() {
        Handler payHandler = new Handler(new CMPayVoCallback(this));
        Thread payThread = new Thread(new LoadCMPayVoTask(this, payHandler));
        payThread.start();
    }
}
