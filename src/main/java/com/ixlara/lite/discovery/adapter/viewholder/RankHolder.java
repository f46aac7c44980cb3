/*
 * Shows a rank entry as one cell of a two-column grid. setContent loads the entry's image and
 * name, attaches a RankClickListener, and picks margins from the row position. getLeftLayoutParams
 * and getRightLayoutParams build those margins: wider on the outer edges, narrower between the
 * columns, larger on top for the first row, and smaller sizes below API 21. The adapter must set
 * the entity before setContent runs.
 */
package com.ixlara.lite.discovery.adapter.viewholder;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;
import com.ixlara.lite.widget.CustomSquareView;

public class RankHolder extends BaseContentViewHolder {
    @Bind(R.id.rang_image)
    ImageView rangImage;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.lt_rank_new)
    CustomSquareView ltRankNew;

    public RankHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Left cell margins: the outer left uses getMargin8DP on API 21 and up (getMargin6DP below),
     * and the inner right uses getMargin4DP (getMargin2DP below). The top is the full size for the
     * first row and half of it otherwise, and the bottom is always half. For example, a first-row
     * cell on API 21 gets left 8DP, top 8DP, right 4DP and bottom 8DP/2.
     */
    public ViewGroup.LayoutParams getLeftLayoutParams(boolean isFrist) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Build.VERSION.SDK_INT >= 21 ? getMargin8DP() : getMargin6DP(), isFrist ? Build.VERSION.SDK_INT >= 21 ? getMargin8DP() : getMargin6DP() : Build.VERSION.SDK_INT >= 21 ? getMargin8DP() / 2 : getMargin6DP() / 2,
                Build.VERSION.SDK_INT >= 21 ? getMargin4DP() : getMargin2DP(), Build.VERSION.SDK_INT >= 21 ? getMargin8DP() / 2 : getMargin6DP() / 2);
        return layoutParams;
    }

    /**
     * Mirrors the left cell: the small margin moves to the inner left edge and the full size to
     * the outer right. The bottom is half of getMargin8DP on every API level.
     */
    public ViewGroup.LayoutParams getRightLayoutParams(boolean isFrist) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Build.VERSION.SDK_INT >= 21 ? getMargin4DP() : getMargin2DP(), isFrist ? Build.VERSION.SDK_INT >= 21 ? getMargin8DP() : getMargin6DP() : Build.VERSION.SDK_INT >= 21 ? getMargin8DP() / 2 : getMargin6DP() / 2,
                Build.VERSION.SDK_INT >= 21 ? getMargin8DP() : getMargin6DP(), getMargin8DP() / 2);
        return layoutParams;
    }

    public void setContent(int pageID, int blockId, int size, final int position) {
        // Unlike BookListHolder, the image URL is passed to loadImg without an emptiness check.
        HttpFactory.getInstance().loadImg(getContentEntity().getImage_url(), rangImage);
        textContent.setText(getContentEntity().getName());
        ltRankNew.setOnClickListener(new RankClickListener(this, pageID, blockId, position));
        // Two columns: even positions sit on the left, odd on the right; the first row gets a larger top margin.
        if (position % 2 == 0) {
            if (position == 0) {
                mView.setLayoutParams(getLeftLayoutParams(true));
            } else {
                mView.setLayoutParams(getLeftLayoutParams(false));
            }
        } else {
            // Position 1 is the right cell of the first row, so it also gets the larger top
            // margin; position 5, for example, falls through to the later-row margins.
            if (position == 1) {
                mView.setLayoutParams(getRightLayoutParams(true));
            } else {
                mView.setLayoutParams(getRightLayoutParams(false));
            }
        }
    }
}
