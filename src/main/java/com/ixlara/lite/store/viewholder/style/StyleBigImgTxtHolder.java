/*
 * Shows a native ad inside a card: BlockViewFactory builds the ad view from the entity once the
 * entity has at least one content item, otherwise the card is collapsed.
 */
package com.ixlara.lite.store.viewholder.style;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.ixlara.lite.R;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.util.BlockViewFactory;

/**
 * 大图+文字样式
 */
public class StyleBigImgTxtHolder extends BaseStyleViewHolder {
    @Bind(R.id.smContentView)
    LinearLayout styleBaseContent;
    @Bind(R.id.lt_card_view)
    CardView cardView;

    public StyleBigImgTxtHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public void setContent(int isRecommend, int isTop) {
        //广告
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);
        styleBaseContent.removeAllViews();
        final BlockEntity entity = getEntity();
        if (entity == null || entity.getContentlist() == null || entity.getContentlist().size() == 0) {
            setEmptyView(cardView);

        } else {
            showView(cardView);
            //原生广告
            View header = BlockViewFactory.getInstance().setGdtAdvNative1View(getContext(), entity);
            // When no ad view is built, the card stays visible with an empty content area and
            // still receives its margins.
            if (header != null) {
                styleBaseContent.addView(header, getLayoutParams());
            }
            // isTop 0 gives the first card its full top margin.
            if (isTop == 0) {
                mView.setLayoutParams(getCardLayoutParams(true));
            } else {
                mView.setLayoutParams(getCardLayoutParams(false));
            }
        }
    }
}
