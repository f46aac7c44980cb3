/*
 * Row holder for NearBookAdapter. The constructor binds its views with ButterKnife, and setContent
 * fills them from one BookReadEntity and attaches the row's item-click and delete listeners, both
 * aimed at the given ReadView. A local book with no image URL gets a default cover, and its name
 * and upper-cased extension appear in localBookName and localBookType. Every other entry loads its
 * image through HttpFactory and blanks those two labels. Theme colours follow
 * IMReadApplication.isDarkTheme, which is read again on each bind.
 */
package com.ixlara.lite.personaldata.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookReadEntity;
import com.ixlara.lite.personaldata.view.ReadView;
import com.ixlara.lite.util.DateFormatUtil;
import com.ixlara.lite.util.ThemeColors;
import com.ixlara.lite.widget.BookCoverView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class NearBookAdapter$ViewHolder extends SwipeViewHolder {

    @Bind(R.id.img_book_cover)
    ImageView imgBookCover;
    //定制化的封面
    @Bind(R.id.book_cover_view)
    BookCoverView bookCoverView;

    @Bind(R.id.local_book_type)
    TextView localBookType;

    @Bind(R.id.local_book_name)
    TextView localBookName;

    @Bind(R.id.book_name)
    TextView bookName;
    @Bind(R.id.author)
    TextView author;
    @Bind(R.id.intro)
    TextView intro;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.lt_single_img_book)
    LinearLayout ltSingleImgBook;
    @Bind(R.id.smContentView)
    LinearLayout smContentView;
    @Bind(R.id.btDelete)
    TextView btDelete;
    @Bind(R.id.mater_rel)
    MaterialRippleLayout mater_rel;
    final NearBookAdapter adapter;

    public NearBookAdapter$ViewHolder(NearBookAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // ButterKnife.bind must fill every @Bind field before setContent runs; if the layout lacks
        // any bound id, the failure happens here.
        ButterKnife.bind(this, view);
    }

    public void setContent(final ReadView baseView, final BookReadEntity entity) {
        //夜间模式的条目背景
        if (IMReadApplication.isDarkTheme) {
            // Only the dark branch sets this background; in the light theme the row keeps whatever
            // background it already has.
            ltSingleImgBook.setBackgroundColor(Color.parseColor(ThemeColors.darkItemBackground));
        }

        bookName.setText(entity.getName());
        // getIsLocal() == 1 marks a local book; any other value takes the remote-image branch.
        if (entity.getIsLocal() == 1) {
            if (TextUtils.isEmpty(entity.getImage_url())) {
                localBookName.setText(entity.getName());
                // For example, an extension of "txt" is shown as "TXT".
                localBookType.setText(entity.getExtension().toUpperCase());
                imgBookCover.setImageResource(R.mipmap.ic_local_book_default_cover);
            } else {
                HttpFactory.getInstance().loadImg(entity.getImage_url(), imgBookCover);
                // The labels are cleared so that text left by a local entry bound earlier to this
                // recycled holder does not remain.
                localBookName.setText("");
                localBookType.setText("");
            }
        }else{
            HttpFactory.getInstance().loadImg(entity.getImage_url(), imgBookCover);
            localBookName.setText("");
            localBookType.setText("");
        }

        author.setText(entity.getAuthor());
        try {
            // The mark time is parsed with the pattern yyyy-MM-dd HH:mm:ss; on a ParseException
            // the stack trace is printed and the time view keeps its previous text.
            time.setText(DateFormatUtil.setTime(entity.getMark_time(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(entity.getChapter_name())) {
            intro.setText(NumberUtils.filterCharacter(entity.getChapter_name()));
        }

        // New listeners are created on every bind so each one captures the entity this holder
        // currently shows.
        ltSingleImgBook.setOnClickListener(new NearBookItemClickListener(this, baseView, entity));
        btDelete.setOnClickListener(new NearBookDeleteListener(this, baseView, entity));

        //波纹背景的颜色
        if (IMReadApplication.isDarkTheme) {
            mater_rel.setBackgroundColor(Color.parseColor(ThemeColors.darkRippleBackground));
        } else {
            mater_rel.setBackgroundColor(Color.parseColor(ThemeColors.lightRippleBackground));
        }
    }
}
