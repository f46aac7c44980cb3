/*
 * Shows a list of local file entries in a checkable list, lets the user search, re-sort, reload or
 * select all, and offers a finish bar to save the checked entries. initView builds a presenter and
 * asks it for data in the current sort order. Results come back through the LocalFileView methods
 * showList and showEmptyFile, and checking changes come back through itemCheck and
 * itemCancelCheck. The adapter, the sortOrder string and the finish bar's visibility are shared
 * between the toolbar menu handler, the select-all button and these callbacks.
 */
package com.ixlara.lite.other.sdcard;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.AiLocalEntity;
import com.ixlara.lite.other.sdcard.adapter.SDCardAdapter;
import com.ixlara.lite.other.sdcard.local.LocalFileView;
import com.ixlara.lite.other.sdcard.presenter.SDCardPresenter;
import com.ixlara.lite.other.sdcard.presenter.impl.SDCardPresenterImpl;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.RecycleViewDivider;

import java.util.List;

public class SDCardActivity extends IMreadActivity implements View.OnClickListener
        , Animation.AnimationListener, LocalFileView {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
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
    @Bind(R.id.lt_sdcard_content)
    LinearLayout ltSdcardContent;
    SDCardPresenter presenter;
    SDCardAdapter adapter;
    /**
     * The starting order passed to the presenter. changeOrderBy compares against it with equals,
     * so an incoming order must match it exactly, trailing space included, to count as unchanged.
     */
    String sortOrder="lastModified desc ";
    /**
     * Both animations use this activity as their listener, and onAnimationEnd tells them apart by
     * reference identity.
     */
    private Animation pushInAnimation;
    private Animation pushOutAnimation;


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_sdcard;
    }

    @Override
    protected int setMenuResId() {
        return IMReadApplication.isDarkTheme?R.menu.menu_sd_card_dark:R.menu.menu_sd_card;
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.title_activity_sdcard);
        pushOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_bottom_out);
        pushInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_bottom_in);
        // The presenter is created before the list is configured, and initData starts loading with
        // the default sortOrder.
        presenter =new SDCardPresenterImpl(this,this);
        presenter.initData(sortOrder);
        bookRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider thickness is 1, with its colour chosen from the same dark-theme flag that
        // setMenuResId uses.
        bookRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1,IMReadApplication.isDarkTheme?getResources().getColor(R.color.base_dark_line_divider): getResources().getColor(R.color.base_light_line_divider)));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // With no presenter, every menu click returns true. Otherwise search, sort and
                // reload return false after acting, and any other item id returns true.
                if (presenter != null) {
                    switch (item.getItemId()) {
                        case R.id.action_search:
                            // Request code 1234 is sent here, but onActivityResult ignores the
                            // request code and reacts to any RESULT_OK.
                            ActivityNavigator.readyGoForResult(SDCardActivity.this, SDCardSearchActivity.class,1234);

                            break;
                        case R.id.action_sort:
                            presenter.showSortDialog(sortOrder);
                            break;
                        case R.id.action_reload:
                            // Before a reload, all checks are cleared and the select-all label is
                            // reset, so the button does not still read "cancel" over a fresh list.
                            if (adapter != null) {
                                adapter.setAllCheck(false);
                            }
                            btnAllChoose.setText(R.string.str_btn_all_check);
                            presenter.showReloadDialog(sortOrder);
                            break;
                        default:
                            return true;
                    }
                    return false;
                }
                return true;
            }
        });
        btnAllChoose.setOnClickListener(this);
        btnFinish.setOnClickListener(new SaveClickListener(this));
        pushInAnimation.setAnimationListener(this);
        pushOutAnimation.setAnimationListener(this);

    }

    @Override
    protected View getLoadingTargetView() {
        return ltSdcardContent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_all_choose:
                if (adapter != null) {
                    boolean checkAll = false;
                    // Toggles selection. If not everything is checked, checkAll becomes true,
                    // every row is checked and the label switches to cancel. If everything is
                    // already checked, every row is unchecked and the label reverts.
                    if (!adapter.isAllCheck()) {
                        checkAll = true;
                    }
                    adapter.setAllCheck(checkAll);
                    if (checkAll) {
                        btnAllChoose.setText(R.string.str_btn_all_cancel_check);
                    } else {
                        btnAllChoose.setText(R.string.str_btn_all_check);
                    }
                }
                break;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Visibility changes only when an animation ends: push-in leaves the finish bar VISIBLE
        // and push-out leaves it GONE. Each guard skips redundant setVisibility calls.
        if (animation == pushInAnimation) {//显示
            if (ltBtnFinish.getVisibility() != View.VISIBLE) {
                ltBtnFinish.setVisibility(View.VISIBLE);
            }
        }
        if (animation == pushOutAnimation) {//隐藏
            if (ltBtnFinish.getVisibility() != View.GONE) {
                ltBtnFinish.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void itemCheck() {
        // The push-in runs only while the bar is not VISIBLE, so checking a second row does not
        // restart it. clearAnimation first stops any push-out that is still running.
        if (ltBtnFinish.getVisibility() != View.VISIBLE) {
            ltBtnFinish.clearAnimation();
            ltBtnFinish.startAnimation(pushInAnimation);
        }
    }

    @Override
    public void itemCancelCheck() {
        if (ltBtnFinish.getVisibility() != View.GONE) {
            ltBtnFinish.clearAnimation();
            ltBtnFinish.startAnimation(pushOutAnimation);
            // The bar is set GONE right away rather than waiting for onAnimationEnd, whose own
            // GONE branch then finds nothing to change.
            ltBtnFinish.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeOrderBy(String orderBy) {
        // orderBy must be non-null. Data is reloaded only when the order differs: picking the
        // current order again does nothing.
        if(!orderBy.equals(sortOrder)) {
            sortOrder=orderBy;
            if(presenter!=null){
                presenter.initData(sortOrder);
            }
        }

    }

    @Override
    public void showList(List<AiLocalEntity> fileList) {
        hideLoading();
        // The count shows every entry, whatever its getIsExit value.
        txtFileCount.setText("" + fileList.size());
        // Only entries whose getIsExit() is 0 are counted here. Select-all is shown only when that
        // count is at least 2; for example, three entries with a single 0 leave it hidden.
        int exitCount = 0;
        for (AiLocalEntity file : fileList) {
            if (file.getIsExit() == 0) {
                exitCount++;
            }
        }
        if (exitCount <= 1) {
            if (ltBtnAllChoose.getVisibility() != View.GONE) {
                ltBtnAllChoose.setVisibility(View.GONE);
            }
        } else {
            if (ltBtnAllChoose.getVisibility() != View.VISIBLE) {
                ltBtnAllChoose.setVisibility(View.VISIBLE);
            }
        }
        // The adapter is created on the first non-empty result and reused afterwards, so later
        // loads and reloads go through refreshData instead of replacing it.
        if (adapter == null) {
            adapter = new SDCardAdapter(this, fileList, this);
            bookRecyclerView.setAdapter(adapter);
        } else {
            Logger.e("list.size():%s",fileList.size());
            adapter.refreshData(fileList);
        }
    }

    @Override
    public void addItem(AiLocalEntity entity) {

    }

    @Override
    public void delAllItem() {

    }

    @Override
    public void showEmptyFile() {
        // The empty path sets the count to 0 and hides select-all unconditionally, skipping the
        // visibility guards used in showList.
        txtFileCount.setText("0");
        ltBtnAllChoose.setVisibility(View.GONE);
        showEmpty(getResources().getString(R.string.scan_file_null),"");
    }

    /**
     * adapter stays null until showList has run at least once. The refresh broadcast and
     * finishActivity happen even when presenter is null.
     */
    public  void saveToShelf(){
        if(presenter!=null){
            presenter.saveToShelf(adapter);
        }
        sendBroadcast(new Intent("com.ixlara.lite.refresh"));
        finishActivity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's home arrow closes the screen directly. Every other id falls through to
            // the base class.
            case android.R.id.home:
                finishActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever activity returns RESULT_OK, this screen closes and sends the same refresh
        // broadcast that saveToShelf sends.
        if(resultCode== Activity.RESULT_OK){
            finishActivity();
            sendBroadcast(new Intent("com.ixlara.lite.refresh"));
        }

    }
}
