/*
 * Fills a comment row that also carries a reply block. Avatar, nickname, time, like count, body
 * text and like icon are handled the same way as in the single-comment row. An ExpandableTextView
 * shows the replied user name and reply content, or the comments_del string when the reply content
 * is blank. setContent2 runs on every bind of a recycled holder, so it resets the reply view's
 * background, size and text each time. The item's isCollapsed value is passed into the reply view,
 * and a CollapseStateListener built with this holder and the item is registered on it. Click
 * listeners go on the body text and on the like area.
 */
package com.ixlara.lite.comments.adapter;

import android.graphics.Color;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixlara.lite.widget.ExpandableTextView;
import com.ixlara.lite.widget.autofit.AutofitTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CommentsAdapter$ViewHolder2 extends SwipeViewHolder {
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
     * Shows the reply block; its height switches per item between a fixed dimension and
     * wrap_content.
     */
    @Bind(R.id.expandable_text)
    ExpandableTextView expandable_text;
    /**
     * Only its text color is set here, and only on the blank-reply branch.
     */
    @Bind(R.id.id_source_textview)
    TextView id_source_textview;


    /**
     * Owning adapter; its mContext is used for all resource lookups in setContent2.
     */
    final CommentsAdapter adapter;

    public CommentsAdapter$ViewHolder2(CommentsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public void setContent2(CommentsView mBaseView, final CommentsBean.ContentBean dataModel, final int pos) {

        HttpFactory.getInstance().loadImg(dataModel.getImage_url(), head_img, R.mipmap.left_def_touxiang);
        nickname.setText(TextUtils.isEmpty(dataModel.getUser_name()) ? adapter.mContext.getResources().getString(R.string.personal_nickname) : dataModel.getUser_name());

        try {
            // On ParseException only the stack trace is printed and the time view keeps its
            // earlier text.
            time.setText(DateFormatUtil.setTime(dataModel.getCreate_time(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Same display rule as the single-comment row: 0 gives an empty label, 100000 gives
        // 99999+, and 7 gives 7.
        int great_num = dataModel.getGreat_num();
        if (great_num == 0) {
            zan_num.setText("");
        } else if (great_num > 99999) {
            zan_num.setText("99999+");
        } else {
            zan_num.setText(String.valueOf(great_num));
        }

        // The reply background follows the theme flag on every bind, not just on first creation.
        if (IMReadApplication.isDarkTheme) {
            expandable_text.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.base_bg_gray_dark));
        } else {
            expandable_text.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.base_bg_gray));
        }
        // Reply content made only of whitespace counts as empty once trimmed. In that case the
        // block is forced to full width and to the comments_no_data_height dimension, and it shows
        // comments_del.
        if (TextUtils.isEmpty(dataModel.getReply_content().trim())) {
            // The cast to LinearLayout.LayoutParams means expandable_text must sit directly inside
            // a LinearLayout in layout_comments_item2.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) expandable_text.getLayoutParams();
            layoutParams.height = (int) adapter.mContext.getResources().getDimension(R.dimen.comments_no_data_height);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            expandable_text.setLayoutParams(layoutParams);
            expandable_text.setText(adapter.mContext.getResources().getString(R.string.comments_del));
            if (IMReadApplication.isDarkTheme) {
                id_source_textview.setTextColor(adapter.mContext.getResources().getColor(R.color.font_color_dark));
            } else {
                id_source_textview.setTextColor(adapter.mContext.getResources().getColor(R.color.font_color));
            }
        } else {
            // Height goes back to wrap_content because a recycled holder may still carry the fixed
            // height set for a blank-reply item.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) expandable_text.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            expandable_text.setLayoutParams(layoutParams);
            // The text is the trimmed reply user name, three spaces, then the trimmed reply
            // content. The name's trimmed length is passed as well, e.g. 3 for "Ann", together
            // with the item's collapsed flag.
            String replyContent = dataModel.getReply_user_name().trim() + "   " + dataModel.getReply_content().trim();
            expandable_text.setText(replyContent.toString(), dataModel.isCollapsed(), dataModel.getReply_user_name().trim().length());
        }

        // When checked is 0, the body shows comments_no_audit in a fixed literal color and the
        // like icon and count are hidden. Otherwise the trimmed content is shown in the theme font
        // color with both made visible.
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
        // Unlike the single-comment row, this listener is attached to the body text rather than to
        // the row background.
        comments_context.setOnClickListener(new PopClickListener2(this, dataModel, pos));

        // When is_great is 1, the selected icon and color are used in both themes. Otherwise the
        // icon and count color follow the dark-theme flag.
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

        // The like listener receives the same item and position as the body listener.
        zan_rel.setOnClickListener(new ZanClickListener2(this, dataModel, pos));

        // Registered after setText, so the collapsed flag passed above comes from the same item
        // this listener holds.
        expandable_text.setListener(new CollapseStateListener(this, dataModel));

    }

}
