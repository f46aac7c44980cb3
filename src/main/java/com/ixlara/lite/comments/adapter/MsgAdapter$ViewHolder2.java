/*
 * Fills a reply-message row from a MsgBean with an avatar, the sender name, the reply text and the
 * replied-to comment, the source title, a formatted time, and a background that shows read state.
 * Every colour is picked from IMReadApplication.isDarkTheme at bind time. Text resources come
 * through the owning MsgAdapter's mContext, so the holder must be built by that adapter. The
 * content area and the delete button each get a fresh listener on every bind, carrying this holder
 * and the bean.
 */
package com.ixlara.lite.comments.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.widget.RadianImage;
import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuLayout;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.comments.bean.MsgBean;
import com.ixlara.lite.comments.view.MsgView;
import com.ixlara.lite.util.DateFormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 收到的回复
 */
public class MsgAdapter$ViewHolder2 extends SwipeViewHolder {
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.name_des)
    TextView name_des;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.source)
    TextView source;
    @Bind(R.id.comments_context)
    TextView comments_context;
    @Bind(R.id.head_img)
    RadianImage head_img;
    @Bind(R.id.smContentView)
    LinearLayout smContentView;
    @Bind(R.id.info_ll)
    LinearLayout info_ll;
    @Bind(R.id.btDelete)
    TextView btDelete;
    @Bind(R.id.swipeMenuLayout)
    SwipeMenuLayout swipeMenuLayout;
    @Bind(R.id.mater_rel)
    MaterialRippleLayout mater_rel;
    /**
     * Owning adapter, read for its mContext on every bind.
     */
    final MsgAdapter adapter;

    public MsgAdapter$ViewHolder2(MsgAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Fills every @Bind field from the row view; setContent relies on all of them being set.
        ButterKnife.bind(this, view);
    }


    public void setContent(MsgView msgView, MsgBean msgBean, int position) {
        HttpFactory.getInstance().loadImg(msgBean.getImage_url(), head_img, R.mipmap.zan_deault);
        nickname.setText(msgBean.getUser_name());
        name_des.setText(adapter.mContext.getResources().getString(R.string.reply_your));
        // Fixes the reply text at exactly two lines whatever its length.
        info.setLines(2);
        // An empty or null reply shows the comments_del string instead of a blank line; the
        // comment text below gets the same fallback.
        if (TextUtils.isEmpty(msgBean.getReply_content())) {
            info.setText(adapter.mContext.getResources().getString(R.string.comments_del));
        } else {
            info.setText(msgBean.getReply_content());
        }
        if (IMReadApplication.isDarkTheme) {
            info.setTextColor(adapter.mContext.getResources().getColor(R.color.font_color_dark));
        } else {
            info.setTextColor(adapter.mContext.getResources().getColor(R.color.font_color));
        }

        // Builds the source label as the localized source prefix followed by the resource name in
        // 《》 brackets, so a name Foo gives prefix + 《Foo》.
        source.setText(adapter.mContext.getResources().getString(R.string.source) + "《" + msgBean.getResource_name() + "》");
        // The pattern tells DateFormatUtil.setTime how to parse create_time. If parsing throws
        // ParseException, the trace is printed and time keeps the text it already had.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time.setText(DateFormatUtil.setTime(msgBean.getCreate_time(), simpleDateFormat));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(msgBean.getContent())) {
            comments_context.setText(adapter.mContext.getResources().getString(R.string.comments_del));
        } else {
            comments_context.setText(msgBean.getContent());
        }
        if (IMReadApplication.isDarkTheme) {
            comments_context.setTextColor(adapter.mContext.getResources().getColor(R.color.font_color_dark));

        } else {
            comments_context.setTextColor(adapter.mContext.getResources().getColor(R.color.font_color));
        }
        // A new listener is set on each bind, so a recycled row always acts on the bean it now
        // shows.
        smContentView.setOnClickListener(new GotoCommentsListener2(this, msgBean));

        // A read value of 1 picks the unread background and 2 picks the normal one. Any other
        // value sets no background, leaving whatever the view had before.
        if (IMReadApplication.isDarkTheme) {
            if (msgBean.getRead() == 1) {
                smContentView.setBackgroundResource(R.color.comments_item_unread_bg_dark);
            } else if (msgBean.getRead() == 2) {
                smContentView.setBackgroundResource(R.color.dark_item_bg_color);
            }
        } else {
            if (msgBean.getRead() == 1) {
                smContentView.setBackgroundResource(R.color.comments_item_unread_bg_light);
            } else if (msgBean.getRead() == 2) {
                smContentView.setBackgroundResource(R.color.base_bg_white);
            }
        }
        if (IMReadApplication.isDarkTheme) {
            info_ll.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.base_bg_gray_dark));
            mater_rel.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.dark_red_del));
        } else {
            info_ll.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.base_bg_gray));
            mater_rel.setBackgroundColor(adapter.mContext.getResources().getColor(R.color.light_red_del));
        }

        // The position is captured at bind time and handed to the delete listener.
        btDelete.setOnClickListener(new NoPromptListener2(this, msgBean, position));
    }
}
