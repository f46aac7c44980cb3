/*
 * Fills one comment row from a CommentsBean.ContentBean: avatar, nickname, time, like count, body
 * text and like icon. Colors depend on the app-wide dark-theme flag and on the item's checked and
 * is_great values. The creating adapter supplies the Context for every resource lookup, and
 * ButterKnife fills the annotated fields in the constructor. setContent1 runs on every bind of a
 * recycled holder, so each branch sets visibility, text and color explicitly to overwrite whatever
 * the previous item left behind. It ends by attaching listeners to the row background and the like
 * area.
 */
package com.ixlara.lite.comments.adapter;

import android.graphics.Color;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.comments.bean.CommentsBean;
import com.ixlara.lite.comments.view.CommentsView;
import com.ixlara.lite.util.DateFormatUtil;
import com.ixlara.lite.widget.autofit.AutofitTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CommentsAdapter$ViewHolder1 extends SwipeViewHolder {
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.zan_num)
    TextView zan_num;
    @Bind(R.id.comments_context)
    AutofitTextView comments_context;
    @Bind(R.id.head_img)
    ImageView head_img;
    @Bind(R.id.zan_img)
    ImageView zan_img;
    @Bind(R.id.item_bg)
    LinearLayout item_bg;
    @Bind(R.id.zan_rel)
    RelativeLayout zan_rel;


    /**
     * Owning adapter; its mContext is used for every string, color and drawable lookup in
     * setContent1.
     */
    final CommentsAdapter adapter;

    public CommentsAdapter$ViewHolder1(CommentsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Must run after adapter is assigned and before setContent1, which reads the bound fields.
        ButterKnife.bind(this, itemView);
    }

    public void setContent1(CommentsView mBaseView, final CommentsBean.ContentBean dataModel, final int pos) {

        HttpFactory.getInstance().loadImg(dataModel.getImage_url(), head_img, R.mipmap.left_def_touxiang);
        // Uses the personal_nickname string when the user name is null or empty.
        nickname.setText(TextUtils.isEmpty(dataModel.getUser_name()) ? adapter.mContext.getResources().getString(R.string.personal_nickname) : dataModel.getUser_name());

        try {
            // The create time is formatted through DateFormatUtil with this pattern; on
            // ParseException only the stack trace is printed and the time view is left unchanged.
            time.setText(DateFormatUtil.setTime(dataModel.getCreate_time(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Zero likes shows an empty label instead of 0, and counts above 99999 are capped. For
        // example, 150000 shows 99999+ while 42 shows 42.
        int great_num = dataModel.getGreat_num();
        if (great_num == 0) {
            zan_num.setText("");
        } else if (great_num > 99999) {
            zan_num.setText("99999+");
        } else {
            zan_num.setText(String.valueOf(great_num));
        }

        // When checked is 0, the body shows the comments_no_audit string in a fixed literal color
        // that ignores the theme, and the like icon and count are hidden. Any other value shows
        // the trimmed content in the theme font color and makes both visible again.
        if (dataModel.getChecked() == 0) {
            comments_context.setText(adapter.mContext.getResources().getString(R.string.comments_no_audit));
            comments_context.setTextColor(Color.parseColor("#cc6a08"));
            zan_img.setVisibility(View.GONE);
            zan_num.setVisibility(View.GONE);
        } else {
            zan_img.setVisibility(View.VISIBLE);
            zan_num.setVisibility(View.VISIBLE);
            String content = dataModel.getContent();
            comments_context.setText(content.toString().trim());
            if (IMReadApplication.isDarkTheme) {
                comments_context.setTextColor(adapter.mContext.getResources().getColor(R.color.font_color_dark));
            } else {
                comments_context.setTextColor(adapter.mContext.getResources().getColor(R.color.font_color));
            }
        }
        // The listener is built with this holder, the item and its position as of this bind.
        item_bg.setOnClickListener(new PopClickListener1(this, dataModel, pos));


        // When is_great is 1, the selected hand icon and the auto_reader_selected_color are used
        // in either theme. Otherwise the icon and count color follow the dark-theme flag.
        if (dataModel.getIs_great() == 1) {
            VectorDrawableCompat vdc = null;
            vdc = VectorDrawableCompat.create(adapter.mContext.getResources(), R.drawable.ic_hand_good_selected, null);
            zan_img.setImageDrawable(vdc);
            zan_num.setTextColor(adapter.mContext.getResources().getColor(R.color.auto_reader_selected_color));
        } else {
            if (IMReadApplication.isDarkTheme) {
                VectorDrawableCompat vdc = null;
                vdc = VectorDrawableCompat.create(adapter.mContext.getResources(), R.drawable.ic_hand_good_dark, null);
                zan_img.setImageDrawable(vdc);
                zan_num.setTextColor(adapter.mContext.getResources().getColor(R.color.font_tip_color_dark));
            } else {
                VectorDrawableCompat vdc = null;
                vdc = VectorDrawableCompat.create(adapter.mContext.getResources(), R.drawable.ic_hand_good, null);
                zan_img.setImageDrawable(vdc);
                zan_num.setTextColor(adapter.mContext.getResources().getColor(R.color.font_tip_color));
            }
        }


        // The like area gets its own listener with the same item and position.
        zan_rel.setOnClickListener(new ZanClickListener1(this, dataModel, pos));

    }
}
