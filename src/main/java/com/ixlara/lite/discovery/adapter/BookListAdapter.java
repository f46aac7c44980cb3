/*
 * Shows a block's content entries as list rows, choosing each row's layout from that item's own
 * type. onSwipeCreateViewHolder builds a holder for a view type. onSwipeBindViewHolder then fills
 * that holder from mList at the given position. Type 1 gets a BookHolder, and every other type
 * gets an empty placeholder row. addData appends entries and refreshData replaces them, each
 * followed by a full notifyDataSetChanged, and swiping is switched off through setSwipe.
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

import java.util.ArrayList;

public class BookListAdapter extends SwipeAdapter<BaseContentViewHolder> {
    /**
     * The adapter keeps its own list: the constructor and both update methods copy entries into
     * it, so later changes to a caller's list are not seen here.
     */
    private ArrayList<ContentEntity> mList = new ArrayList<>();
    private BookContentView mBaseView;
    private int mPageID, mBlockId;

    public BookListAdapter(int pageID, int blockId, ArrayList<ContentEntity> list, BookContentView baseView) {
        mList.addAll(list);
        mBaseView = baseView;
        mPageID = pageID;
        mBlockId = blockId;
    }

    @Override
    public BaseContentViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        BaseContentViewHolder holder;
        switch (viewType) {
            // Type 1 is the value getItemViewType reports for book entries, so the BookHolder cast
            // during binding matches the holder built here.
            case 1:
                View bookView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_view, parent, false);
                holder = new BookHolder(parent.getContext(), bookView);
                break;
            default:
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
        // Only type 1 gets extra binding; rows of any other type keep just the base view and
        // entity set above.
        switch (mList.get(position).getType()) {
            case 1:
                ((BookHolder) holder).setContent(mPageID, mBlockId, mList.size(), position);
                break;
        }
    }

    public void addData(ArrayList<ContentEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void refreshData(ArrayList<ContentEntity> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public boolean setSwipe() {
        return false;
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item, so one list can mix book rows and placeholder rows.
        return mList.get(position).getType();
    }
}
