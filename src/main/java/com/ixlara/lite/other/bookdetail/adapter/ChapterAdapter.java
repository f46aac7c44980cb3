/*
 * Backs a chapter catalog list. It holds CatalogEntity rows, inflates one lt_chapter_item row per
 * entry through ChapterViewHolder, and passes each holder the book content view and the id of the
 * chapter currently being read. Holders reach back into this adapter for its DatabaseManager and
 * book_id to check whether a paid chapter is stored locally. refreshData replaces the rows and
 * addData appends them. setChecked moves the highlighted chapter and ignores null or empty ids.
 * Each change calls notifyDataSetChanged so every visible row is rebound.
 */
package com.ixlara.lite.other.bookdetail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.CatalogEntity;

import java.util.ArrayList;

/**
 * Describe: RecyclerView.Adapter 章节目录
 */
public class ChapterAdapter extends SwipeAdapter<ChapterViewHolder> {

    /**
     * The empty list is replaced by the constructor argument, so the adapter works on the caller's
     * list instance rather than a copy.
     */
    private ArrayList<CatalogEntity> list = new ArrayList<>();
    DatabaseManager finalDb;//本地数据库
    String book_id;
    private String chapter_id;
    private BookContentView baseView;

    public ChapterAdapter(ArrayList<CatalogEntity> list, String book_id, String chapter_id, BookContentView baseView) {
        this.list = list;
        this.baseView = baseView;
        this.book_id = book_id;
        this.chapter_id = chapter_id;
        finalDb = DatabaseManager.create(IMReadApplication.getInstance().getContext(), "imread.db");
    }

    public void addData(ArrayList<CatalogEntity> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public boolean setSwipe() {
        // Swipe menus are turned off for every row.
        return false;
    }

    @Override
    public int getSwipeItemCount() {
        return list.size();
    }

    @Override
    public void onSwipeBindViewHolder(ChapterViewHolder holder, final int position) {
        holder.setEntity(list.get(position));
        holder.setContent(baseView, chapter_id);
    }

    @Override
    public ChapterViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_chapter_item, parent, false);
        return new ChapterViewHolder(this, parent.getContext(), view);
    }

    public void refreshData(ArrayList<CatalogEntity> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setChecked(String chapter_id) {
        if (!TextUtils.isEmpty(chapter_id)) {
            this.chapter_id = chapter_id;
            notifyDataSetChanged();
        }
    }
}
