/*
 * Receives the result of the delete request that TagPresenterImpl.deleteTagData sends for one tag.
 * On success the tag is marked unchecked and passed to the view. On any failure the view gets null
 * instead, so deleteTagState can tell the two cases apart. Each path updates the view before
 * hiding the loading dialog.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.corelibrary.widget.tag.Tag;

import org.json.JSONObject;

final class DeleteTagCallback implements JsonResultListener {
    final TagPresenterImpl presenter;
    final Tag tag;

    DeleteTagCallback(TagPresenterImpl presenter, Tag tag) {
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public void onSuccess(int what, JSONObject result) {
        Logger.i("sun-" + "onSuccess=" + result);
        // The tag is unchecked before the view call so that deleteTagState already sees its new
        // state.
        tag.setIsChecked(false);
        presenter.view.deleteTagState(tag);
        presenter.view.hideTransLoadingDialog();
    }

    @Override
    public void onErrorMsg(int what, ErrorVo obj) {
        Logger.i("sun-" + "onErrorMsg=" + what + "=obj=" + obj);
        presenter.view.deleteTagState(null);
        presenter.view.hideTransLoadingDialog();
    }

    @Override
    public void onNetError(int what, String e) {
        Logger.i("sun-" + "onNetError=" + what + "=obj=" + e);
        presenter.view.deleteTagState(null);
        presenter.view.hideTransLoadingDialog();
    }

    @Override
    public void onJsonError(int what, Object json) {
        Logger.i("sun-" + "onJsonError=" + what + "=obj=" + json);
        presenter.view.deleteTagState(null);
        presenter.view.hideTransLoadingDialog();
    }
}
