/*
 * Shows one book-list entry in a swipe-menu row. setContent loads the cover image, writes the
 * sheet name, collect count and content count, and installs listeners for opening and deleting the
 * entry. Views are injected by ButterKnife in the constructor. The holder keeps its adapter so it
 * can tell whether it is bound to the last row, which gets a full bottom margin. Margin sizes come
 * from dimension resources and differ before and from Lollipop.
 */
package com.ixlara.lite.personaldata.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BookListEntity;
import com.ixlara.lite.widget.CustomBookListView;

public class BookCollectionAdapter$ViewHolder extends SwipeViewHolder {

    /**
     * Comes from the parent ViewGroup passed to onSwipeCreateViewHolder, and is used for every
     * string and dimension lookup here.
     */
    private Context context;

    /**
     * 主view
     */
    private BookContentView baseView;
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
    @Bind(R.id.lt_single_img_book)
    LinearLayout ltSingleImgBook;
    @Bind(R.id.book_coolection_cardview)
    CardView bookCoolectionCardview;
    @Bind(R.id.smContentView)
    LinearLayout smContentView;
    @Bind(R.id.btDelete)
    ImageView btDelete;

    /**
     * Read by setContent to compare the bound position against the size of adapter.mList.
     */
    final BookCollectionAdapter adapter;

    public BookCollectionAdapter$ViewHolder(BookCollectionAdapter adapter, Context context, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.context = context;
        // Fills every @Bind field through the generated ViewBinder; setContent relies on all of
        // them being non-null.
        ButterKnife.bind(this, itemView);

    }

    public void setContent(final BookListEntity data, final int position) {

        HttpFactory.getInstance().loadImg(data.getImage_url(), rangImage);
        textContent.setText(data.getSheet_name());
        // Prefixing "" makes the argument a String, so setText never takes the resource-id
        // overload, even if the count is an int.
        textColl.setText("" + data.getCollect_uv());
        imgColl.setImageResource(R.drawable.icon_coll_24dp);
        imgCount.setImageResource(R.drawable.icon_book_list_count);
        // Appends the localized R.string.ben text directly after the number, with no separator
        // added here.
        textCount.setText(data.getContent_cnt() + getContext().getResources().getString(R.string.ben));
        // New listeners are built on every bind and replace the previous ones, so a recycled
        // holder always acts on its current data and position.
        ltSingleImgBook.setOnClickListener(new BookCollectionItemClickListener(this, data, position));
        btDelete.setOnClickListener(new BookCollectionDeleteListener(this, data));
        //设置margin,CardView
        if (position == adapter.mList.size() -1) {

                bookCoolectionCardview.setLayoutParams(getBooklistLayoutParams(true));

        } else {
                bookCoolectionCardview.setLayoutParams(getBooklistLayoutParams(false));
        }
    }

    /**
     * Returns full-width, wrap-content params. From Lollipop on, every side uses dimen_8dp, except
     * that non-last cards take dimen_2dp at the bottom. Earlier releases use dimen_6dp with no
     * bottom margin for non-last cards.
     */
    public LinearLayout.LayoutParams getBooklistLayoutParams(boolean isLast) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isLast) {
                params.setMargins(getMargin8DP(), getMargin8DP(), getMargin8DP(), getMargin8DP());
            } else {
                params.setMargins(getMargin8DP(), getMargin8DP(), getMargin8DP(), getMargin2DP());
            }
        } else {
            if (isLast) {
                params.setMargins(getMargin6DP(), getMargin6DP(), getMargin6DP(), getMargin6DP());
            } else {
                params.setMargins(getMargin6DP(), getMargin6DP(), getMargin6DP(), 0);
            }

        }
        return params;
    }

    /**
     * getDimension returns pixels as a float, and the cast truncates; for example, 5.25 px becomes
     * 5.
     */
    public int getMargin2DP() {
        return (int) getContext().getResources().getDimension(R.dimen.dimen_2dp);
    }

    public int getMargin8DP() {
        return (int) getContext().getResources().getDimension(R.dimen.dimen_8dp);
    }

    public int getMargin6DP() {
        return (int) getContext().getResources().getDimension(R.dimen.dimen_6dp);
    }

    public int getMargin4DP() {
        return (int) getContext().getResources().getDimension(R.dimen.dimen_4dp);
    }

    /**
     * The adapter calls this on every bind, before setContent.
     */
    public void setBaseView(com.ixlara.lite.base.BookContentView baseView) {
        this.baseView = baseView;
    }

    public com.ixlara.lite.base.BookContentView getBaseView() {
        return this.baseView;
    }

    public Context getContext() {
        return this.context;
    }

}
