/*
 * Keeps its own ArrayList of book-list entries and renders each through
 * BookCollectionAdapter$ViewHolder. The swipe flag and the BookContentView are fixed at
 * construction. addData appends a page and refreshes every row, while removeData deletes the first
 * entry with a matching sheet id and notifies only that row. The holder reads mList directly to
 * find the last row.
 */
package com.ixlara.lite.personaldata.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BookListEntity;

import java.util.ArrayList;

public class BookCollectionAdapter extends SwipeAdapter<BookCollectionAdapter$ViewHolder> {

    /**
     * Package-visible so the holder can read its size.
     */
    ArrayList<BookListEntity> mList = new ArrayList<>();
    private boolean mSwipe;
    private com.ixlara.lite.base.BookContentView mBaseView;

    public BookCollectionAdapter(ArrayList<BookListEntity> list, boolean sm, BookContentView basView) {
        // Copies the caller's element references, so later changes to that list don't reach this
        // adapter; a null list throws here.
        mList.addAll(list);
        mBaseView = basView;
        mSwipe = sm;
    }

    @Override
    public boolean setSwipe() {
        return mSwipe;
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public void onSwipeBindViewHolder(BookCollectionAdapter$ViewHolder holder, int position) {
        holder.setBaseView(mBaseView);
        holder.setContent(mList.get(position), position);
    }

    @Override
    public BookCollectionAdapter$ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_book_collection_item, parent, false);
                break;
            }
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emity, parent, false);
                break;
        }
        return new com.ixlara.lite.personaldata.adapter.BookCollectionAdapter$ViewHolder(this, parent.getContext(), view);
    }
    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so onSwipeCreateViewHolder inflates
        // layout_book_collection_item for each row.
        return 1;
    }

    public void addData(ArrayList<BookListEntity> list) {
        mList.addAll(list);
        // A full refresh rebinds every row, which also recomputes which card is last and gets the
        // wider bottom margin.
        notifyDataSetChanged();
    }

   public void removeData(String str) {
        for (int i = 0; i < mList.size(); i++) {
            // Each entry must have a non-null sheet id because equals is called on it. A null str
            // matches nothing, and the break stops after the first match, so duplicates survive.
            if (mList.get(i).getSheet_id().equals(str)) {
                mList.remove(i);
                notifyItemRemoved(i);
                break;
            }

        }
    }

}
