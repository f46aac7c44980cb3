/*
 * Fills a card with a title, a row of the first three books, up to two text books from index 3 and
 * a recommend view, then sets the margins by position. BlockViewFactory builds every piece from
 * the entity's content list, and a missing entity or fewer than three items collapse the card.
 */
package com.ixlara.lite.store.viewholder.style;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.ixlara.lite.R;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.util.BlockViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 三图+小书（2本）样式
 */
public class Style3Pic2TxtHolder extends BaseStyleViewHolder {
    @Bind(R.id.smContentView)
    LinearLayout styleBaseContent;
    @Bind(R.id.lt_card_view)
    CardView cardView;

    public Style3Pic2TxtHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public void setContent(int id, int recommend, int isTop) {
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);
        styleBaseContent.removeAllViews();

        final BlockEntity entity = getEntity();
        if (entity == null || entity.getContentlist() == null || entity.getContentlist().size() < 3) {
            setEmptyView(cardView);
        } else {
            showView(cardView);
            View title = BlockViewFactory.getInstance().setTitleView(getContext(), entity, id, getView());
            if (title != null) {
                styleBaseContent.addView(title, getLayoutParams());
            }

            // Caps the list at five: 3 items give size 3, so the text loop adds nothing; 4 items
            // give one text row (index 3); 6 or more give two (indices 3 and 4).
            int size = 5;
            if (entity.getContentlist().size() < 6) {
                size = entity.getContentlist().size();
            }

            // Items 0 to 2 are copied into a new list so that the three-book row receives only
            // those.
            ArrayList<ContentEntity> mEntityList = new ArrayList<ContentEntity>();
            if (getEntity().getContentlist().size() > 2) {
                mEntityList.clear();
                mEntityList.add(getEntity().getContentlist().get(0));
                mEntityList.add(getEntity().getContentlist().get(1));
                mEntityList.add(getEntity().getContentlist().get(2));
                View pic = BlockViewFactory.getInstance().setThreeBooksView(getContext(), entity, mEntityList, id, getView());
                if (pic != null) {
                    styleBaseContent.addView(pic, getLayoutParams());
                }
            }

            // The copy is emptied once the row is built; the text loop reads the content list
            // directly.
            mEntityList.clear();
            for (int i = 3; i < size; i++) {
                View txt = BlockViewFactory.getInstance().setTxtBookView(getContext(), entity, entity.getContentlist().get(i), id, i, getView());
                if (txt != null) {
                    styleBaseContent.addView(txt, getLayoutParams());
                    // No divider follows the last text row, e.g. with size 5 the only line goes
                    // between indices 3 and 4.
                    if (i != size - 1) {
                        styleBaseContent.addView(getLine());
                    }
                }
            }

            View rec = BlockViewFactory.getInstance().setRecommendView(getContext(), entity, id, getView());
            if (rec != null) {
                // A margin line separates the recommend view from the books above it.
                styleBaseContent.addView(getMarginLine());
                styleBaseContent.addView(rec, getLayoutParams());
            }

            // isTop 0 marks the first card, giving it the full top margin.
            if (isTop == 0) {
                mView.setLayoutParams(getCardLayoutParams(true));
            } else {
                mView.setLayoutParams(getCardLayoutParams(false));
            }
        }
    }
}
