/*
 * Fills a rounded hot-words card with a title row and a tag view, both built by BlockViewFactory
 * from the holder's BlockEntity. When the entity has fewer than four items, it shows an empty card
 * instead. BaseStyleViewHolder supplies the entity, context, item view and layout parameters used
 * here.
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
 * 热词精选：圆角
 */
public class StyleHotTxtRoundHolder extends BaseStyleViewHolder {
    @Bind(R.id.lt_title)
    LinearLayout ltTitle;
    @Bind(R.id.smContentView)
    LinearLayout styleBaseContent;
    @Bind(R.id.lt_card_view)
    CardView cardView;

    @Bind(R.id.lt_style_card_view)
    LinearLayout ltCardView;

    public StyleHotTxtRoundHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public void setContent(int position) {
        // Both containers are cleared first because a recycled holder still carries the views
        // added on its last bind; without this, titles and tags would pile up.
        styleBaseContent.removeAllViews();
        ltTitle.removeAllViews();
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);
        BlockEntity entity = getEntity();
        // Four is the least count shown. Three items, a null list or a null entity all fall
        // through to setEmptyView.
        if (entity != null && entity.getContentlist() != null && entity.getContentlist().size() >= 4) {
            showView(cardView);
            View titleView = BlockViewFactory.getInstance().setTextAdvertTitleView(getContext(), true
                    , entity, position, getView(), styleBaseContent);
            if (titleView != null) {
                ltTitle.addView(titleView, getLayoutParams());
            }
            View tagsView = BlockViewFactory.getInstance().setSearchTagView(getContext(), entity, position, getView());
            if (tagsView != null) {
                styleBaseContent.addView(tagsView, getSearchLayoutParams());
            }
            getSearchPadding(ltCardView);
        } else {
            setEmptyView(cardView);
        }
    }
}
