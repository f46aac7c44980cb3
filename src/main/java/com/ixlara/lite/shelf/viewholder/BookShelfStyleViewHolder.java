/*
 * Shared base for the bookshelf card and list row holders: it keeps the Context, the
 * BookShelfEntity being shown, the BookShelfView screen, and the click target and cover view that
 * a subclass registers while binding. Callers set the entity and view before the subclass's
 * setContent reads them. The layout-param helpers return match-parent, wrap-content margins for a
 * single card and for left, middle and right cells, using dimen_8dp and dimen_4dp on Lollipop and
 * later and dimen_6dp and dimen_2dp below it.
 */
package com.ixlara.lite.shelf.viewholder;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.shelf.view.BookShelfView;
import com.ixlara.lite.widget.BookCoverView;

/**
 * 功能： 样式View的公共Holder
 */

public class BookShelfStyleViewHolder extends SwipeViewHolder {

    /**
     * Supplied by the constructor; the margin helpers and the subclasses' resource lookups depend
     * on it.
     */
    private Context mContext;
    /**
     * Null until setEntity; subclasses dereference it without checks.
     */
    private BookShelfEntity mEntity;
    /**
     * Only stored and returned here.
     */
    private BookShelfView shelfView;
    /**
     * Set by subclasses during setContent; null before the first bind.
     */
    private View clickView;
    private BookCoverView bookCoverView;


    /**
     * The context is assigned after the bind call, so nothing triggered by binding can rely on
     * getContext.
     */
    public BookShelfStyleViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    /**
     * Returns null until a subclass's setContent has registered its cover view.
     */
    public BookCoverView getBookCoverView() {
        return bookCoverView;
    }

    /**
     * Single card per row. On Lollipop and later the sides get dimen_8dp and the top and bottom
     * dimen_4dp, with the top doubled for the first row (isTop). Adjacent cards each add a bottom
     * and a top margin, so two inner rows are separated by twice dimen_4dp.
     */
    public ViewGroup.LayoutParams getCardLayoutParams(boolean isTop) {
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isTop){
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin8DP(), getMargin4DP() * 2, getMargin8DP(), getMargin4DP());
            }else{
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin8DP(), getMargin4DP(), getMargin8DP(), getMargin4DP());
            }
        } else {
            if (isTop){
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Halving uses integer division, so an odd pixel value such as 9 yields 4.
                marginLayoutParams.setMargins(getMargin6DP(), getMargin6DP(), getMargin6DP(), getMargin6DP()/2);
            }else{
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin6DP(), getMargin6DP()/2, getMargin6DP(), getMargin6DP()/2);
            }

        }
        return marginLayoutParams;
    }

    public View getClickView() {
        return clickView;
    }


    public Context getContext() {
        return mContext;
    }

    public BookShelfEntity getEntity() {
        return mEntity;
    }

    /**
     * Left cell: outer left margin dimen_8dp and a narrower inner right margin dimen_4dp
     * (dimen_6dp and dimen_2dp before Lollipop). Vertical margins are halves, so stacked rows add
     * up to one full gap, while isTop gives the first row a full top margin instead of a half.
     */
    public ViewGroup.LayoutParams getLeftCardLayoutParams(boolean isTop) {
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isTop){
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin8DP(), getMargin8DP(), getMargin4DP(), getMargin8DP()/2);
            }else{
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin8DP(), getMargin8DP()/2, getMargin4DP(), getMargin8DP()/2);
            }
        } else {
            if (isTop){
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin6DP(), getMargin6DP(), getMargin2DP(), getMargin6DP()/2);
            }else{
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin6DP(), getMargin6DP()/2, getMargin2DP(), getMargin6DP()/2);
            }

        }
        return marginLayoutParams;
    }

    /**
     * getDimension returns pixels as a float and the cast truncates, so 10.5 px becomes 10. Each
     * call reads the resource again.
     */
    public int getMargin2DP() {
        return (int) (getContext().getResources().getDimension(R.dimen.dimen_2dp));
    }

    public int getMargin4DP() {
        return (int) (getContext().getResources().getDimension(R.dimen.dimen_4dp));
    }

    public int getMargin6DP() {
        return (int) (getContext().getResources().getDimension(R.dimen.dimen_6dp));
    }

    public int getMargin8DP() {
        return (int) (getContext().getResources().getDimension(R.dimen.dimen_8dp));
    }

    /**
     * Middle cell: equal inner side margins of dimen_4dp on Lollipop and later; older versions use
     * dimen_6dp on both sides.
     */
    public ViewGroup.LayoutParams getMidCardLayoutParams(boolean isTop) {
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isTop){
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin4DP(), getMargin8DP(), getMargin4DP(), getMargin8DP()/2);
            }else{
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin4DP(), getMargin8DP()/2, getMargin4DP(), getMargin8DP()/2);
            }
        } else {
            if (isTop){
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin6DP(), getMargin6DP(), getMargin6DP(), getMargin6DP()/2);
            }else{
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin6DP(), getMargin6DP()/2, getMargin6DP(), getMargin6DP()/2);
            }

        }
        return marginLayoutParams;
    }

    /**
     * Mirror of the left cell: narrow inner left margin and full outer right margin, for example
     * dimen_4dp left and dimen_8dp right on Lollipop and later.
     */
    public ViewGroup.LayoutParams getRightCardLayoutParams(boolean isTop) {
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isTop){
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin4DP(), getMargin8DP(), getMargin8DP(), getMargin8DP()/2);
            }else{
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin4DP(), getMargin8DP()/2, getMargin8DP(), getMargin8DP()/2);
            }
        } else {
            if (isTop){
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin2DP(), getMargin6DP(), getMargin6DP(), getMargin6DP()/2);
            }else{
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(getMargin2DP(), getMargin6DP()/2, getMargin6DP(), getMargin6DP()/2);
            }


        }
        return marginLayoutParams;
    }

    public BookShelfView getView() {
        return shelfView;
    }


    public void setBookCoverView(BookCoverView bookCoverView) {
        this.bookCoverView = bookCoverView;
    }


    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    /**
     * Strips all children of the inherited mView when it is a ViewGroup and then hides it; nothing
     * in this class adds those children back.
     */
    public void setEmptyView() {
        if (mView instanceof ViewGroup)
            ((ViewGroup) mView).removeAllViews();
        mView.setVisibility(View.GONE);
    }

    /**
     * Must be called before the subclass's setContent, which reads every value through getEntity.
     */
    public void setEntity(BookShelfEntity entity) {
        mEntity = entity;
    }

    /**
     * Stored for callers to fetch with getView; nothing here calls the screen.
     */
    public void setView(BookShelfView view) {
        shelfView = view;
    }

}
