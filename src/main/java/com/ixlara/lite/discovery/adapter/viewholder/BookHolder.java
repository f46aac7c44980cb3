/*
 * Fills one discovery-list card with a book's cover, name, author and brief, all read from the
 * holder's content entity, and colors it for the dark or light theme. The constructor binds the
 * annotated view fields to the item view, so setContent can only use them after construction.
 * setContent then attaches a click listener that carries the page, block and position, and picks
 * the card's layout params by whether the item is first in the list.
 */
package com.ixlara.lite.discovery.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;
import com.ixlara.lite.util.BlockViewFactory;

public class BookHolder extends BaseContentViewHolder {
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
    @Bind(R.id.lt_bg_discovery)
    CardView cardView;

    public BookHolder(Context context, View itemView) {
        super(context, itemView);
        // Binding runs after the super call so every field below is set before setContent touches
        // it.
        ButterKnife.bind(this, itemView);
    }

    public void setContent(int pageID, int blockId, int size, final int position) {
        BlockViewFactory.getInstance().setCardViewBackgourndColor(cardView);
        // The loading placeholder follows the theme flag, for example the dark mipmap when
        // isDarkTheme is true.
        HttpFactory.getInstance().loadImg(getContentEntity().getImage_url(), bookIcon, IMReadApplication.isDarkTheme ? R.mipmap.rd_default_loading_dark : R.mipmap.rd_default_loading_light);
        bookName.setText(getContentEntity().getName());
        author.setText(getContentEntity().getAuthor());
        // A null or empty brief writes an empty string instead of skipping, so intro never keeps
        // text set earlier.
        if (!TextUtils.isEmpty(getContentEntity().getBrief()))
            intro.setText(NumberUtils.filterCharacter(getContentEntity().getBrief()));
        else
            intro.setText("");
        ltSingleImgBook.setOnClickListener(new BookClickListener(this, pageID, blockId, position));
        // Only position 0 gets getCardLayoutParams(true); every other position gets false.
        if (position == 0)
            mView.setLayoutParams(getCardLayoutParams(true));
        else
            mView.setLayoutParams(getCardLayoutParams(false));
        // Colors are set on every call, so the card follows the current theme flag each time it is
        // filled.
        if (IMReadApplication.isDarkTheme) {
            bookName.setTextColor(getContext().getResources().getColor(R.color.font_color_dark));
            author.setTextColor(getContext().getResources().getColor(R.color.font_tip_color_dark));
            intro.setTextColor(getContext().getResources().getColor(R.color.font_tip_color_dark));
        } else {
            bookName.setTextColor(getContext().getResources().getColor(R.color.font_color));
            author.setTextColor(getContext().getResources().getColor(R.color.font_tip_color));
            intro.setTextColor(getContext().getResources().getColor(R.color.font_tip_color));
        }
    }
}
