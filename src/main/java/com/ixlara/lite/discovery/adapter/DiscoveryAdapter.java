/*
 * Shows one discovery block, where a single style number fixes the row layout and holder class for
 * every item. getItemViewType returns mStyle for every position. onSwipeCreateViewHolder turns
 * that style into a BookHolder, RankHolder, BookListHolder or placeholder. onSwipeBindViewHolder
 * then casts the holder by the same style and hands it the page id, block id, list size and
 * position. addData appends entries, refreshData replaces them, and swiping is disabled.
 */
package com.ixlara.lite.discovery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.discovery.adapter.viewholder.BookHolder;
import com.ixlara.lite.discovery.adapter.viewholder.BookListHolder;
import com.ixlara.lite.discovery.adapter.viewholder.RankHolder;

import java.util.ArrayList;

public class DiscoveryAdapter extends SwipeAdapter<BaseContentViewHolder> {
    private ArrayList<ContentEntity> mList = new ArrayList<>();
    private BookContentView mBaseView;
    /**
     * mStyle is fixed at construction and applies to the whole list; mPageID and mBlockId are
     * passed through unchanged to every holder for click reporting.
     */
    private int mStyle, mPageID, mBlockId;

    public DiscoveryAdapter(int pageID, int style, int blockId, ArrayList<ContentEntity> list, BookContentView baseView) {
        mStyle = style;
        mList.addAll(list);
        mBaseView = baseView;
        mPageID = pageID;
        mBlockId = blockId;
    }

    @Override
    public BaseContentViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        BaseContentViewHolder holder;
        // Styles 1 to 4 and 15 all inflate the same book layout into a BookHolder. Style 13 yields
        // a RankHolder and 14 a BookListHolder. Any other style falls to the empty placeholder
        // layout.
        switch (viewType) {
            case 1:
                View bookView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_view, parent, false);
                holder = new BookHolder(parent.getContext(), bookView);
                break;
            case 2:
                View serialView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_view, parent, false);
                holder = new BookHolder(parent.getContext(), serialView);
                break;
            case 3:
                View overView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_view, parent, false);
                holder = new BookHolder(parent.getContext(), overView);
                break;
            case 4:
                View fullView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_view, parent, false);
                holder = new BookHolder(parent.getContext(), fullView);
                break;
            case 13:
                View rankView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_rank_view, parent, false);
                holder = new RankHolder(parent.getContext(), rankView);
                break;
            case 14:
                View bookListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_list_view, parent, false);
                holder = new BookListHolder(parent.getContext(), bookListView);
                break;
            case 15:
                View bookNestView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_view, parent, false);
                holder = new BookHolder(parent.getContext(), bookNestView);
                break;
            default:
                // A placeholder row for unknown styles; binding leaves it with only the base view
                // and entity.
                View emity = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emity, parent, false);
                holder = new BaseContentViewHolder(parent.getContext(), emity);
                break;
        }
        return holder;
    }

    @Override
    public void onSwipeBindViewHolder(BaseContentViewHolder holder, int position) {
        holder.setBaseView(mBaseView);
        holder.setContentEntity(mList.get(position));
        // Switches on mStyle rather than the item's type. This agrees with the holder built in
        // onSwipeCreateViewHolder only because getItemViewType also returns mStyle. For example,
        // with style 13 every row was created as a RankHolder, so the cast under case 13 holds.
        // Unlisted styles skip this step, matching the plain placeholder holder.
        switch (mStyle) {
            case 1:
                ((BookHolder) holder).setContent(mPageID, mBlockId, mList.size(), position);
                break;
            case 2:
                ((BookHolder) holder).setContent(mPageID, mBlockId, mList.size(), position);
                break;
            case 3:
                ((BookHolder) holder).setContent(mPageID, mBlockId, mList.size(), position);
                break;
            case 4:
                ((BookHolder) holder).setContent(mPageID, mBlockId, mList.size(), position);
                break;
            // RankHolder uses the position to place the row in the left or right column.
            case 13:
                ((RankHolder) holder).setContent(mPageID, mBlockId, mList.size(), position);
                break;
            case 14:
                ((BookListHolder) holder).setContent(mPageID, mBlockId, mList.size(), position);
                break;
            case 15:
                ((BookHolder) holder).setContent(mPageID, mBlockId, mList.size(), position);
                break;
        }
    }

    @Override
    public boolean setSwipe() {
        return false;
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    /**
     * Appends without clearing and redraws every row, not only the added range.
     */
    public void addData(ArrayList<ContentEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mStyle;
    }

    /**
     * Replaces all entries in place; the style and ids set in the constructor stay as they were.
     */
    public void refreshData(ArrayList<ContentEntity> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
