/*
 * Vertical layout that acts as a nested-scrolling parent. While a child scrolls, the layout first
 * scrolls itself between 0 and maxScroll, the top view's height, and only then leaves the rest of
 * the gesture to the child. Measuring makes the ViewPager as tall as the layout minus the
 * indicator, so once the top view has scrolled away the indicator and pager fill the space. Flings
 * run through an OverScroller stepped in computeScroll, and scrollTo clamps every position into
 * the same range.
 */
package com.ixlara.lite.widget;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.ixlara.lite.R;

/**
 * 层叠管理布局，用来管理顶部可隐藏的layout、indicator和需要显示的viewpager.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {
    /**
     * Found by id in onFinishInflate. topView and viewPager are used without null checks during
     * measuring and sizing, while the indicator may be absent.
     */
    private View topView, indicator;
    private View viewPager;
    /**
     * Set from the top view's measured height in onSizeChanged. It stays 0 until the first size
     * change, which holds the scroll position at 0.
     */
    private int maxScroll;
    private OverScroller scroller;
    private int maxFlingVelocity, minFlingVelocity, touchSlop;
    private TopViewVisibilityCallback topViewCallback;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Called while drawing: each frame moves to the scroller's current Y through the clamped
     * scrollTo and invalidates again until the fling ends.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    public void fling(int velocityY) {
        // The limits are 0..maxScroll vertically and 0..0 horizontally, so a fling stays within
        // the top-view range.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxScroll);
        invalidate();
    }

    @Override
    public int getNestedScrollAxes() {
        return 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.id_stickynavlayout_topview);
        indicator = findViewById(R.id.id_stickynavlayout_indicator);
        viewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first child is measured with an unspecified height so it reports its full natural
        // height, which later becomes maxScroll.
        getChildAt(0).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        int indicatorHeight = 0;
        if (indicator != null) {
            indicatorHeight = indicator.getMeasuredHeight();
        }
        // Example: a layout measured at 1000px with a 100px indicator sets the pager height to
        // 900. super.onMeasure has already measured the pager, so the new height only takes effect
        // on the next measure pass, and the dimension set below still uses the pager's current
        // measured height.
        layoutParams.height = getMeasuredHeight() - indicatorHeight;
        setMeasuredDimension(getMeasuredWidth(), topView.getMeasuredHeight() + viewPager.getMeasuredHeight() + indicatorHeight);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Once the top view is fully hidden, the child gets the fling. Otherwise the layout flings
        // itself and reports the fling as consumed.
        if (getScrollY() >= maxScroll) {
            return false;
        }
        fling((int) velocityY);
        return true;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // dy > 0 hides the top while it is not yet collapsed; dy < 0 reveals it only when the
        // child can scroll no further up. All of dy is reported as consumed even when scrollTo
        // clamps it. Example: at scrollY 190 with maxScroll 200 and dy 30, the layout moves 10 and
        // the child moves nothing.
        boolean hiddenTop = dy > 0 && getScrollY() < maxScroll;
        boolean showTop = dy < 0 && getScrollY() >= 0 && !ViewCompat.canScrollVertically(target, -1);
        if (hiddenTop || showTop) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
        // The callback hears on every pre-scroll whether this step reveals the top, and it gets
        // false for downward or blocked steps.
        if (topViewCallback != null) {
            topViewCallback.changeVisibility(showTop);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxScroll = topView.getMeasuredHeight();
    }

    /**
     * Accepts every nested scroll, whatever its axes.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return true;
    }

    @Override
    public void onStopNestedScroll(View target) {
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        if (y > maxScroll) {
            y = maxScroll;
        }
        // Skipping an unchanged position avoids a redundant super.scrollTo.
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    public void setTopViewVisibilityCallBack(TopViewVisibilityCallback callback) {
        topViewCallback = callback;
    }

}
