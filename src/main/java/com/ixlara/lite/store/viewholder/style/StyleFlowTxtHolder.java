/*
 * Renders a text block as a card: a title strip in ltTitle and one search-style row per content
 * entry in styleBaseContent, with full-width lines between rows. Both containers are cleared on
 * each setContent so a reused holder starts empty. A null or empty content list hides the card
 * instead. The whole card container gets search padding at the end.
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

public class StyleFlowTxtHolder extends BaseStyleViewHolder {

    @Bind(R.id.smContentView)
    LinearLayout styleBaseContent;

    /**
     * Holds the title separately from the rows, which is why it is cleared on its own.
     */
    @Bind(R.id.lt_title)
    LinearLayout ltTitle;

    @Bind(R.id.lt_style_card_view)
    LinearLayout ltCardView;

    @Bind(R.id.lt_card_view)
    CardView cardView;

    public StyleFlowTxtHolder(Context context,
                              View view) {
        super(context, view);
    }

    public void setContent(int position) {
        styleBaseContent.removeAllViews();
        ltTitle.removeAllViews();
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);
        BlockEntity entity = getEntity();
        if (entity == null || entity.getContentlist() == null || entity.getContentlist().size() == 0) {
            setEmptyView(cardView);
            return;
        }
        showView(cardView);
        // The content container is passed in as well, so the factory can reach the row area while
        // it builds the title.
        View titleView = BlockViewFactory.getInstance().setTextAdvertTitleView(getContext(), false, entity, position, getView(), styleBaseContent);
        if (titleView != null) {
            ltTitle.addView(titleView, getLayoutParams());
        }
        // Every entry gets a row, with no cap. The factory gets only the index i, not the entry
        // object.
        for (int i = 0; i < entity.getContentlist().size(); i++) {
            View itemView = BlockViewFactory
                    .getInstance().setSearchItemView(getContext(), entity, position, i, getView());
            if (itemView != null) {
                styleBaseContent.addView(itemView, getLayoutParams());
                // A full line goes after each added row except the row for the list's last index.
                // A skipped (null) row adds no line.
                if (i != entity.getContentlist().size() - 1) {
                    styleBaseContent.addView(getFullLine());
                }
            }
        }
        // Unlike the other card holders here, no list-position layout params are set. Only the
        // padding of ltCardView is adjusted.
        getSearchPadding(ltCardView);
    }
}
