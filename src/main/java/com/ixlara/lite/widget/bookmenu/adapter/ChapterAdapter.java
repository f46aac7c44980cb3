/*
 * Shows a book's chapter catalog as rows and tracks which chapter is current. The adapter holds
 * the loaded catalog list, the current chapter's cid and that chapter's index in the list. Binding
 * a row colors it as current, free or locked, and binding the current row also records its
 * position as chapter_index. notifyCurrentChapter and row clicks move the current chapter, while
 * getCurrentChapterIndex, getNextChapterId and getPreChapterId read chapter_index and step in the
 * direction set by order_type. Paid chapters are looked up in the local database, and those with a
 * matching catalog row show as unlocked.
 */
package com.ixlara.lite.widget.bookmenu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.widget.bookmenu.BookMenuListener;
import com.ixlara.reader.autoread.ReaderUtils;

import java.util.ArrayList;

public class ChapterAdapter extends SwipeAdapter<ChapterAdapter.ViewHolder> {

    private ArrayList<CatalogEntity> list = new ArrayList<CatalogEntity>();
    int normalColor;
    int selectedColor;
    int lockColor;
    /**
     * cid of the current chapter; it is compared with each row's cid on bind and in
     * notifyCurrentChapter.
     */
    String chapterId;
    Drawable lock;
    BookMenuListener listener;
    /**
     * Position of the current chapter in list, -1 until a matching row is found; addPreData and
     * refreshData do not shift it.
     */
    int chapter_index = -1;
    String book_id;
    private int total;
    private String order_type;
    DatabaseManager finalDb;

    @Override
    public int getSwipeItemCount() {
        return list.size();
    }

    @Override
    public boolean setSwipe() {
        return false;
    }

    public ChapterAdapter(ArrayList<CatalogEntity> list, String chapterId, String bookId, String order_type, int total, int normalColor, int selectedColor, int lockColor, Drawable lock, BookMenuListener listener) {
        // The caller's list is kept as is, not copied, so the adapter and the caller share one
        // list.
        this.list = list;
        this.chapterId = chapterId;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.lockColor = lockColor;
        this.lock = lock;
        this.listener = listener;
        this.book_id = bookId;
        this.total = total;
        this.order_type = order_type;
        // Opened once here and queried on every bind of a paid row.
        finalDb = DatabaseManager.create(IMReadApplication.getInstance().getContext(), "imread.db");
    }

    @Override
    public ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.lt_book_menu_chapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(parent.getContext(), itemView);
        return viewHolder;
    }

    @Override
    public void onSwipeBindViewHolder(ViewHolder holder, int position) {
        holder.setEntity(list.get(position));
        holder.setContent(position);
    }

    public void addNextData(ArrayList<CatalogEntity> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addPreData(ArrayList<CatalogEntity> list) {
        // Earlier chapters go in front. chapter_index keeps its old value until the current row is
        // bound again or notifyCurrentChapter runs.
        this.list.addAll(0,list);
        notifyDataSetChanged();
    }

    public void refreshData(ArrayList<CatalogEntity> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void notifyColor(int normalColor, int selectedColor, int lockColor, Drawable lock) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.lockColor = lockColor;
        this.lock = lock;
        notifyDataSetChanged();
    }

    /**
     * Stops at the first entry whose cid matches. If none matches, chapterId still changes but
     * chapter_index keeps its previous value. The matched entry's fee type is set to 0, so its row
     * and later clicks treat it as free.
     */
    public void notifyCurrentChapter(String chapterId) {
        this.chapterId = chapterId;
        for (int i = 0; i < list.size(); i++) {
            CatalogEntity catalogEntity = list.get(i);
            if (catalogEntity.getCid().equals(chapterId)) {
                this.chapter_index = i;
                catalogEntity.setFeeType(0);
                list.remove(i);
                list.add(i, catalogEntity);
                list.get(i).setFeeType(0);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void notifyData(String bookid, int total, String order_type) {
        this.book_id = bookid;
        this.total = total;
        this.order_type = order_type;
        notifyDataSetChanged();
    }

    /**
     * 获取当前章节
     */
    public CatalogEntity getCurrentChapterIndex() {
        // Clamps into the list: -1 gives the first entry, and for a 20-entry list with
        // chapter_index 25 it gives the last entry, index 19. An empty list throws from list.get.
        if (chapter_index < 0) {
            return list.get(0);
        } else if (chapter_index >= list.size()) {
            return list.get(list.size() - 1);
        } else {
            return list.get(chapter_index);
        }
    }

    /**
     * 下一章
     */
    public CatalogEntity getNextChapterId() {
        // In "desc" order the next chapter is looked up one position earlier, so chapter_index 5
        // gives entry 4. An index outside the list returns null, but chapter_index -1 in "asc"
        // order gives entry 0.
        int index = chapter_index + 1;
        if (order_type.equals("desc")) {
            index = chapter_index - 1;
        }
        if (index < list.size() && index >= 0) {
            return list.get(index);
        } else {
            return null;
        }
    }


    /**
     * 上一章
     */
    public CatalogEntity getPreChapterId() {
        // Mirrors getNextChapterId: in "asc" order chapter_index 5 gives entry 4 and in "desc"
        // order entry 6, and an index past either end returns null.
        int index = chapter_index - 1;
        if (order_type.equals("desc")) {
            index = chapter_index + 1;
        }
        if (index >= 0 && index < list.size()) {
            return list.get(index);
        } else {
            return null;
        }
    }

    public class ViewHolder extends SwipeViewHolder {
        CatalogEntity mEntity;
        private Context mContext;
        @Bind(R.id.chapter_name)
        TextView chapterName;
        @Bind(R.id.chapter_lock)
        ImageView chapterLock;
        @Bind(R.id.btn_chapter)
        RelativeLayout btnChapter;

        public ViewHolder(Context context, final View itemView) {
            super(itemView);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }

        public void setEntity(CatalogEntity entity) {
            mEntity = entity;
        }

        public void setContent(int position) {
            String catalogName = ReaderUtils.formatHtmlInterpunction(mEntity.getChapterName());
            chapterName.setText(catalogName);
            // Binding the current chapter's row also rewrites chapter_index with this position,
            // which brings the index back in step after data changes once that row is shown.
            if (mEntity.getCid().equals(chapterId)) {
                chapter_index = position;
                chapterName.setTextColor(selectedColor);
                chapterLock.setVisibility(View.INVISIBLE);
            } else {
                if (mEntity.getFeeType() != 0) {
                    chapterName.setTextColor(lockColor);
                    chapterLock.setVisibility(View.VISIBLE);
                    chapterLock.setImageDrawable(lock);
                    // Counts rows with this cid in the book's own catalog table. One or more rows
                    // shows the paid chapter in the normal color with no lock; none keeps the
                    // lock.
                    int counts = finalDb.checkDataCountWithTableName(CatalogEntity.class, SqlBuilder.getCatalogTable(book_id), SqlBuilder.sqlWhereWithCatalogId(mEntity.getCid()));
                    if (counts <= 0) {
                        chapterName.setTextColor(lockColor);
                        chapterLock.setVisibility(View.VISIBLE);
                        chapterLock.setImageDrawable(lock);
                    } else {
                        chapterName.setTextColor(normalColor);
                        chapterLock.setVisibility(View.INVISIBLE);
                    }
                } else {
                    chapterName.setTextColor(normalColor);
                    chapterLock.setVisibility(View.INVISIBLE);
                }
            }
            btnChapter.setOnClickListener(new OnRetryListener() {
                @Override
                public void onClickEffective(View v) {
                    Logger.e("ChapterAdapter setOnClickListener listener:" + ChapterAdapter.this.listener);
                    if (ChapterAdapter.this.listener != null) {
                        // Only a free chapter becomes current and is redrawn before the listener
                        // hears of it. For a paid chapter the last argument is true and the
                        // current chapter stays as it was.
                        if (mEntity.getFeeType() == 0) {
                            ChapterAdapter.this.chapterId = mEntity.getCid();
                            ChapterAdapter.this.notifyCurrentChapter(ChapterAdapter.this.chapterId);
                        }
                        ChapterAdapter.this.listener.onChapterClick(v, mEntity.getCid(), mEntity.getChapterIndex(), mEntity.getFeeType()!=0);
                    }
                }
            });

        }

    }
}
