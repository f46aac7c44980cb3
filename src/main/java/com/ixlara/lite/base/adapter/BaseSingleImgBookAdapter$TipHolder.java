/*
 * Fills one recommendation tip row from the holder's content entity once the constructor has bound
 * its views. The entity's name becomes the title and its recommend words the description. Its
 * brief, when it holds a valid hex colour, becomes the title's background. The description colour
 * follows the application-wide dark-theme flag.
 */
package com.ixlara.lite.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;
import com.ixlara.lite.widget.MixtureTextView;

/**
 * 显示。。。推荐语。。
 *
 */
public class BaseSingleImgBookAdapter$TipHolder extends BaseContentViewHolder {
    @Bind(R.id.recommend_title)
    TextView recommendTitle;
    @Bind(R.id.recommend_desc)
    MixtureTextView recommendDesc;
    @Bind(R.id.lt_recommend_bg)
    RelativeLayout ltRecommendBg;

    BaseSingleImgBookAdapter adapter;


    public BaseSingleImgBookAdapter$TipHolder(BaseSingleImgBookAdapter adapter, Context context, View itemView) {
        super(context, itemView);
        this.adapter = adapter;
        // Runs after super so the item view is in place. It fills the @Bind fields, which stay
        // null until then.
        ButterKnife.bind(this, itemView);
    }


    public void setContent() {
        /**
         * Recommend_words
         * icon_color
         * icon_word
         */

        ltRecommendBg.setPadding(0, getMargin4DP(), 0, getMargin4DP());
        // Asks the container to lay out again with the new top and bottom padding.
        ltRecommendBg.requestLayout();

        recommendTitle.setText(getContentEntity().getName());
        // A single leading space is put before the recommend words.
        recommendDesc.setText(" " + getContentEntity().getRecommend_words());

        if (!TextUtils.isEmpty(getContentEntity().getBrief())) {
            // Only 6 or 8 characters are tried, matching the RRGGBB and AARRGGBB forms
            // Color.parseColor accepts. For example, a brief of FF8800 becomes #FF8800. Any other
            // length, or text that makes parseColor throw, leaves the background as it was.
            if (getContentEntity().getBrief().length() == 6 || getContentEntity().getBrief().length() == 8) {
                try {
                    recommendTitle.setBackgroundColor(Color.parseColor("#" + getContentEntity().getBrief()));
                } catch (IllegalArgumentException e) {
                    // keep the default background
                }
            }
        }

        // The static flag is read on every setContent call, so a theme change shows on the next
        // bind.
        if (IMReadApplication.isDarkTheme) {
            recommendDesc.setTextColor(this.getContext().getResources().getColor(R.color.font_tip_color_dark));
        } else {
            recommendDesc.setTextColor(this.getContext().getResources().getColor(R.color.font_tip_color));
        }
    }
}
