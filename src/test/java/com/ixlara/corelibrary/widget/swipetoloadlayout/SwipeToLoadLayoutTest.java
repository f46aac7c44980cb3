package com.ixlara.corelibrary.widget.swipetoloadlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeToLoadLayoutTest {

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullDownRefreshesAndPullUpLoadsMore() {
        SwipeToLoadLayout layout = new SwipeToLoadLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(RuntimeEnvironment.getApplication()));
        layout.onFinishInflate();
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        final int[] calls = new int[2];
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                calls[0]++;
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                calls[1]++;
            }
        });

        drag(layout, 100, 700);
        assertEquals(1, calls[0]);
        assertTrue(layout.isRefreshing());
        layout.setRefreshing(false);

        drag(layout, 700, 100);
        assertEquals(1, calls[1]);
        assertTrue(layout.isLoadingMore());
    }
}
