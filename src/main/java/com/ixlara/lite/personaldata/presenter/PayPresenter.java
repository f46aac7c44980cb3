/*
 * Contract for payment: load a product list, create an order, pay by product id, check, and pass
 * an OrderInfo on for WeChat payment.
 */
package com.ixlara.lite.personaldata.presenter;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.personaldata.model.OrderInfo;

public interface PayPresenter extends Startable {

	void getOrderData(String appid, String spbill_create_ip);

	void loadData(String devidic);

	void zfbPay(int productId);

	void weChatData(OrderInfo orderInfo);
}
