package com.ixlara.corelibrary.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ixlara.corelibrary.ViewIds;

/**
 * 侧滑菜单的列表项：子视图 smContentView 为内容，smMenuViewRight（或 smMenuViewLeft）为菜单，
 * 横向拖动内容露出菜单，松手时超过一半则打开
 */
public class SwipeMenuLayout extends FrameLayout {

    private View contentView;
    private View menuView;
    private boolean menuOnRight = true;
    private boolean swipeEnable = true;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(ViewIds.smContentView);
        menuView = findViewById(ViewIds.smMenuViewRight);
        if (menuView == null) {
            menuView = findViewById(ViewIds.smMenuViewLeft);
            menuOnRight = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (menuView != null) {
            int width = menuView.getMeasuredWidth();
            int x = menuOnRight ? right - left : -width;
            menuView.layout(x, 0, x + width, menuView.getMeasuredHeight());
        }
    }

    void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    void closeMenu() {
        setMenuTranslation(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnable || contentView == null || menuView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = contentView.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        int menuWidth = menuView.getMeasuredWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float x = startTranslation + event.getX() - downX;
                setMenuTranslation(menuOnRight ? Math.max(-menuWidth, Math.min(0, x)) : Math.min(menuWidth, Math.max(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean open = Math.abs(contentView.getTranslationX()) > menuWidth / 2f;
                setMenuTranslation(open ? (menuOnRight ? -menuWidth : menuWidth) : 0);
                return true;
            default:
                return true;
        }
    }

    private void setMenuTranslation(float translation) {
        if (contentView != null) {
            contentView.setTranslationX(translation);
        }
        if (menuView != null) {
            menuView.setTranslationX(translation);
        }
    }
}
