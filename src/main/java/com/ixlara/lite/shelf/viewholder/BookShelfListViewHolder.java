/*
 * Fills one list row of the bookshelf from the BookShelfEntity held by the base holder: cover
 * image, title, a subtitle showing the last chapter or else the author, a reading percentage as
 * text and as a bar, the selection checkbox and a download progress bar. Books still being
 * imported (isTemp non-zero) show loading overlays and the loading string in place of the title.
 * As with the card layout, setEntity must come before setContent, which registers the click target
 * and cover view last.
 */
package com.ixlara.lite.shelf.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.util.BlockViewFactory;
import com.ixlara.lite.widget.BookCoverView;
import com.ixlara.lite.widget.LoadingTextView;
import com.ixlara.lite.widget.NightImageView;
import com.ixlara.lite.widget.VerticalProgressBar;

import java.text.DecimalFormat;

public class BookShelfListViewHolder extends BookShelfStyleViewHolder {


    @Bind(R.id.img_book_cover)
    NightImageView imgBookCover;
    @Bind(R.id.book_cover_view)
    BookCoverView bookCoverView;
    @Bind(R.id.down_progress)
    VerticalProgressBar downProgress;
    @Bind(R.id.local_book_type)
    TextView localBookType;
    @Bind(R.id.local_book_name)
    TextView localBookName;
    @Bind(R.id.lt_loading_cover)
    ImageView ltLoadingCover;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.lt_loading_txt)
    ImageView ltLoadingTxt;
    @Bind(R.id.book_name)
    TextView bookName;
    @Bind(R.id.author)
    TextView author;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.progress_txt)
    TextView progressTxt;
    @Bind(R.id.lt_base_book)
    LinearLayout ltBaseBook;
    @Bind(R.id.lt_card_view)
    CardView ltCardView;
    @Bind(R.id.local_book_loading)
    LoadingTextView localBookLoading;

    public BookShelfListViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * All values come from getEntity(); position is not read.
     */
    public void setContent(int position) {
        BlockViewFactory.getInstance().setCardViewBackgourndColor(ltCardView);
        localBookName.setTextColor(IMReadApplication.isDarkTheme ?
                getContext().getResources().getColor(R.color.font_color_dark) : getContext().getResources().getColor(R.color.font_color));
        localBookType.setTextColor(IMReadApplication.isDarkTheme ?
                getContext().getResources().getColor(R.color.base_white_dark) : getContext().getResources().getColor(R.color.base_white));

        // isLocal 1 loads with the local default cover as a placeholder.
        if (getEntity().getIsLocal() == 1){
            HttpFactory.getInstance().loadImg(getEntity().getImage_url(),imgBookCover, R.mipmap.ic_local_book_default_cover);
        }else{
            HttpFactory.getInstance().loadImg(getEntity().getImage_url(),imgBookCover);
        }

        // In the loading state the title line shows the loading string in the light colour and the
        // cover label is emptied.
        if (getEntity().getIsTemp() != 0){  //是否加载本地书籍
            ltLoadingCover.setVisibility(View.VISIBLE);
            ltLoadingTxt.setVisibility(View.VISIBLE);
            bookName.setTextColor(IMReadApplication.isDarkTheme ? getContext().getResources().getColor(R.color.base_white_dark) : getContext().getResources().getColor(R.color.base_white));
            bookName.setText(getContext().getString(R.string.loading_local_book));
            localBookLoading.setLoading(true);
            localBookName.setText("");
        }else{
            ltLoadingCover.setVisibility(View.GONE);
            ltLoadingTxt.setVisibility(View.GONE);

            // The title colour is set back here because the loading branch may have changed it on
            // a recycled row.
            bookName.setTextColor(IMReadApplication.isDarkTheme ? getContext().getResources().getColor(R.color.font_color_dark) : getContext().getResources().getColor(R.color.font_color));
            bookName.setText(getEntity().getName());

            localBookLoading.setLoading(false);
            // With no cover url the cover itself carries the name and the upper-cased extension;
            // getExtension must be non-null here.
            if (TextUtils.isEmpty(getEntity().getImage_url())){
                localBookName.setText(getEntity().getName());
                localBookType.setText(getEntity().getExtension().toUpperCase());
            }else{
                localBookName.setText("");
                localBookType.setText("");
            }


        }
        author.setTextColor(IMReadApplication.isDarkTheme ?
                getContext().getResources().getColor(R.color.font_tip_color_dark) : getContext().getResources().getColor(R.color.font_tip_color));
        progressTxt.setTextColor(IMReadApplication.isDarkTheme ?
                getContext().getResources().getColor(R.color.font_tip_color_dark) : getContext().getResources().getColor(R.color.font_tip_color));

        // A saved chapter name, passed through NumberUtils.filterCharacter, takes priority over
        // the author.
        if (TextUtils.isEmpty(getEntity().getChapter_name())){
            author.setText(getEntity().getAuthor());
        }else{
            author.setText(NumberUtils.filterCharacter(getEntity().getChapter_name()));
        }
        double count = getEntity().getCount();
        double playOrder = getEntity().getPlayorder();
        double percent = playOrder / count * 100;

        // playorder 0 means no chapter read yet, so the new-book string is shown instead of 0%.
        if (playOrder == 0){
            progressTxt.setText(getContext().getResources().getString(R.string.bookshelf_newbook));
        }else{
            // Keeps tiny progress visible: playorder 1 of count 2000 is 0.05%, shown as "0.1%"
            // rather than "0.0%".
            if (playOrder >= 1 && percent < 0.1){
                progressTxt.setText("0.1%");
            }else if (percent > 99){
                progressTxt.setText(getContext().getResources().getString(R.string.bookshelf_reader_ok));
            }else{
                // One decimal place: 45 of 120 gives 37.5, shown as "37.5%".
                DecimalFormat df = new DecimalFormat("#0.0");
                progressTxt.setText(df.format(percent)+"%");
            }
        }
        // The bar takes the truncated value, so 37.5 becomes 37.
        progressbar.setProgress((int) percent);

        checkbox.setVisibility(getEntity().isCheckShow() ? View.VISIBLE : View.GONE);
        checkbox.setChecked(getEntity().isCheck());
        int progress = getEntity().getDownloadProgressbar();

        // Unlike the card holder, visibility is set unconditionally and the progress value is
        // written even when the bar is hidden.
        if (progress > 0 && progress  < 100 ){
            downProgress.setVisibility(View.VISIBLE);
        }else{
            downProgress.setVisibility(View.GONE);
        }
        downProgress.setProgress(getEntity().getDownloadProgressbar());
        setClickView(ltBaseBook);
        setBookCoverView(bookCoverView);

    }



}
