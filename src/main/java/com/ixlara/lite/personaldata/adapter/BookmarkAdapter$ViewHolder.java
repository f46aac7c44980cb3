package com.ixlara.lite.personaldata.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.personaldata.view.BookMarkView;
import com.ixlara.lite.widget.BookCoverView;

/**
 * 书签条目：封面、书名、章节和时间
 */
public class BookmarkAdapter$ViewHolder extends SwipeViewHolder {

    ImageView imgBookCover;
    BookCoverView bookCoverView;
    TextView bookName;
    TextView intro;
    TextView time;
    TextView btDelete;
    LinearLayout ltSingleImgBook;

    public BookmarkAdapter$ViewHolder(View view) {
        super(view);
        imgBookCover = (ImageView) view.findViewById(R.id.img_book_cover);
        bookCoverView = (BookCoverView) view.findViewById(R.id.book_cover_view);
        bookName = (TextView) view.findViewById(R.id.book_name);
        intro = (TextView) view.findViewById(R.id.intro);
        time = (TextView) view.findViewById(R.id.time);
        btDelete = (TextView) view.findViewById(R.id.btDelete);
        ltSingleImgBook = (LinearLayout) view.findViewById(R.id.lt_single_img_book);
    }

    public void setContent(BookMarkView baseView, BookMarkEntity entity, int position) {
        bookName.setText(entity.getName());
        intro.setText(entity.getChapter_name());
        time.setText(entity.getMark_time());
        if (entity.getIsLocal() == 1) {
            imgBookCover.setImageResource(R.mipmap.ic_local_book_default_cover);
        } else {
            HttpFactory.getInstance().loadImg(entity.getImage_url(), imgBookCover);
        }
        ltSingleImgBook.setOnClickListener(new BookmarkItemClickListener(this, baseView, entity));
        btDelete.setOnClickListener(new BookmarkDeleteListener(this, baseView, entity, position));
    }
}
