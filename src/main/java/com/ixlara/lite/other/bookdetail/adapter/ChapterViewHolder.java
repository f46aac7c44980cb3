/*
 * Renders one chapter catalog row. The adapter calls setEntity and then setContent, which sets the
 * title, picks the text color and lock icon, and routes the row's click to a
 * ChapterItemClickListener. The holder keeps its adapter so it can reuse the adapter's
 * DatabaseManager and book_id to check local storage of paid chapters. Colors and lock drawables
 * switch between dark and light variants on IMReadApplication.isDarkTheme.
 */
package com.ixlara.lite.other.bookdetail.adapter;

import android.content.Context;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.util.SqlBuilder;

/**
 * Describe: # 单章节item #
 */
public class ChapterViewHolder extends SwipeViewHolder {

    private Context mContext;
    final ChapterAdapter adapter;
    @Bind(R.id.chapter_name)
    TextView chapterName;
    @Bind(R.id.chapter_lock)
    ImageView chapterLock;
    @Bind(R.id.btn_chapter)
    RelativeLayout btnChapter;
    /**
     * setEntity must set this before setContent runs, because setContent dereferences it and the
     * field starts out null.
     */
    CatalogEntity mEntity;

    public ChapterViewHolder(ChapterAdapter adapter, Context context, View view) {
        super(view);
        this.adapter = adapter;
        this.mContext = context;
        ButterKnife.bind(this, view);
    }

    public int costColor() {
        return IMReadApplication.isDarkTheme ? mContext.getResources().getColor(R.color.font_tip_color_dark) : mContext.getResources().getColor(R.color.font_tip_color);
    }

    public int freeColor() {
        return IMReadApplication.isDarkTheme ? mContext.getResources().getColor(R.color.font_color_dark) : mContext.getResources().getColor(R.color.font_color);
    }

    /**
     * There are three outcomes. The current chapter is shown in blue with no lock. A chapter with
     * a non-zero fee type and no matching row in the book's catalog table is greyed out and shows
     * a lock. Every other chapter uses the normal text color with no lock.
     */
    public void setContent(BookContentView listener, String chapter_id) {
        chapterName.setText(mEntity.getChapterName());
        VectorDrawableCompat vector;
        // equals is called on the entity's cid, so chapter_id may be null but cid may not.
        if (mEntity.getCid().equals(chapter_id)) {//当前阅读章节
            chapterLock.setVisibility(View.INVISIBLE);
            chapterName.setTextColor(mContext.getResources().getColor(R.color.base_dark_blue));
        } else {
            if (mEntity.getFeeType() != 0) {
                // Counts rows in this book's catalog table that match this chapter's id. A count
                // of zero or less means the chapter is not stored locally. The query runs on each
                // bind of a paid chapter.
                int count = adapter.finalDb.checkDataCountWithTableName(CatalogEntity.class, SqlBuilder.getCatalogTable(adapter.book_id), SqlBuilder.sqlWhereWithCatalogId(mEntity.getCid()));
                if (count <= 0) {
                    chapterName.setTextColor(costColor());
                    chapterLock.setVisibility(View.VISIBLE);
                    if (IMReadApplication.isDarkTheme) {
                        vector = VectorDrawableCompat.create(mContext.getResources(), R.drawable.icon_chapter_lock_dark, null);
                        chapterLock.setImageDrawable(vector);
                    } else {
                        vector = VectorDrawableCompat.create(mContext.getResources(), R.drawable.icon_chapter_lock_light, null);
                        chapterLock.setImageDrawable(vector);
                    }
                } else {
                    chapterName.setTextColor(freeColor());
                    chapterLock.setVisibility(View.INVISIBLE);
                }
            } else {
                chapterName.setTextColor(freeColor());
                chapterLock.setVisibility(View.INVISIBLE);
            }

        }
        btnChapter.setOnClickListener(new ChapterItemClickListener(this, listener));
    }

    public void setEntity(CatalogEntity onebean) {
        mEntity = onebean;
    }
}
