/*
 * Fills a book-list card from the holder's ContentEntity: a cover image, a name, a collect count
 * and an item count with icons. It also gives the card a click listener and layout params. The
 * adapter calls setContent after setting the base view and entity, so getContentEntity and the
 * click path both rely on that order. ButterKnife fills the view fields in the constructor.
 */
package com.ixlara.lite.discovery.adapter.viewholder;

import android.content.Context;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;
import com.ixlara.lite.widget.CustomBookListView;

public class BookListHolder extends BaseContentViewHolder {
    @Bind(R.id.rang_image)
    ImageView rangImage;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.img_coll)
    ImageView imgColl;
    @Bind(R.id.text_coll)
    TextView textColl;
    @Bind(R.id.img_count)
    ImageView imgCount;
    @Bind(R.id.text_count)
    TextView textCount;
    @Bind(R.id.lt_rank_new)
    CustomBookListView ltRankNew;

    public BookListHolder(Context context, View itemView) {
        super(context, itemView);
        // Fills the @Bind fields from itemView; setContent uses them, so this must run before any
        // binding.
        ButterKnife.bind(this, itemView);
    }

    public void setContent(int pageID, int blockId, int size, final int position) {
        // With no image URL, the cover shows the theme's item background colour. Otherwise that
        // same colour is passed to loadImg along with the URL.
        if (!TextUtils.isEmpty(getContentEntity().getImage_url())) {
            HttpFactory.getInstance().loadImg(getContentEntity().getImage_url(), rangImage, !IMReadApplication.isDarkTheme ? R.color.light_item_bg_color : R.color.dark_item_bg_color);
        } else {
            rangImage.setImageResource(!IMReadApplication.isDarkTheme ? R.color.light_item_bg_color : R.color.dark_item_bg_color);
        }
        textContent.setText(getContentEntity().getName());
        // Concatenating with an empty string turns the value into text before setText.
        textColl.setText(getContentEntity().getCollect_uv() + "");
        // Both icons are loaded as vector drawables through VectorDrawableCompat.
        VectorDrawableCompat colldrawable = VectorDrawableCompat.create(getContext().getResources(), R.drawable.icon_coll_24dp, null);
        imgColl.setImageDrawable(colldrawable);
        VectorDrawableCompat countdrawable = VectorDrawableCompat.create(getContext().getResources(), R.drawable.icon_book_list_count, null);
        imgCount.setImageDrawable(countdrawable);
        // The count is followed directly by the R.string.ben text, so a count of 12 shows as 12
        // with that text right after it.
        textCount.setText(getContentEntity().getCount() + "" + getContext().getResources().getString(R.string.ben));
        // Each rebind attaches a fresh listener carrying the current position, replacing the
        // previous one.
        ltRankNew.setOnClickListener(new BookListClickListener(this, pageID, blockId, position));
        // Only the first card gets getCardLayoutParams(true); every later card uses the false
        // variant.
        if (position == 0)
            mView.setLayoutParams(getCardLayoutParams(true));
        else
            mView.setLayoutParams(getCardLayoutParams(false));
    }
}
