/*
 * Base for store template cards, giving subclasses layout parameters, dp sizes, theme-colored
 * divider lines and helpers to collapse and restore a card. Subclasses are given a BlockEntity
 * through setEntity and a BookContentView through setView before their setContent reads both back
 * through getEntity and getView. setEmptyView and showView pair up around a 1-pixel item height:
 * collapsing sets it, and restoring looks for it.
 */
package com.ixlara.lite.store.viewholder.style;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;

/**
 * 所有模板样式的基类，处理公共方法
 */

public class BaseStyleViewHolder extends SwipeViewHolder {
    private Context mContext;
    private BlockEntity mEntity;

    public BaseStyleViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    /**
     * Passed by subclasses to BlockViewFactory builders; it stays null until setView is called.
     */
    private BookContentView storeView;

    //cardView view数据
    public BookContentView getView() {
        return storeView;
    }

    public void setView(BookContentView storeLiView) {
        this.storeView = storeLiView;
    }

    //高度为屏幕宽度/3
    public ViewGroup.LayoutParams getFullBannerLayoutParams() {
        // Height is a third of the screen width, e.g. a 1080 px wide screen gives 360 px.
        int height = DeviceUtils.getScreenWidth(getContext()) / 3;
        LinearLayout.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        return params;
    }

    //高度为(屏幕宽度-4个8dp边距)/4
    public ViewGroup.LayoutParams getMarginBannerLayoutParams() {
        // Width less four 8dp margins, divided by four: if 8dp resolves to 24 px on a 1080 px
        // screen, (1080 - 96) / 4 = 246 px.
        int height = (DeviceUtils.getScreenWidth(getContext()) - getMargin8DP() * 4) / 4;
        LinearLayout.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        params.setMargins(getMargin8DP(), getMargin8DP(), getMargin8DP(), getMargin8DP() / 2);
        return params;
    }

    //搜索框高度为96dp
    public ViewGroup.LayoutParams getSearchLayoutParams() {
        LinearLayout.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getMargin96DP());
        params.setMargins(getMargin8DP(), getMargin8DP(), getMargin8DP(), getMargin8DP() / 2);
        return params;
    }

    //子View的Params
    public ViewGroup.LayoutParams getLayoutParams() {
        LinearLayout.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(getMargin8DP(), getMargin8DP(), getMargin8DP(), getMargin8DP() / 2);
        return params;
    }


    //8dp
    public int getMargin8DP() {
        // getDimension returns float pixels for the current density; the int cast truncates, e.g.
        // 10.5 becomes 10, and callers that halve the result truncate again in integer math.
        return (int) getContext().getResources().getDimension(R.dimen.dimen_8dp);
    }

    //6dp
    public int getMargin6DP() {
        return (int) getContext().getResources().getDimension(R.dimen.dimen_6dp);
    }

    //96dp
    public int getMargin96DP() {
        return (int) getContext().getResources().getDimension(R.dimen.dimen_96dp);
    }

    //2dp
    public int getMargin2DP() {
        return (int) getContext().getResources().getDimension(R.dimen.dimen_2dp);
    }

    /**
     * Only the top flag changes the top margin: the first block gets 8dp above and later blocks
     * half of it, with no side margins.
     */
    public ViewGroup.LayoutParams getTBLayoutParams(boolean top) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (top) {
            params.setMargins(0, getMargin8DP(), 0, getMargin8DP() / 2);
        } else {
            params.setMargins(0, getMargin8DP() / 2, 0, getMargin8DP() / 2);
        }
        return params;
    }

    /**
     * Every card has half a margin below, and every card but the first has half above, so two
     * adjacent cards meet with half + half = one full margin (4 + 4 = 8dp on API 21+). Below API
     * 21 the vertical unit is 6dp instead of 8dp, while the side margins stay 8dp.
     */
    public ViewGroup.LayoutParams getCardLayoutParams(boolean top) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= 21) {
            if (top) {
                params.setMargins(getMargin8DP(), getMargin8DP(), getMargin8DP(), getMargin8DP() / 2);
            } else {
                params.setMargins(getMargin8DP(), getMargin8DP() / 2, getMargin8DP(), getMargin8DP() / 2);
            }
        } else {
            if (top) {
                params.setMargins(getMargin8DP(), getMargin6DP(), getMargin8DP(), getMargin6DP() / 2);
            } else {
                params.setMargins(getMargin8DP(), getMargin6DP() / 2, getMargin8DP(), getMargin6DP() / 2);
            }
        }
        return params;
    }

    /**
     * Despite its name it returns nothing: below API 21 it pulls the view's left and right padding
     * out by 2dp with negative values, and it requests a layout on every API level.
     */
    public void getSearchPadding(final View searchView) {
        if (Build.VERSION.SDK_INT < 21) {
            searchView.setPadding(0 - getMargin2DP(), 0, 0 - getMargin2DP(), 0);
        }
        searchView.requestLayout();
    }


    //context
    public Context getContext() {
        return mContext;
    }

    //模板数据实体类
    public void setEntity(BlockEntity entity) {
        this.mEntity = entity;
    }

    public BlockEntity getEntity() {
        return mEntity;
    }

    //隐藏空模板
    public void setEmptyView(CardView view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        mView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mView.requestLayout();
    }

    //显示模板
    public void showView(CardView view) {
        if (mView.getHeight() == 1) {
            mView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mView.requestLayout();
        }
        if (view != null && view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public View getFullLine() {
        View view = new View(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(params);
        // The color is chosen from IMReadApplication.isDarkTheme when the line is built, so lines
        // already added keep their color after a theme switch.
        view.setBackgroundResource(IMReadApplication.isDarkTheme ? R.color.base_dark_line_divider : R.color.base_light_line_divider);
        return view;
    }

    public View getMarginLine() {
        View view = new View(getContext());
        // LinearLayout.LayoutParams is used because the next line casts to it to put 8dp above and
        // below the 1-pixel line.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        ((LinearLayout.LayoutParams) params).setMargins(0, getMargin8DP(), 0, getMargin8DP());
        view.setLayoutParams(params);
        view.setBackgroundResource(IMReadApplication.isDarkTheme ? R.color.base_dark_line_divider : R.color.base_light_line_divider);
        return view;
    }

    public View getLine() {
        View view = new View(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(params);
        view.setBackgroundResource(IMReadApplication.isDarkTheme ? R.color.base_dark_line_divider : R.color.base_light_line_divider);
        view.setPadding(getMargin8DP(), 0, getMargin8DP(), 0);
        return view;
    }
}
