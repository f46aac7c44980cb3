/*
 * Runs the local-file search screen: each change to the search field sends the trimmed text to the
 * presenter, which answers through the LocalFileView callbacks showList and showEmptyFile.
 * showList fills an SDCardAdapter created on first use, shows the file count and decides whether
 * the select-all control is offered. itemCheck and itemCancelCheck slide a finish bar in and out
 * with two animations, and their shared listener sets the bar's final visibility. Pressing finish
 * hands the adapter to the presenter to save, returns RESULT_OK and closes the screen. The
 * keyboard is raised after a delay on opening and after clearing, and it is hidden when an item is
 * checked.
 */
package com.ixlara.lite.other.sdcard;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.AiLocalEntity;
import com.ixlara.lite.other.sdcard.adapter.SDCardAdapter;
import com.ixlara.lite.other.sdcard.local.LocalFileView;
import com.ixlara.lite.other.sdcard.presenter.SDCardPresenter;
import com.ixlara.lite.other.sdcard.presenter.impl.SDCardPresenterImpl;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.RecycleViewDivider;
import com.ixlara.lite.widget.MaterialEditText;
import com.ixlara.lite.widget.OnClearListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 本地导入搜索页面
 */
public class SDCardSearchActivity extends IMreadActivity implements TextWatcher, OnClickListener, Animation.AnimationListener,
        LocalFileView,OnClearListener {

    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.txt_file_count)
    TextView txtFileCount;
    @Bind(R.id.btn_all_choose)
    TextView btnAllChoose;
    @Bind(R.id.lt_btn_all_choose)
    MaterialRippleLayout ltBtnAllChoose;
    @Bind(R.id.bookRecyclerView)
    RecyclerView bookRecyclerView;
    @Bind(R.id.btn_finish)
    Button btnFinish;
    @Bind(R.id.lt_btn_finish)
    LinearLayout ltBtnFinish;
    @Bind(R.id.lt_content)
    LinearLayout ltContent;
    @Bind(R.id.lt_count_content)
    LinearLayout ltCountContent;
    @Bind(R.id.search_view)
    MaterialEditText searchView;
	@Bind(R.id.appBarLayout)
	AppBarLayout appBarLayout;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.head_ll)
	LinearLayout headLl;
    @Bind(R.id.lt_sdcard_content)
    LinearLayout ltSdcardContent;

    /**
     * Slide the finish bar in and out; both report to this activity, and onAnimationEnd tells them
     * apart by identity.
     */
    private Animation pushInAnimation;
    private Animation pushOutAnimation;

    /**
     * Created on the first showList call and reused afterwards, so it is null until showList has
     * run once.
     */
    private SDCardAdapter adapter;
    private SDCardPresenter presenter;
    private String orderBy = "lastModified desc ";

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_sdcard_search;
    }

	@Override
	protected AppBarLayout setAppBarLayout() {
		return appBarLayout;
	}

	@Override
	protected Toolbar setFullTitleBar() {
		return toolbar;
	}

    @Override
    protected void initView() {
	    AdHelper.setSearchThemeColor(this,searchView,backImg,headLl);
        pushOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_bottom_out);
        pushInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_bottom_in);

        // Created before the text watcher and editor listener are attached below, so searches
        // typed later find it; afterTextChanged and onEditorAction still check it for null.
        presenter = new SDCardPresenterImpl(this, this);

        bookRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider color follows the application's dark-theme flag.
        RecycleViewDivider divider = new RecycleViewDivider(this, 0, 1,
                IMReadApplication.isDarkTheme ? getResources().getColor(R.color.base_dark_line_divider) : getResources().getColor(R.color.base_light_line_divider));
        bookRecyclerView.addItemDecoration(divider);

        btnAllChoose.setOnClickListener(this);
        // Both animations share one listener, and the one that ended decides whether the finish
        // bar ends up visible or gone.
        pushInAnimation.setAnimationListener(this);
        pushOutAnimation.setAnimationListener(this);
        backImg.setOnClickListener(this);
        btnFinish.setOnClickListener(this);

        searchView.addTextChangedListener(this);
        searchView.setOnEditorActionListener(this);
	    searchView.setSingleLine(true);
	    // Gives the keyboard a search action key, whose event onEditorAction handles.
	    searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
	    searchView.setOnClearListener(this);
	    showKeyboardLater();
    }

    /**
     * 延迟显示软键盘
     */
    private void showKeyboardLater(){
	    // A new Timer runs ShowKeyboardTask once, 500 ms later, on the timer's own thread rather
	    // than the UI thread.
	    new Timer().schedule(new ShowKeyboardTask(this), 500L);
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(){
	    // peekDecorView returns null when the window has no decor view yet; in that case there is
	    // no window token and nothing is hidden.
	    View localView = getWindow().peekDecorView();
	    if (localView != null)
	    {
		    InputMethodManager localInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		    localInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
	    }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected View getLoadingTargetView() {
        return ltContent;
    }

    @Override
    public void onClearText() {
        // Clearing the text also triggers afterTextChanged with empty input, which only hides
        // loading, so the list is emptied here instead.
        searchView.setText("");
	    searchView.setCursorVisible(true);
		if(adapter != null){
			// An empty list rather than null is passed, which keeps the adapter usable for the
			// next search.
			adapter.refreshData(new ArrayList<AiLocalEntity>());
		}
	    if(ltCountContent.getVisibility() == View.VISIBLE){
		    ltCountContent.setVisibility(View.GONE);
	    }
	    showKeyboardLater();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_finish:
                if (presenter != null) {
                    saveToShelf();
                }
                break;
            case R.id.btn_all_choose:
                if (adapter != null) {
                    // Inverts the adapter's current state, and the label then names the opposite
                    // action, so after selecting all it offers to cancel.
                    boolean allCheck = !adapter.isAllCheck();
                    adapter.setAllCheck(allCheck);
                    if (allCheck) {
                        btnAllChoose.setText(R.string.str_btn_all_cancel_check);
                    } else {
                        btnAllChoose.setText(R.string.str_btn_all_check);
                    }
                }
                break;
        }
    }

    @Override
    public void showList(List<AiLocalEntity> aiLocalEntities) {
        hideLoading();
	    if(ltCountContent.getVisibility() != View.VISIBLE){
		    ltCountContent.setVisibility(View.VISIBLE);
	    }
	    //判断有无文件可以导入
	    int exitSize = 0;
	    // Only entries whose isExit flag is 0 are counted.
	    for (AiLocalEntity entity:aiLocalEntities){
		    if(entity.getIsExit() == 0){
			    exitSize++;
		    }
	    }
	    // Select-all is offered only for two or more such entries: flags 0, 1, 0 give exitSize 2
	    // and show it, while flags 0, 1 give 1 and hide it.
	    if(exitSize <= 1){
		    if(ltBtnAllChoose.getVisibility() !=View.GONE){
			    ltBtnAllChoose.setVisibility(View.GONE);
		    }
	    }else{
		    if(ltBtnAllChoose.getVisibility() != View.VISIBLE){
			    ltBtnAllChoose.setVisibility(View.VISIBLE);
		    }
	    }

        // The count shows every returned entry, including those not counted in exitSize.
        txtFileCount.setText(aiLocalEntities.size() + "");
        // The first result creates the adapter and attaches it, and later results replace its data
        // in place.
        if (adapter == null) {
            adapter = new SDCardAdapter(this, aiLocalEntities, this);
            bookRecyclerView.setAdapter(adapter);
        } else {
	        Logger.e("list.size():%s", aiLocalEntities.size());
            adapter.refreshData(aiLocalEntities);
        }
    }

    @Override
    public void addItem(AiLocalEntity model) {
    }

    @Override
    public void changeOrderBy(String orderBy) {
    }

    @Override
    public void delAllItem() {
    }

    @Override
    public void itemCancelCheck() {
        // Starts the slide-out and hides the bar at once, so the GONE check in onAnimationEnd then
        // has nothing left to do.
        if (ltBtnFinish.getVisibility() != View.GONE) {
            ltBtnFinish.clearAnimation();
            ltBtnFinish.startAnimation(pushOutAnimation);
            ltBtnFinish.setVisibility(View.GONE);
        }
    }

    @Override
    public void itemCheck() {
        // Only starts the slide-in; the bar becomes visible in onAnimationEnd, so repeated calls
        // before then restart the animation.
        if (ltBtnFinish.getVisibility() != View.VISIBLE) {
	        hideKeyboard();
            ltBtnFinish.clearAnimation();
            ltBtnFinish.startAnimation(pushInAnimation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == pushInAnimation && ltBtnFinish.getVisibility() != View.VISIBLE) {
            ltBtnFinish.setVisibility(View.VISIBLE);
        }
        if (animation == pushOutAnimation && ltBtnFinish.getVisibility() != View.GONE) {
            ltBtnFinish.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit searches with the trimmed text, so "  abc " searches "abc". Blank text only
        // hides loading and leaves the current list in place.
        if (!TextUtils.isEmpty(s.toString().trim()) && presenter != null) {
            presenter.searchLocalFile(s.toString().trim());
        } else {
            hideLoading();
        }
    }

    @Override
    public void showEmptyFile() {
	    showEmpty(getResources().getString(R.string.search_file_null),"");
    }

    /*****
     * 保存到书架
     */
    public void saveToShelf() {
        if (presenter != null) {
            presenter.saveToShelf(adapter);
        }
        // RESULT_OK is set and the screen closed even when there is no presenter to save with.
        setResult(Activity.RESULT_OK);
        finishActivity();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A blank key or a missing presenter shows a toast and consumes the action. Otherwise the
        // current text is searched again, though the text watcher has already sent it after the
        // last edit, and the event still goes to the base handler.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = searchView.getText().toString().trim();
            if(TextUtils.isEmpty(key) || presenter == null){
                DialogUtils.showToast(R.string.key_cannot_null);
                return true;
            }
            presenter.searchLocalFile(key);
        }

        return super.onEditorAction(v, actionId, event);
    }
}
