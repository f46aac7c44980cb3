/*
 * Handles the reply to a comment report. A successful reply shows a report-success toast, while
 * the error, JSON and network callbacks are empty, so a failed report gives the user no message.
 */
package com.ixlara.lite.comments.presenter2;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;

import org.json.JSONObject;

final class ReportCallback implements JsonResultListener {
    final CommentsListPresenter presenter;

    ReportCallback(CommentsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onJsonError(int requestType, Object error) {

    }

    @Override
    public final void onErrorMsg(int requestType, ErrorVo error) {

    }

    @Override
    public final void onNetError(int requestType, String error) {

    }

    @Override
    public final void onSuccess(int requestType, JSONObject cacheModel) {
        DialogUtils.showToast(R.string.report_success);
    }
}
