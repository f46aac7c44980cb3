package com.ixlara.corelibrary.widget.swipetoloadlayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ixlara.corelibrary.ViewIds;

/**
 * 下拉刷新、上拉加载更多：子视图 swipe_target 为内容，swipe_refresh_header 和
 * swipe_load_more_footer（可选）为头部和底部。内容到顶后下拉超过头部高度松手即刷新，
 * 到底后上拉超过底部高度松手即加载更多；setRefreshing(false)、setLoadingMore(false) 结束。
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final float DRAG_RATIO = 0.5f;

    private View headerView;
    private View targetView;
    private View footerView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private final int defaultTrigger;
    private float initDownY;
    private boolean dragging;
    /** 内容的偏移：正为下拉，负为上拉 */
    private int offset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(ViewIds.swipe_refresh_header);
        targetView = findViewById(ViewIds.swipe_target);
        footerView = findViewById(ViewIds.swipe_load_more_footer);
        if (targetView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    targetView = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == targetView) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        if (targetView != null) {
            targetView.layout(left, top, left + targetView.getMeasuredWidth(), top + targetView.getMeasuredHeight());
        }
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null) {
            int bottom = getPaddingTop() + (targetView == null ? 0 : targetView.getMeasuredHeight()) + offset;
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(), bottom + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initDownY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initDownY;
                if (Math.abs(dy) > touchSlop && canStartDrag(dy)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initDownY;
                if (!dragging && Math.abs(dy) > touchSlop && canStartDrag(dy)) {
                    dragging = true;
                }
                if (dragging) {
                    setOffset(canStartDrag(dy) ? (int) (dy * DRAG_RATIO) : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean canStartDrag(float dy) {
        if (refreshing || loadingMore || targetView == null) {
            return false;
        }
        if (dy > 0) {
            return refreshEnabled && !ViewCompat.canScrollVertically(targetView, -1);
        }
        return loadMoreEnabled && !ViewCompat.canScrollVertically(targetView, 1);
    }

    private void onRelease() {
        if (offset > 0 && offset >= triggerHeight(headerView)) {
            setRefreshing(true);
        } else if (offset < 0 && -offset >= triggerHeight(footerView)) {
            setLoadingMore(true);
        } else {
            setOffset(0);
        }
    }

    private int triggerHeight(View view) {
        return view == null || view.getMeasuredHeight() == 0 ? defaultTrigger : view.getMeasuredHeight();
    }

    private void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && (!refreshEnabled || this.refreshing)) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            setOffset(headerView == null ? 0 : headerView.getMeasuredHeight());
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else {
            setOffset(0);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && (!loadMoreEnabled || this.loadingMore)) {
            return;
        }
        this.loadingMore = loadingMore;
        if (loadingMore) {
            setOffset(footerView == null ? 0 : -footerView.getMeasuredHeight());
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else {
            setOffset(0);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }
}
