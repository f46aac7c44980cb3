/*
 * Shows a book's bookmarks as a list of rows, each with a chapter name, an excerpt, a mark time
 * and a clickable area. The adapter keeps its own copy of the entries and two text colors. Binding
 * a row hands its entity to the holder, which then fills the views from it and reads the colors
 * from the adapter at that moment. Clicking a row reports its bookmark to the BookMenuListener.
 */
package com.ixlara.lite.widget.bookmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.util.DateFormatUtil;
import com.ixlara.lite.widget.bookmenu.BookMenuListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BookmarkAdapter extends SwipeAdapter<BookmarkAdapter.ViewHolder> {

    /**
     * Holds its own references to the entries, filled by addAll, so later changes to a list passed
     * in do not alter what is shown.
     */
    private ArrayList<BookMarkEntity> list = new ArrayList<BookMarkEntity>();
    int normalColor;
    int titleColor;
    BookMenuListener listener;

    @Override
    public int getSwipeItemCount() {
        return list.size();
    }

    @Override
    public boolean setSwipe() {
        return false;
    }

    public BookmarkAdapter(List<BookMarkEntity> list, int titleColor, int normalColor, BookMenuListener listener) {
        this.list.addAll(list);
        this.normalColor = normalColor;
        this.titleColor = titleColor;
        this.listener = listener;
    }

    @Override
    public ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.lt_book_menu_book_mark_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(parent.getContext(), itemView);
        return viewHolder;
    }

    @Override
    public void onSwipeBindViewHolder(ViewHolder holder, int position) {
        // setEntity must come before setContent, because setContent reads mEntity and the click
        // handler it installs reports that same entity.
        holder.setEntity(list.get(position));
        holder.setContent();
    }

    public void addData(List<BookMarkEntity> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces every entry, while addData appends after the existing ones; both redraw all rows.
     */
    public void refreshData(List<BookMarkEntity> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Takes the title color first, the reverse of the constructor's argument order.
     */
    public void notifyColor(int titleColor, int normalColor) {
        this.normalColor = normalColor;
        this.titleColor = titleColor;
        notifyDataSetChanged();
    }

    public class ViewHolder extends SwipeViewHolder {
        BookMarkEntity mEntity;
        private Context mContext;
        @Bind(R.id.chapter_name)
        TextView chapterName;
        @Bind(R.id.chapter_txt)
        TextView chapterTxt;
        @Bind(R.id.chapter_time)
        TextView chapterTime;
        @Bind(R.id.btn_chapter)
        RelativeLayout btnChapter;

        public ViewHolder(Context context, final View itemView) {
            super(itemView);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }

        public void setEntity(BookMarkEntity entity) {
            mEntity = entity;
        }

        public void setContent() {
            chapterName.setText(mEntity.getChapter_name());
            chapterName.setTextColor(titleColor);
            chapterTime.setTextColor(normalColor);
            try {
                // The mark time is handed to DateFormatUtil with a seconds-precision pattern. On
                // ParseException the stack trace is printed and the time view keeps whatever text
                // the recycled row showed before.
                chapterTime.setText(DateFormatUtil.setTime(mEntity.getMark_time(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            chapterTxt.setText(mEntity.getBrief()+"......");
            chapterTxt.setTextColor(normalColor);
            // A new listener is set on each bind; it reads mEntity when clicked and does nothing
            // when the adapter was built with a null listener.
            btnChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBookmarkClick(v, mEntity);
                    }
                }
            });
        }

    }
}
