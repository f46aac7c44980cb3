/*
 * Screen with two pages in a ViewPager, a notice page and a message page, each with a label above
 * it. initView builds both fragments, picks the starting page from the current user's flags and
 * token, and colors the labels to match. It then attaches the page listener and a TabClickListener
 * to each label. From then on, swipes recolor the labels through
 * NoticeOrMsgActivity$MyOnPageChangeListener, and label clicks either move the pager or go to
 * login. onResume shows the red spot only when the user's notice and praise flags are both 1.
 */
package com.ixlara.lite.comments;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.corelibrary.widget.swipebacklayout.SwipeBackConstants;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.base.adapter.BaseFragmentAdapter;
import com.ixlara.lite.comments.fragment.MsgFragment;
import com.ixlara.lite.comments.fragment.NoticeFragment;

import java.util.ArrayList;

public class NoticeOrMsgActivity extends IMreadActivity {
    /**
     * The annotated view fields are filled by the generated ViewBinder and set to null when it
     * unbinds.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Fragment list backing the pager; index 0 is the notice page and index 1 the message page,
     * matching the indices used by the tab listeners.
     */
    private ArrayList<Fragment> fragments;
    @Bind(R.id.viewpager)
     ViewPager viewpager;
     @Bind(R.id.notice)
     TextView notice;
     @Bind(R.id.msg)
     TextView msg;
     @Bind(R.id.red_spot)
     ImageView red_spot;

    @Override
    public int swipeBackType() {
        return SwipeBackConstants.SWIP_TOP;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_notice_or_msg;
    }

    @Override
    protected void setupWindowAnimations() {
        slideInBottom();
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_close_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_close_dark;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    /**
     * For event type 7 only, the pager jumps to the message page and a refresh broadcast is sent;
     * every type also goes to the base class first.
     */
    @Override
    public void actionEventBroadCast(int type, String id) {
        super.actionEventBroadCast(type, id);
        if (type == 7) {
            viewpager.setCurrentItem(1);
            this.sendBroadcast(new Intent("com.ixlara.lite.broadcastrecevier.msg.Refresh.success"));
        }
    }
    /**
     * The starting page is chosen and the labels colored before the page listener is added, so
     * those first colors have to be set here by hand. The choice goes as follows: a notice flag of
     * 1 or an empty token opens page 0; otherwise a praise flag of 1 opens page 1, and anything
     * else opens page 0.
     */
    @Override
    protected void initView() {
        fragments=new ArrayList<>();
        fragments.add(new NoticeFragment());
        fragments.add(new MsgFragment());
        viewpager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));
        // An empty token opens the notice page whatever the other flags say.
        if(IMReadApplication.currentUser.getNotice_message()==1||TextUtils.isEmpty(IMReadApplication.currentUser.getToken())){
            resetTabColors();
        }else {
            if (IMReadApplication.currentUser.getPraise_message()==1){
                viewpager.setCurrentItem(1);
                if (IMReadApplication.isDarkTheme){
                    msg.setTextColor(getResources().getColor(R.color.dark_color_check));
                    notice.setTextColor(getResources().getColor(R.color.dark_color_un_check));
                }else {
                    msg.setTextColor(getResources().getColor(R.color.base_white));
                    notice.setTextColor(getResources().getColor(R.color.base_white_half));
                }
            }else {
                resetTabColors();
            }
        }
        viewpager.addOnPageChangeListener(new NoticeOrMsgActivity$MyOnPageChangeListener(this));
        notice.setOnClickListener(new TabClickListener(this, 0));
        msg.setOnClickListener(new TabClickListener(this, 1));

    }

    /**
     * Selects page 0 and colors the labels the same way the page listener does for page 0.
     */
    private void resetTabColors() {
        viewpager.setCurrentItem(0);
        if (IMReadApplication.isDarkTheme) {
            notice.setTextColor(getResources().getColor(R.color.dark_color_check));
            msg.setTextColor(getResources().getColor(R.color.dark_color_un_check));
        }else {
            notice.setTextColor(getResources().getColor(R.color.base_white));
            msg.setTextColor(getResources().getColor(R.color.base_white_half));
        }

    }
    /**
     * The home button closes the screen and consumes the event; other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finishActivity();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * The first two clauses are covered by the later checks, so the spot is hidden whenever either
     * flag is not 1. For example, notice 1 and praise 0 hides it, and only notice 1 with praise 1
     * shows it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ((IMReadApplication.currentUser.getNotice_message() == 0&& IMReadApplication.currentUser.getPraise_message() == 1)||IMReadApplication.currentUser.getNotice_message() != 1||IMReadApplication.currentUser.getPraise_message() != 1) {
            red_spot.setVisibility(View.GONE);
        }else {
            red_spot.setVisibility(View.VISIBLE);
        }
    }
}
