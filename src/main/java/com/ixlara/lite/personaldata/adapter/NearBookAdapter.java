/*
 * Swipe-capable list adapter over BookReadEntity rows. It keeps its own copy of the entries and
 * chooses a layout by each entry's type. Every row is bound through
 * NearBookAdapter$ViewHolder.setContent with the shared ReadView, which receives item clicks,
 * delete clicks and the empty-state call. removeData keeps the list and the display in step by
 * notifying the index it removed.
 */
package com.ixlara.lite.personaldata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookReadEntity;
import com.ixlara.lite.personaldata.view.ReadView;

import java.util.ArrayList;

public class NearBookAdapter extends SwipeAdapter<NearBookAdapter$ViewHolder> {

    private ArrayList<BookReadEntity> mList = new ArrayList<>();

    private boolean mSwipe;

    private ReadView mBaseView;

    private Context mContext;

    /**
     * The incoming list is copied into mList, so later changes to the caller's list do not reach
     * the adapter; addData is how entries get appended.
     */
    public NearBookAdapter(ArrayList<BookReadEntity> list, boolean swipe, ReadView baseView, Context context){
        this.mList.addAll(list);
        this.mBaseView = baseView;
        this.mSwipe = swipe;
        this.mContext = context;
    }

    public void addData(ArrayList<BookReadEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's type chooses the layout in onSwipeCreateViewHolder: 1 gives
        // layout_neares_read_item, and any other value gives item_emity.
        return mList.get(position).getType();
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public boolean setSwipe() {
        return mSwipe;
    }

    @Override
    public void onSwipeBindViewHolder(NearBookAdapter$ViewHolder holder, int position) {
        holder.setContent(mBaseView, mList.get(position));
    }

    @Override
    public NearBookAdapter$ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_neares_read_item, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emity, parent, false);
                break;
        }
        return new NearBookAdapter$ViewHolder(this, view);
    }


    /**
     * Removes the first entry with the given content id and shows the empty view once the list is empty.
     *
     * @param bookId content id of the book to remove
     */
    public void removeData(String bookId) {
        for (int i=0;i < mList.size(); i++) {
            if (mList.get(i).getContent_id().equals(bookId)) {
                mList.remove(i);
                // For example, with ids [a, b, c], removeData("b") removes index 1 and notifies
                // position 1; an id that is not present changes nothing.
                notifyItemRemoved(i);
                break;
            }
        }
        // This check runs even when nothing was removed, so calling removeData on an already empty
        // list shows the empty view again.
        if (mList.size() == 0) {
            mBaseView.showEmpty(mContext.getResources().getString(R.string.no_data_record),
                    mContext.getResources().getString(R.string.goto_bookStore));
        }
    }
}
