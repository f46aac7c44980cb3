/*
 * Shows one recharge option in a list. The constructor binds the four view fields through
 * ButterKnife, and setContent fills them from the entity at the given position. An entry whose
 * isClick is true is drawn in red; otherwise every label uses the font colour for the current
 * theme. Each setContent call attaches a new RechargeClickListener carrying that position, so taps
 * reach the base view's onCustomClick.
 */
package com.ixlara.lite.cmpay.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;
import com.ixlara.lite.bean.cm.CMPayReChargeEntity;

import java.util.ArrayList;

public class RechargeViewHolder extends BaseContentViewHolder
{
  @Bind(R.id.fee_Num)  TextView      feeNum;

  @Bind(R.id.recharge_img) TextView      rechargeImg;

  @Bind(R.id.recharge_rel) RelativeLayout rechargeRel;

  @Bind(R.id.fee_text)     TextView      feeText;

  public RechargeViewHolder(Context context, View view)
  {
    super(context, view);
    // Must run after super and before any setContent call, since setContent dereferences the bound
    // fields and would throw NullPointerException on an unbound holder.
    ButterKnife.bind(this, view);
  }

  public void setContent(ArrayList<CMPayReChargeEntity> list, int position)
  {
    // Concatenating with the empty string turns the recharge value into text, so a value of 50
    // shows as "50".
    this.feeNum.setText("" + list.get(position).getRecharge());
    if (list.get(position).isClick())
    {
      this.feeNum.setTextColor(getContext().getResources().getColor(R.color.base_red));
      this.feeText.setTextColor(getContext().getResources().getColor(R.color.base_red));
      this.rechargeImg.setTextColor(getContext().getResources().getColor(R.color.base_red));
    }
    else
    {
      // The theme flag is read on every bind, so rows drawn after a theme change pick up the
      // matching font colour.
      this.rechargeImg.setTextColor(IMReadApplication.isDarkTheme ? getContext().getResources().getColor(R.color.font_color_dark) : getContext().getResources().getColor(R.color.font_color));
      this.feeText.setTextColor(IMReadApplication.isDarkTheme ? getContext().getResources().getColor(R.color.font_color_dark) : getContext().getResources().getColor(R.color.font_color));
      this.feeNum.setTextColor(IMReadApplication.isDarkTheme ? getContext().getResources().getColor(R.color.font_color_dark) : getContext().getResources().getColor(R.color.font_color));
    }
    // Replacing the listener on each bind keeps the reported position equal to the row this holder
    // currently shows.
    this.rechargeRel.setOnClickListener(new RechargeClickListener(this, position));
  }
}
