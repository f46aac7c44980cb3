package com.ixlara.lite.shelf.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.shelf.view.BookShelfView;
import com.ixlara.lite.shelf.viewholder.BookShelfCardViewHolder;
import com.ixlara.lite.shelf.viewholder.BookShelfListViewHolder;
import com.ixlara.lite.shelf.viewholder.BookShelfStyleViewHolder;

import java.util.ArrayList;

/**
 * 功能： 书架的adapter，21: 网格，22: 列表
 */
public class BookShelfAdapter extends SwipeAdapter<BookShelfStyleViewHolder> {

    private Activity mActivity;
    private ArrayList<BookShelfEntity> mList = new ArrayList<>();
    private BookShelfView mView;
    private int mStyle;

    public BookShelfAdapter(Activity activity, ArrayList<BookShelfEntity> list, BookShelfView view, int style) {
        this.mActivity = activity;
        this.mList.addAll(list);
        this.mView = view;
        this.mStyle = style;
    }

    @Override
    public int getItemViewType(int position) {
        return mStyle;
    }

    @Override
    public BookShelfStyleViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 22) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_shelf_list, parent, false);
            return new BookShelfListViewHolder(mActivity, view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_shelf_card, parent, false);
        return new BookShelfCardViewHolder(mActivity, view);
    }

    @Override
    public void onSwipeBindViewHolder(BookShelfStyleViewHolder holder, int position) {
        BookShelfEntity entity = mList.get(position);
        holder.setEntity(entity);
        holder.setView(mView);
        if (holder instanceof BookShelfListViewHolder) {
            ((BookShelfListViewHolder) holder).setContent(position);
        } else {
            ((BookShelfCardViewHolder) holder).setContent(position);
        }
        holder.getClickView().setOnClickListener(new ShelfItemClickListener(holder, mView, entity, position));
        holder.getClickView().setOnLongClickListener(new ShelfItemLongClickListener(mView, entity));
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public boolean setSwipe() {
        return false;
    }

    public ArrayList<BookShelfEntity> getDataList() {
        return mList;
    }

    public void refreshData(ArrayList<BookShelfEntity> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(ArrayList<BookShelfEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void delBook(String contentId) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getContent_id().equals(contentId)) {
                mList.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public void notifyItemDataRemoved(String contentId) {
        delBook(contentId);
    }

    public void notifyItemDataChanged(BookShelfEntity entity) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getContent_id().equals(entity.getContent_id())) {
                mList.set(i, entity);
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void refreshPositionChapterName(int position, BookShelfEntity entity) {
        if (position >= 0 && position < mList.size()) {
            mList.set(position, entity);
            notifyItemChanged(position);
        }
    }

    public void changeShowStyle(int style) {
        mStyle = style;
        notifyDataSetChanged();
    }

    /**
     * 进入编辑模式：每本书显示选择框
     */
    public void setEditSelected() {
        for (BookShelfEntity entity : mList) {
            entity.setCheckShow(true);
        }
        notifyDataSetChanged();
    }

    public void setSelected(String contentId) {
        for (int i = 0; i < mList.size(); i++) {
            BookShelfEntity entity = mList.get(i);
            if (entity.getContent_id().equals(contentId)) {
                entity.setCheck(!entity.isCheck());
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void setAllSelected() {
        for (BookShelfEntity entity : mList) {
            entity.setCheck(true);
        }
        notifyDataSetChanged();
    }

    public void setAllNotSelected() {
        for (BookShelfEntity entity : mList) {
            entity.setCheck(false);
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        int count = 0;
        for (BookShelfEntity entity : mList) {
            if (entity.isCheck()) {
                count++;
            }
        }
        return count;
    }

    public void initDownProgressbar() {
        for (BookShelfEntity entity : mList) {
            entity.setDownloadProgressbar(0);
        }
        notifyDataSetChanged();
    }

    /**
     * 正在下载的书显示下载进度
     */
    public void refreshDownProgressbar(int percent, String speed) {
        for (BookShelfEntity entity : mList) {
            if (entity.getIsDownLoad() == 1) {
                entity.setDownloadProgressbar(percent);
            }
        }
        notifyDataSetChanged();
    }
}
