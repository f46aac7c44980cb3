/*
 * Fills one book row with a cover image, name, author and short intro from the holder's content
 * entity, and makes the whole row clickable. setContent takes the page id and row position and
 * hands both, with this holder, to the click listener it attaches.
 */
package com.ixlara.lite.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;

public class BaseSingleImgBookAdapter$ViewHolder extends BaseContentViewHolder {

    @Bind(R.id.book_icon)
    ImageView bookIcon;
    @Bind(R.id.book_name)
    TextView bookName;
    @Bind(R.id.author)
    TextView author;
    @Bind(R.id.intro)
    TextView intro;
    @Bind(R.id.lt_single_img_book)
    LinearLayout ltSingleImgBook;


    BaseSingleImgBookAdapter adapter;

    public BaseSingleImgBookAdapter$ViewHolder(BaseSingleImgBookAdapter adapter, Context context, View itemView) {
        super(context, itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }


    public void setContent(int pageId, int position) {

        // Image loading goes through the shared HttpFactory instance, which is given the target
        // ImageView.
        HttpFactory.getInstance().loadImg(getContentEntity().getImage_url(), bookIcon);
        bookName.setText(getContentEntity().getName());
        author.setText(getContentEntity().getAuthor());

        // TextUtils.isEmpty covers both null and empty briefs. Only non-empty text is passed to
        // NumberUtils.filterCharacter.
        if (!TextUtils.isEmpty(getContentEntity().getBrief())) {
            intro.setText(NumberUtils.filterCharacter(getContentEntity().getBrief()));
        } else {
            // Clearing the intro stops a reused row view from keeping a previous item's text.
            intro.setText("");
        }

        // A new listener replaces any earlier one on every bind, so it always carries the current
        // pageId and position.
        ltSingleImgBook.setOnClickListener(new BookItemClickListener(this, pageId, position));

    }

}
