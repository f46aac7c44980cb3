/*
 * Fills a column-style card with a title, up to two rows of three books, and a recommendation
 * strip under a divider line, all built by BlockViewFactory from the holder's BlockEntity. An
 * entity with fewer than three items gets an empty card instead. viewType decides which card
 * layout parameters the item view receives.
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

import java.util.ArrayList;

/**
 * 分列样式：6个 嵌套横向组
 */
public class StyleLandscape6PicHolder extends BaseStyleViewHolder {
    @Bind(R.id.smContentView)
    LinearLayout styleBaseContent;

    @Bind(R.id.lt_card_view)
    CardView cardView;

    public StyleLandscape6PicHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public void setContent(int position, int vertical, int viewType) {
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);
        // Clearing first stops a recycled holder from keeping the rows it added on an earlier
        // bind.
        styleBaseContent.removeAllViews();
        BlockEntity entity = getEntity();
        if (entity != null && entity.getContentlist() != null && entity.getContentlist().size() >= 3) {
            showView(cardView);
            View titleView = BlockViewFactory.getInstance().setTitleView(getContext(), entity, position, getView());
            if (titleView != null) {
                styleBaseContent.addView(titleView, getLayoutParams());
            }

            // One list is refilled for each row and cleared before every fill, so a row never
            // carries the previous row's books.
            ArrayList threeDatas = new ArrayList<>();
            if (getEntity().getContentlist().size() > 2) {
                threeDatas.clear();
                threeDatas.add(getEntity().getContentlist().get(0));
                threeDatas.add(getEntity().getContentlist().get(1));
                threeDatas.add(getEntity().getContentlist().get(2));

                View threeList = BlockViewFactory.getInstance().setThreeBooksView(getContext(), entity, threeDatas, position, getView());
                if (threeList != null) {
                    styleBaseContent.addView(threeList, getLayoutParams());
                }
            }

            // The second row needs at least six items. With 7 items it shows items 3 to 5; with 4
            // or 5 items only the first row appears, and the extra items are not shown in these
            // rows.
            if (getEntity().getContentlist().size() > 5) {
                threeDatas.clear();
                threeDatas.add(getEntity().getContentlist().get(3));
                threeDatas.add(getEntity().getContentlist().get(4));
                threeDatas.add(getEntity().getContentlist().get(5));
                View threeList = BlockViewFactory.getInstance().setThreeBooksView(getContext(), entity, threeDatas, position, getView());
                if (threeList != null) {
                    styleBaseContent.addView(threeList, getLayoutParams());
                }
            }

            threeDatas.clear();
            View bottomList = BlockViewFactory.getInstance().setRecommendView(getContext(), entity, position, getView());
            if (bottomList != null) {
                // The divider line is added only together with the recommendation view, so no
                // stray line appears when the factory returns null.
                styleBaseContent.addView(getMarginLine());
                styleBaseContent.addView(bottomList, getLayoutParams());
            }

            if (viewType == 0) {
                mView.setLayoutParams(getCardLayoutParams(true));
            } else {
                mView.setLayoutParams(getCardLayoutParams(false));
            }
        } else {
            setEmptyView(cardView);
        }

    }


}
