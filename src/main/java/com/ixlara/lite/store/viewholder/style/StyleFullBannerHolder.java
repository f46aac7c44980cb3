/*
 * Shows a block as one full-width banner placed straight into the holder's root view. It only
 * works when that root is a ViewGroup. Otherwise setContent changes nothing.
 */
package com.ixlara.lite.store.viewholder.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.util.BlockViewFactory;

public class StyleFullBannerHolder extends BaseStyleViewHolder {
    public StyleFullBannerHolder(Context context,
                                 View view) {
        super(context, view);
    }

    /**
     * The old banner is removed first. An empty block, or a banner the factory cannot build, hides
     * the item through setEmptyView(null), since there is no card here.
     */
    public void setContent(int position, int listPosition) {
        if (mView instanceof ViewGroup) {
            ((ViewGroup) mView).removeAllViews();
            BlockEntity entity = getEntity();
            if (entity == null || entity.getContentlist() == null || entity.getContentlist().size() == 0) {
                setEmptyView(null);
                return;
            }
            showView(null);
            View bannerView = BlockViewFactory.getInstance().setBaseBannerView(getContext(),entity,position, getView());
            if (bannerView != null) {
                ((ViewGroup) mView).addView(bannerView, getFullBannerLayoutParams());
                // listPosition 0 picks the true variant of the top/bottom layout params. Every
                // other position picks false.
                if (listPosition == 0) {
                    mView.setLayoutParams(getTBLayoutParams(true));
                } else {
                    mView.setLayoutParams(getTBLayoutParams(false));
                }
            } else {
                setEmptyView(null);
            }
        }
    }


}
