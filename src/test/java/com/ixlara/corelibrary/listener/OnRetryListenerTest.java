package com.ixlara.corelibrary.listener;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OnRetryListenerTest {

    @Test
    public void secondClickInsideTheIntervalIsDropped() {
        final int[] clicks = new int[1];
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new OnRetryListener() {
            @Override
            public void onClickEffective(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        view.performClick();
        assertEquals(1, clicks[0]);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
