package com.ixlara.corelibrary.skin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.ixlara.corelibrary.skin.helper.SkinHelper;
import com.ixlara.corelibrary.skin.widget.RelativeLayout;
import com.ixlara.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinHelperTest {

    @Test
    public void darkSkinIsSavedAndAppliedToSkinViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "@color/base_bg_white").build());
        activity.setContentView(layout);

        SkinHelper.setSkinStyle(activity, SkinStyle.Dark, null);
        assertEquals(SkinStyle.Dark, SkinManager.getSkinStyle(activity));
        assertEquals(activity.getResources().getColor(R.color.base_bg_white_dark),
                ((ColorDrawable) layout.getBackground()).getColor());

        SkinHelper.setSkinStyle(activity, SkinStyle.Light, null);
        assertEquals(SkinStyle.Light, SkinManager.getSkinStyle(activity));
        assertEquals(activity.getResources().getColor(R.color.base_bg_white),
                ((ColorDrawable) layout.getBackground()).getColor());
    }
}
