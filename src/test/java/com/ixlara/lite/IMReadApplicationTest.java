package com.ixlara.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.ixlara.corelibrary.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IMReadApplicationTest {

    @Test
    public void manifestApplicationStartsWithTheAppResources() {
        Application application = RuntimeEnvironment.getApplication();
        assertSame(application, IMReadApplication.getInstance());
        assertEquals("艾美阅读", application.getString(R.string.app_name));
        // a fixed id held by the corelibrary resolves to the pinned resource
        assertEquals("开始下载", IMReadApplication.getInstance().getContext().getString(StringResources.start_load));
    }
}
