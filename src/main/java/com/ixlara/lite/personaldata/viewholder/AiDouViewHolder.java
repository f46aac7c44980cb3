/*
 * Shows one recharge option in a list. setContent writes the entry's present price, description
 * and fee into the bound views, picks text colours by theme, attaches an AiDouClickListener for
 * the same bean and position, and adds a bottom margin under the last entry. The price and
 * productId fields are left for that listener to fill when the row is tapped.
 */
package com.ixlara.lite.personaldata.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;
import com.ixlara.lite.personaldata.model.NewAidouModel.SuccessBean.ContentBean;
import com.ixlara.reader.autoread.ReaderUtils;

public class AiDouViewHolder extends BaseContentViewHolder {

    @Bind(R.id.icon_aidou)
    ImageView iconAidou;
    @Bind(R.id.fee_Num)
    TextView feeNum;
    @Bind(R.id.aidou_img)
    TextView aidouImg;
    @Bind(R.id.button_recharge)
    TextView buttonRecharge;
    @Bind(R.id.aidou_rel)
    RelativeLayout aidouRel;

    @Bind(R.id.ltBg)
    LinearLayout ltBg;

    /**
     * Written by AiDouClickListener on each tap, through package access.
     */
    String price;
    int productId;

    public AiDouViewHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);
    }

    public void setContent(final ContentBean bean, final int position) {
        setContentRecycleprice(bean, position);
        aidouRel.setOnClickListener(new AiDouClickListener(this,bean,position));

        // Only the last entry gets the 8dp bottom margin: with five entries, position 4 matches
        // size - 1.
        if (bean.getList().size() - 1 == position) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ltBg.getLayoutParams();
            lp.bottomMargin = ReaderUtils.dip2px(ltBg.getContext(), 8f);
            // requestLayout makes the changed margin take effect on the next layout pass.
            ltBg.requestLayout();
        }
    }

    public void setContentRecycleprice(ContentBean bean, final int position) {
        setPriceOne(bean, position);
    }

    private void setPriceOne(ContentBean bean, final int position) {
        String presentPrice = bean.getList().get(position).getPresentPrice();
        Logger.e("alice:"+presentPrice);
        // A null or empty present price hides this text view instead of showing blank text.
        if (!TextUtils.isEmpty(presentPrice)) {
            aidouImg.setText(presentPrice);
        } else {
            aidouImg.setVisibility(View.GONE);
        }
        feeNum.setText(bean.getList().get(position).getProductDesc()); //自定义的数量aidou
        feeNum.setTextColor(IMReadApplication.isDarkTheme?getContext().getResources().getColor(R.color.font_color_dark):getContext().getResources().getColor(R.color.font_color));
        aidouImg.setTextColor(IMReadApplication.isDarkTheme?getContext().getResources().getColor(R.color.font_color_dark):getContext().getResources().getColor(R.color.font_color));
        // The fee is divided by 100 with integer division and followed by a localized currency
        // string, so a fee of 600 is shown as 6 plus that string.
        buttonRecharge.setText(bean.getList().get(position).getFee() / 100 + buttonRecharge.getContext().getResources().getString(R.string.aidou_adapter_rmb));//rmb
    }
}
