/*
 * Shows a book's introduction text passed in through newInstance. onCreate reads the text from the
 * arguments. Whenever the fragment becomes visible or loads data, the text is handed to an
 * IntroPresenterImpl; initIntroductionView is the callback that writes it into the text view.
 * Theme changes switch the container background and the text colour between dark and light
 * resources.
 */
package com.ixlara.lite.other.bookdetail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.widget.FrameLayout;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseFragment;
import com.ixlara.lite.other.bookdetail.presenter.IntroductionPresenter;
import com.ixlara.lite.other.bookdetail.presenter2.IntroPresenterImpl;
import com.ixlara.lite.other.bookdetail.view.IntroductionView;

public class IntroductionFragment extends BaseFragment implements IntroductionView {

    @Bind(R.id.book_content)
    TextView bookContent;
    @Bind(R.id.content)
    FrameLayout content;

    private IntroductionPresenter presenter;
    private String introText;

    private void initPresenter() {
        presenter = new IntroPresenterImpl(this);
    }

    public static IntroductionFragment newInstance(String intro) {
        IntroductionFragment fragment = new IntroductionFragment();
        Bundle args = new Bundle();
        args.putString("intent_txt", intro);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final void onFragmentVisible() {
        // On every visit, this makes sure a presenter exists and the views are bound, then sets
        // the text again.
        if (presenter == null) {
            initPresenter();
        }

        // A null bookContent means the views are unbound, so they are bound again to the parent
        // view.
        if (bookContent == null) {
            ButterKnife.unbind(this);
            ButterKnife.bind(this, this.getParentView());
        }

        if (presenter == null) {
            initPresenter();
        }
        presenter.setIntroductionInfo(introText);

    }

    @Override
    protected final void onFragmentInvisible() {

    }

    @Override
    protected final String getRequestTag() {
        // No request tag, swipe layout or lazy-load callback is supplied, because this screen only
        // shows text it was given.
        return null;
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.fragment_introduction;
    }

    @Override
    protected final View getLoadingTargetView() {
        return bookContent;
    }

    @Override
    public void initIntroductionView(String bookBrief) {
        Logger.w("initIntroductionView");
        // Eight leading spaces indent the first line of the brief.
        bookContent.setText("        " + bookBrief);
    }

    @Override
    protected final SwipeToLoadLayout getSwipeToLoadLayout() {
        return null;
    }

    @Override
    protected final void onThemeChange(boolean isDarkMode) {
        // The colours are set directly on the two views each time the theme changes.
        Logger.i("dev-IntroductionFragment-夜间模式" + isDarkMode);
        if (isDarkMode) {
            content.setBackgroundResource(R.color.base_bg_white_dark);
            bookContent.setTextColor(getResources().getColor(R.color.font_color_dark));
        } else {
            content.setBackgroundResource(R.color.base_bg_white);
            bookContent.setTextColor(getResources().getColor(R.color.font_color));
        }
    }

    @Override
    protected final void onRefreshEvent(int event) {

    }

    @Override
    protected final LoadingViewCallBack lazyLoad() {
        return null;
    }

    @Override
    protected final void loadData() {
        if (presenter == null) {
            initPresenter();
        }
        presenter.setIntroductionInfo(introText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        if (getArguments() != null) {
            // introText stays null when no arguments were set, and that null is passed on to the
            // presenter.
            introText = getArguments().getString("intent_txt");
        }
    }
}
