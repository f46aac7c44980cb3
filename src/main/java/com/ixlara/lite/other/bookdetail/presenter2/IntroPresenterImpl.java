/*
 * Presenter that passes an introduction string straight to its IntroductionView. The constructor
 * rejects a null view with a RuntimeException, so setIntroductionInfo never sees a null view.
 * start does nothing.
 */
package com.ixlara.lite.other.bookdetail.presenter2;

import com.ixlara.lite.other.bookdetail.presenter.IntroductionPresenter;
import com.ixlara.lite.other.bookdetail.view.IntroductionView;

public final class IntroPresenterImpl implements IntroductionPresenter {
    private IntroductionView view;

    public IntroPresenterImpl(IntroductionView view) {
        if (view != null) {
            this.view = view;
        } else {
            throw new RuntimeException(" must implement BookDetailView");
        }
    }

    @Override
    public void setIntroductionInfo(String intro) {
        this.view.initIntroductionView(intro);
    }

    @Override
    public void start() {

    }
}
