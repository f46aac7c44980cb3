/*
 * Turns the tag-list reply for TagPresenterImpl.loadData into view updates. The reply's selected
 * and noChoice arrays are parsed into SelectedTag and NoChoiceTag lists. For request code 0, which
 * loadData uses, both lists are shown and the loading view is hidden. Every error callback logs
 * the problem and switches the view to its error state.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.personaldata.model.NoChoiceTag;
import com.ixlara.lite.personaldata.model.SelectedTag;

import java.util.ArrayList;

import org.json.JSONObject;

final class TagListCallback implements JsonResultListener {
    final TagPresenterImpl presenter;

    TagListCallback(TagPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int what, JSONObject result) {

        // This block runs when at least one of the two keys holds an array. If neither does, no
        // view method is called and the loading view stays up.
        if (result.optJSONArray("selected") != null || result.optJSONArray("noChoice") != null) {
            ArrayList<SelectedTag> selectedTags = JsonParser.getInstance().paserArrayObject(result.optJSONArray("selected"), SelectedTag.class);
            ArrayList<NoChoiceTag> noChoiceTags = JsonParser.getInstance().paserArrayObject(result.optJSONArray("noChoice"), NoChoiceTag.class);
            Logger.i("onRefreshwhat=" + what);
            // Only what == 0 has a case. Any other code parses the lists but leaves the view
            // unchanged.
            switch (what) {
                case 0:

                    presenter.view.showSelectedTagView(selectedTags);
                    presenter.view.showNoChoiceTagView(noChoiceTags);
                    presenter.view.hideLoading();
                    break;
            }

        }

    }

    @Override
    public void onErrorMsg(int what, ErrorVo obj) {
        Logger.i("sun-" + "onErrorMsg=" + what + "=obj=" + obj);
        presenter.view.showError();
    }

    @Override
    public void onNetError(int what, String e) {
        Logger.i("sun-" + "onNetError=" + what + "=obj=" + e);
        presenter.view.showError();
    }

    @Override
    public void onJsonError(int what, Object json) {
        Logger.i("sun-" + "onJsonError=" + what + "=obj=" + json);
        presenter.view.showError();
    }
}
