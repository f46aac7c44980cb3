package com.ixlara.lite.personaldata.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.personaldata.view.ContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购书籍列表
 */
public class BoughtBookAdapter extends SwipeAdapter<BoughtBookAdapter$ViewHolder> {

    private ArrayList<ContentEntity> mList = new ArrayList<>();
    private ContentView mBaseView;

    public BoughtBookAdapter(List<ContentEntity> list, ContentView baseView) {
        this.mList.addAll(list);
        this.mBaseView = baseView;
    }

    public void addData(List<ContentEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeData(String contentId) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getContent_id().equals(contentId)) {
                mList.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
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
    public void onSwipeBindViewHolder(BoughtBookAdapter$ViewHolder holder, int position) {
        holder.setContent(mBaseView, mList.get(position));
    }

    @Override
    public BoughtBookAdapter$ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_neares_read_item, parent, false);
        return new BoughtBookAdapter$ViewHolder(view);
    }
}
