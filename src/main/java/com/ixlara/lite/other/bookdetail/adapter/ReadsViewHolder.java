/*
 * Renders one recommended book card. setContent fills in the name, the author, the filtered brief
 * and a cover loaded by HttpFactory. It also tints the card background through BlockViewFactory,
 * attaches a ReadsItemClickListener to the card body and sets the card's margins from its
 * position. Margin sizes come from the 6dp and 8dp dimension resources, picked by API level. The
 * first card differs from the rest only in having a top margin.
 */
package com.ixlara.lite.other.bookdetail.adapter;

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
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.util.BlockViewFactory;

/**
 * Describe: # 单书籍item #
 */
public class ReadsViewHolder extends SwipeViewHolder {

    private Context mContext;
    final ReadsAdapter adapter;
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
    CardView ltBgDiscovery;

    public ReadsViewHolder(ReadsAdapter adapter, Context context, View view) {
        super(view);
        this.adapter = adapter;
        this.mContext = context;
        ButterKnife.bind(this, view);
    }

    public int getMargin6DP() {
        // getDimension returns pixels as a float, and the cast truncates toward zero, so for
        // example 10.5 px becomes 10.
        return (int) mContext.getResources().getDimension(R.dimen.dimen_6dp);
    }

    public int getMargin8DP() {
        return (int) mContext.getResources().getDimension(R.dimen.dimen_8dp);
    }

    public ViewGroup.LayoutParams getCardLayoutParams() {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lollipop and newer get 8dp side and bottom margins, and older versions get 6dp. The top
        // margin is zero, so consecutive cards are separated only by each card's bottom margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutParams.setMargins(getMargin8DP(), 0, getMargin8DP(), getMargin8DP());
        } else {
            layoutParams.setMargins(getMargin6DP(), 0, getMargin6DP(), getMargin6DP());
        }
        return layoutParams;
    }

    public ViewGroup.LayoutParams getFristCardLayoutParams() {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses the same API split as getCardLayoutParams but adds a top margin, so the first card
        // is inset from the top edge of the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutParams.setMargins(getMargin8DP(), getMargin8DP(), getMargin8DP(), getMargin8DP());
        } else {
            layoutParams.setMargins(getMargin6DP(), getMargin6DP(), getMargin6DP(), getMargin6DP());
        }
        return layoutParams;
    }

    public void setContent(int position, ContentEntity entity, BookContentView listener) {
        BlockViewFactory.getInstance().setCardViewBackgourndColor(ltBgDiscovery);
        bookName.setText(entity.getName());
        author.setText(entity.getAuthor());
        intro.setText(NumberUtils.filterCharacter(entity.getBrief()));
        HttpFactory.getInstance().loadImg(entity.getImage_url(), bookIcon);
        ltSingleImgBook.setOnClickListener(new ReadsItemClickListener(this, entity, listener, position));
        // Layout params are reset on every bind because a recycled holder can move between
        // position 0 and other positions.
        if (position == 0) {
            ltBgDiscovery.setLayoutParams(getFristCardLayoutParams());
        } else {
            ltBgDiscovery.setLayoutParams(getCardLayoutParams());
        }
    }
}
