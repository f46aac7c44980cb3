/*
 * Callbacks between payment logic and its view: listing ContentBean entries, starting a payment
 * with price, id, channel and position, and receiving an OrderInfo. It also records a chosen price
 * and accepts an untyped payment response; AiDouAdapter passes it to each row.
 */
package com.ixlara.lite.personaldata.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.personaldata.model.NewAidouModel.SuccessBean.ContentBean;
import com.ixlara.lite.personaldata.model.OrderInfo;

import java.util.List;

public interface PayAidouView extends BookContentView {
    void showDataList(List<ContentBean> mList, int position);

    void btnPay(String price, int dataid, String wd, int netChannel, int dataposition);

    void payOrder(OrderInfo orderInfo);

    void selectPrice(int position, int price);

    void returnWeChatPayData(Object msg);
}
