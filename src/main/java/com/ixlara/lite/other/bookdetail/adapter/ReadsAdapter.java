/*
 * Backs a list of recommended books held as ContentEntity rows. It inflates lt_discovery_book_view
 * for each row and binds it through ReadsViewHolder, passing the position and the shared
 * BookContentView. Swiping is disabled. refreshData swaps in new rows and rebinds all of them.
 */
package com.ixlara.lite.other.bookdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

/**
 * Describe: RecyclerView.Adapter 看看列表
 */
public class ReadsAdapter extends SwipeAdapter<ReadsViewHolder> {

    private ArrayList<ContentEntity> list = new ArrayList<>();
    private BookContentView baseView;

    /**
     * Keeps the caller's list instance instead of copying it, so refreshData's clear and addAll
     * act on that same list.
     */
    public ReadsAdapter(ArrayList<ContentEntity> lists, BookContentView baseView) {
        this.list = lists;
        this.baseView = baseView;
    }

    @Override
    public boolean setSwipe() {
        return false;
    }

    @Override
    public int getSwipeItemCount() {
        return list.size();
    }

    @Override
    public void onSwipeBindViewHolder(ReadsViewHolder holder, final int position) {
        // The position is passed through so the holder can give the first card a top margin.
        holder.setContent(position, list.get(position), baseView);
    }

    @Override
    public ReadsViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_discovery_book_view, parent, false);
        return new ReadsViewHolder(this, parent.getContext(), view);
    }

    public void refreshData(ArrayList<ContentEntity> lists) {
        this.list.clear();
        this.list.addAll(lists);
        notifyDataSetChanged();
    }

}
