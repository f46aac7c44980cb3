package com.ixlara.lite.personaldata.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.personaldata.view.ContentView;
import com.ixlara.lite.widget.BookCoverView;

/**
 * 已购书籍条目：封面、书名、作者和简介
 */
public class BoughtBookAdapter$ViewHolder extends SwipeViewHolder {

    ImageView imgBookCover;
    BookCoverView bookCoverView;
    TextView bookName;
    TextView intro;
    TextView time;
    TextView btDelete;
    LinearLayout ltSingleImgBook;

    public BoughtBookAdapter$ViewHolder(View view) {
        super(view);
        imgBookCover = (ImageView) view.findViewById(R.id.img_book_cover);
        bookCoverView = (BookCoverView) view.findViewById(R.id.book_cover_view);
        bookName = (TextView) view.findViewById(R.id.book_name);
        intro = (TextView) view.findViewById(R.id.intro);
        time = (TextView) view.findViewById(R.id.time);
        btDelete = (TextView) view.findViewById(R.id.btDelete);
        ltSingleImgBook = (LinearLayout) view.findViewById(R.id.lt_single_img_book);
    }

    public void setContent(ContentView baseView, ContentEntity entity) {
        bookName.setText(entity.getName());
        intro.setText(entity.getBrief());
        time.setText(entity.getAuthor());
        HttpFactory.getInstance().loadImg(entity.getImage_url(), imgBookCover);
        ltSingleImgBook.setOnClickListener(new BoughtBookItemClickListener(this, baseView, entity));
        btDelete.setOnClickListener(new BoughtBookDeleteListener(this, baseView, entity));
    }
}
