/*
 * Fills a card with a block's title, up to six picture-book rows, and an optional recommend row,
 * each built by BlockViewFactory and stacked in styleBaseContent. setContent clears old child
 * views first, so a reused holder never keeps rows from an earlier block. A missing or empty
 * content list hides the card through setEmptyView and stops there. Otherwise the card is shown
 * and the views are added top to bottom. The outer view then gets card layout params that depend
 * on whether listPosition is 0.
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

public class StyleFlow6PicHolder extends BaseStyleViewHolder {

    @Bind(R.id.smContentView)
    LinearLayout styleBaseContent;

    @Bind(R.id.lt_card_view)
    CardView cardView;

    public StyleFlow6PicHolder(Context context,
                               View view) {
        super(context, view);
    }

    /**
     * position is handed to every factory call. listPosition picks the first-item card layout.
     * firstLocation is not read here.
     */
    public void setContent(int position, int firstLocation, int listPosition) {
        // The background is set before the empty check, so it applies even when the card ends up
        // hidden.
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);
        // Clearing comes before any add, or rebinding a recycled holder would stack rows on top of
        // the old ones.
        styleBaseContent.removeAllViews();
        BlockEntity entity = getEntity();
        if (entity == null || entity.getContentlist() == null || entity.getContentlist().size() == 0) {
            setEmptyView(cardView);
            return;
        }
        showView(cardView);
        //title
        View titleView = BlockViewFactory.getInstance().setTitleView(getContext(), entity, position, getView());
        if (titleView != null) {
            styleBaseContent.addView(titleView, getLayoutParams());
        }

        // The row count is the list size capped at six: 9 entries give 6 rows, and 4 entries give
        // 4.
        int size = entity.getContentlist().size() < 6 ? entity.getContentlist().size() : 6;

        for (int i = 0; i < size; i++) {
            View itemView = BlockViewFactory
                    .getInstance().setPicBookView(getContext(), entity, entity.getContentlist().get(i), position, i, getView());
            if (itemView != null) {
                styleBaseContent.addView(itemView, getLayoutParams());
                // The divider test uses the full list's last index, not the capped count. With 8
                // entries, row index 5 is not the last entry, so a line still follows it.
                if (i != entity.getContentlist().size() - 1) {
                    styleBaseContent.addView(getLine());
                }
            }

        }
        // The recommend row is preceded by a margin line only when the factory returns a view.
        View recommendView = BlockViewFactory.getInstance().setRecommendView(getContext(), entity, position, getView());
        if (recommendView != null) {
            styleBaseContent.addView(getMarginLine());
            styleBaseContent.addView(recommendView, getLayoutParams());
        }
        // Only listPosition 0 gets the true variant of the card layout params. Every other
        // position gets false.
        if (listPosition == 0) {
            mView.setLayoutParams(getCardLayoutParams(true));
        } else {
            mView.setLayoutParams(getCardLayoutParams(false));
        }
    }
}
