/*
 * Handles a tap on one recharge row: it reads the list entry at the stored position, copies its
 * description and product id onto the holder, then asks the holder's base view, cast to
 * PayAidouView, to start payment.
 */
package com.ixlara.lite.personaldata.viewholder;

import android.view.View;

import com.ixlara.lite.personaldata.view.PayAidouView;
import com.ixlara.lite.personaldata.model.NewAidouModel.SuccessBean.ContentBean;

final class AiDouClickListener implements View.OnClickListener {
        final AiDouViewHolder holder;
        final ContentBean bean;
        final int position;

        AiDouClickListener(AiDouViewHolder holder, ContentBean bean, int position) {
            this.holder = holder;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
            int fee = bean.getList().get(position).getFee();
            // The holder's price field receives the product description, not the present price.
            holder.price = bean.getList().get(position).getProductDesc();
            holder.productId = bean.getList().get(position).getProductId();
            String presentPrice = bean.getList().get(position).getPresentPrice();
            // Pay types 1 to 3 reach btnPay unchanged as its last argument; any other value makes
            // the tap do nothing.
            switch (bean.getPayType()) {
                case 1:
                    ((PayAidouView) holder.getBaseView()).btnPay(holder.price, holder.productId,presentPrice,fee,1);
                    break;
                case 2:
                    ((PayAidouView) holder.getBaseView()).btnPay(holder.price, holder.productId,presentPrice,fee,2);
                    break;
                case 3:
                    ((PayAidouView) holder.getBaseView()).btnPay(holder.price, holder.productId,presentPrice,fee,3);
                    break;
            }

        }
    }
