/*
 * Fills one grid card of the bookshelf from the BookShelfEntity stored in the base holder: theme
 * colours, cover image, a loading overlay for books still being imported, the selection checkbox,
 * a download progress bar and a reading progress bar. setEntity must be called before setContent,
 * which ends by registering the row's click target and cover view with the base class.
 */
package com.ixlara.lite.shelf.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.util.BlockViewFactory;
import com.ixlara.lite.widget.BookCoverView;
import com.ixlara.lite.widget.LoadingTextView;
import com.ixlara.lite.widget.NightImageView;
import com.ixlara.lite.widget.VerticalProgressBar;

public class BookShelfCardViewHolder extends BookShelfStyleViewHolder {


    @Bind(R.id.img_book_cover)
    NightImageView imgBookCover;
    @Bind(R.id.book_cover_view)
    BookCoverView bookCoverView;
    @Bind(R.id.down_progress)
    VerticalProgressBar downProgress;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.local_book_type)
    TextView localBookType;
    @Bind(R.id.lt_loading_cover)
    ImageView ltLoadingCover;
    @Bind(R.id.local_book_name)
    TextView localBookName;
    @Bind(R.id.local_book_loading)
    LoadingTextView localBookLoading;
    @Bind(R.id.lt_base_book)
    RelativeLayout ltBaseBook;
    @Bind(R.id.lt_card_view)
    CardView ltCardView;

    /**
     * The annotated fields are filled from itemView here, so they are only usable after
     * construction.
     */
    public BookShelfCardViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reads everything from getEntity(); a null entity makes the first getter throw. position is
     * not read.
     */
    public void setContent(int position) {

        // Colours are reset on every bind because a recycled row may have been drawn under the
        // other theme.
        BlockViewFactory.getInstance().setCardViewBackgourndColor(ltCardView);
        localBookName.setTextColor(IMReadApplication.isDarkTheme ?
                getContext().getResources().getColor(R.color.font_color_dark) : getContext().getResources().getColor(R.color.font_color));
        localBookType.setTextColor(IMReadApplication.isDarkTheme ?
                getContext().getResources().getColor(R.color.base_white_dark) : getContext().getResources().getColor(R.color.base_white));

        // Local books (isLocal 1) get the default local cover as a placeholder; other books load
        // without one.
        if (getEntity().getIsLocal() == 1){
            Logger.e("local %s %s",getEntity().getName(),getEntity().getImage_url());
            HttpFactory.getInstance().loadImg(getEntity().getImage_url(),imgBookCover, R.mipmap.ic_local_book_default_cover);
        }else{
            Logger.e("net %s %s",getEntity().getName(),getEntity().getImage_url());
            HttpFactory.getInstance().loadImg(getEntity().getImage_url(),imgBookCover);
        }

        // Any non-zero isTemp shows the overlay and the animated loading text, replaces the name
        // with the loading string and clears the type label.
        if (getEntity().getIsTemp() != 0){  //是否加载本地书籍
            ltLoadingCover.setVisibility(View.VISIBLE);
            localBookName.setTextColor(IMReadApplication.isDarkTheme ? getContext().getResources().getColor(R.color.base_white_dark) : getContext().getResources().getColor(R.color.base_white));
            localBookName.setText(getContext().getResources().getString(R.string.loading_local_book));
            localBookLoading.setLoading(true);
            localBookLoading.setVisibility(View.VISIBLE);
            localBookType.setText("");
        }else{

            ltLoadingCover.setVisibility(View.GONE);
            localBookLoading.setLoading(false);
            localBookLoading.setVisibility(View.GONE);

            // Without a cover url the card prints the name and the upper-cased extension itself,
            // so "txt" shows as "TXT"; getExtension must be non-null here.
            if (TextUtils.isEmpty(getEntity().getImage_url())){
                localBookName.setText(getEntity().getName());
                localBookType.setText(getEntity().getExtension().toUpperCase());
            }else{
                localBookType.setText("");
                localBookName.setText("");
            }

        }
        checkbox.setVisibility(getEntity().isCheckShow() ? View.VISIBLE : View.GONE);
        checkbox.setChecked(getEntity().isCheck());

        // Only values 1 to 99 show the vertical bar; 0 and 100 hide it. Visibility is changed only
        // when it differs from the target.
        int progress = getEntity().getDownloadProgressbar();
        if (progress > 0 && progress < 100){
            downProgress.setProgress(getEntity().getDownloadProgressbar());
            if (downProgress.getVisibility() == View.GONE) {
                downProgress.setVisibility(View.VISIBLE);
            }

        }else{
            if (downProgress.getVisibility() == View.VISIBLE) {
                downProgress.setVisibility(View.GONE);
            }
        }

        // Reading progress as a percentage of chapters: playorder 30 of count 120 gives 25. With
        // count 0 and playorder 0 the division gives NaN, which the int cast turns into 0.
        double count = getEntity().getCount();
        double playOrder = getEntity().getPlayorder();
        double percent = playOrder / count * 100;
        progressbar.setProgress((int) percent);

        // Lets getClickView and getBookCoverView return this row's views; both stay null until the
        // first setContent.
        setClickView(ltBaseBook);
        setBookCoverView(bookCoverView);


    }




}
