/*
 * Shows each banner page as an image: createView builds a stretched NightImageView and keeps it,
 * and UpdateUI loads the image named by data into that kept view, so createView must run first.
 */
package com.ixlara.lite.store.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.widget.banner.holder.Holder;
import com.ixlara.lite.widget.NightImageView;

public final class BannerImageHolder implements Holder<String> {
    private NightImageView imageView;

    @Override
    public final void UpdateUI(Context context, int position, String data) {
        HttpFactory.getInstance().loadImg(data, imageView);

    }

    @Override
    public final View createView(Context context) {
        imageView = new NightImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
