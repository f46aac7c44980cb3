package com.ixlara.lite.personaldata.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.personaldata.view.BookMarkView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的书签列表
 */
public class BookmarkAdapter extends SwipeAdapter<BookmarkAdapter$ViewHolder> {

    private ArrayList<BookMarkEntity> mList = new ArrayList<>();
    private BookMarkView mBaseView;

    public BookmarkAdapter(List<BookMarkEntity> list, BookMarkView baseView) {
        this.mList.addAll(list);
        this.mBaseView = baseView;
    }

    public void removeData(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public boolean setSwipe() {
        return true;
    }

    @Override
    public void onSwipeBindViewHolder(BookmarkAdapter$ViewHolder holder, int position) {
        holder.setContent(mBaseView, mList.get(position), position);
    }

    @Override
    public BookmarkAdapter$ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_neares_read_item, parent, false);
        return new BookmarkAdapter$ViewHolder(view);
    }
}
