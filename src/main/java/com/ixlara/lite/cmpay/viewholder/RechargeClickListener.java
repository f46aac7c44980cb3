/*
 * Click handler for one recharge row: a click calls onCustomClick on the holder's base view,
 * passing the row's position as a decimal string.
 */
package com.ixlara.lite.cmpay.viewholder;

import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class RechargeClickListener extends OnRetryListener
{
  final RechargeViewHolder holder;
  final int position;

  RechargeClickListener(RechargeViewHolder holder, int position)
  {
    this.holder = holder;
    this.position = position;
  }

  public final void onClickEffective(View view)
  {
    this.holder.getBaseView().onCustomClick("" + this.position);
  }
}
