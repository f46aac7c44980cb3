package com.ixlara.corelibrary.widget.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewManagerTest {

    @Test
    public void errorViewStandsInForTheTargetUntilRestored() {
        Application context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        TextView target = new TextView(context);
        parent.addView(target);
        final int[] retries = new int[1];

        LoadingViewManager manager = new LoadingViewManager(target);
        manager.showError(-1, "网络不给力，请稍后重试", "点击重新加载", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries[0]++;
            }
        });
        View shown = parent.getChildAt(0);
        assertEquals(1, parent.getChildCount());
        assertEquals("网络不给力，请稍后重试", ((TextView) shown.findViewById(ViewIds.message_info)).getText().toString());
        TextView button = (TextView) shown.findViewById(ViewIds.goto_btn);
        assertEquals("点击重新加载", button.getText().toString());
        button.performClick();
        assertEquals(1, retries[0]);

        manager.restore();
        assertEquals(1, parent.getChildCount());
        assertSame(target, parent.getChildAt(0));
    }
}
