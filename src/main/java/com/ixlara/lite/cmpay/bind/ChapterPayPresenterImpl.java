/*
 * Presenter for paying a single chapter with one fixed flow, with no payType branching. getPayVo
 * runs LoadPayVoTask on a new thread, and PayVoCallback renders the result. payChapter runs
 * PayChapterTask, whose outcome arrives through onContentRequestFinished and is relayed to
 * PayResultHandler on the constructing thread's Looper. The tasks and handlers reach into this
 * object's package-private fields.
 */
package com.ixlara.lite.cmpay.bind;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.cmpay.view.CMPayView;
import com.ixlara.lite.cmpay.content.ContentRequest;
import com.ixlara.lite.cmpay.content.ContentRequestListener;
import com.ixlara.lite.cmpay.contract.ChapterPayPresenter;

/**
 * 描述：章节支付Presenter
 */

public final class ChapterPayPresenterImpl implements ChapterPayPresenter, ContentRequestListener {
    Context context;
    CMPayView payView;
    CMIntentInfoEntity cmInfo;
    ContentRequest contentRequest;
    /**
     * Package-private because PayResultHandler sends messages back through it.
     */
    Handler resultHandler = new PayResultHandler(this);

    public ChapterPayPresenterImpl(Context context, CMPayView payView, CMIntentInfoEntity info, int payType) {
        this.context = context;
        this.payView = payView;
        cmInfo = info;
        contentRequest = new ContentRequest(context, this);
    }

    @Override
    public void payChapter(final CMPayEntity vo, final String cid, final int isAuto) {
        payView.showTransLoadingDialog();
        // Only the entity and cid reach the task; the loading dialog is hidden later by
        // PayResultHandler.
        new Thread(new PayChapterTask(this, vo, cid)).start();
    }

    @Override
    public void getPayVo() {
        // Bound to the Looper of whichever thread calls getPayVo, so PayVoCallback runs there.
        final Handler handler = new Handler(new PayVoCallback(this));
        Thread thread = new Thread(new LoadPayVoTask(this, handler));
        thread.start();

    }

    @Override
    public void onContentRequestFinished(int requestType, Object result) {
        // Passes the request type through unchanged as what; PayResultHandler acts on 14 and 15.
        Message msg = new Message();
        msg.what = requestType;
        msg.obj = result;
        resultHandler.sendMessage(msg);
    }
}
