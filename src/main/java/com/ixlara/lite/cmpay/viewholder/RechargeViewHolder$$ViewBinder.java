/*
 * Fills and clears the four view fields of RechargeViewHolder. bind looks up each required view by
 * id in the source, casts it to the field's type and stores it. unbind sets every field back to
 * null.
 */
package com.ixlara.lite.cmpay.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlara.lite.R;

public class RechargeViewHolder$$ViewBinder<T extends RechargeViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // The quoted field name is only used in the error that ButterKnife raises when the id is
    // missing from the layout or the view has the wrong type.
    holder.rechargeRel = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.recharge_rel, "field 'rechargeRel'"), R.id.recharge_rel, "field 'rechargeRel'"));
    holder.feeNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.fee_Num, "field 'feeNum'"), R.id.fee_Num, "field 'feeNum'"));
    holder.rechargeImg = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.recharge_img, "field 'rechargeImg'"), R.id.recharge_img, "field 'rechargeImg'"));
    holder.feeText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.fee_text, "field 'feeText'"), R.id.fee_text, "field 'feeText'"));
  }

  public void unbind(T holder)
  {
    // After unbind, any use of the holder's view fields sees null.
    holder.rechargeRel = null;
    holder.feeNum = null;
    holder.rechargeImg = null;
    holder.feeText = null;
  }
}
