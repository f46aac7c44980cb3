/*
 * Base list-item holder for content rows. It keeps the context it was built with, the block and
 * content entities, and the BookContentView bound to the row. It also turns dimension resources
 * into pixel margins for item layout parameters. Every margin getter reads through getContext(),
 * so the context given to the constructor must not be null once layout params are built.
 */
package com.ixlara.lite.base;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;

public class BaseContentViewHolder extends SwipeViewHolder {

    private BlockEntity blockEntity;

    private ContentEntity contentEntity;

    private Context context;

    private BookContentView baseView;
    /**
     * Each getter reads the resource again; getDimension returns scaled pixels as a float, and the
     * cast drops any fraction, so 10.5 px becomes 10.
     */
    public int getMargin2DP() {
        return (int) getContext().getResources().getDimension(R.dimen.dimen_2dp);
    }
    public int getMargin4DP() {
        return (int) getContext().getResources().getDimension(R.dimen.dimen_4dp);
    }
    public int getMargin8DP() {
        return (int) getContext().getResources().getDimension(R.dimen.dimen_8dp);
    }
    public int getMargin6DP() {
        return (int) getContext().getResources().getDimension(R.dimen.dimen_6dp);
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top and sides get the 8dp margin but the bottom gets only 2dp, so rows stack tighter
        // vertically than against the edges.
        params.setMargins(getMargin8DP(),getMargin8DP(),getMargin8DP(),getMargin2DP());
        return params;
    }
    public ViewGroup.LayoutParams getCardLayoutParams(boolean isFirst) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // From Lollipop on, only the first card doubles its top margin: with 4dp at 8 px, the
        // first card gets a 16 px top and the later ones 8 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int top = isFirst ? (getMargin4DP() * 2) : getMargin4DP();
            params.setMargins(getMargin8DP(), top, getMargin8DP(), getMargin4DP());
        } else {
            // Before Lollipop, 6dp is halved for non-first tops and every bottom: with 6dp at 12
            // px, the first card gets a 12 px top and later cards 6 px. Integer division truncates
            // odd values.
            int top = isFirst ? getMargin6DP() : (getMargin6DP()/2);
            params.setMargins(getMargin6DP(), top, getMargin6DP(), (getMargin6DP()/2));
        }
        return params;
    }


    /**
     * 构造器
     */
    public BaseContentViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }


    public BlockEntity getBlockEntity() {
        return blockEntity;
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    public ContentEntity getContentEntity() {
        return contentEntity;
    }

    public void setContentEntity(ContentEntity contentEntity) {
        this.contentEntity = contentEntity;
    }

    public Context getContext() {
        return context;
    }

    public BookContentView getBaseView() {
        return baseView;
    }

    public void setBaseView(BookContentView baseView) {
        this.baseView = baseView;
    }


}
