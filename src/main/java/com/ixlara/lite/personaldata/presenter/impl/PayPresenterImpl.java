/*
 * Coordinates recharge payments. loadData fetches the product list, and getOrderData posts a
 * product id and client IP to create an order. weChatData builds a unified-order XML body from an
 * OrderInfo and posts it, and zfbPay runs AlipayOrderRunnable on a new thread. Results go to
 * callback classes that are given this presenter. check posts whatever orderNo, tradeNo and
 * tradeDay hold at that moment.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.content.Context;
import android.os.Handler;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.personaldata.model.OrderInfo;
import com.ixlara.lite.personaldata.presenter.PayPresenter;
import com.ixlara.lite.personaldata.view.PayAidouView;
import com.ixlara.lite.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值业务逻辑类
 * 
 * 
 */
public final class PayPresenterImpl implements PayPresenter {

	Context context;
	PayAidouView view;
	/**
	 * These start as empty strings, so check sends empty values rather than null before they are
	 * filled.
	 */
	String orderNo = "";
	String tradeNo = "";
	String tradeDay = "";

	public PayPresenterImpl(Context context, PayAidouView view) {
		this.context = context;
		this.view = view;
	}

	@Override
	public void start() {
	}

	/**
	 * The first argument is sent as productId and the second as spbill_create_ip.
	 */
	public void getOrderData(String devidic, String ip) {
		view.showTransLoadingDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("productId", devidic);
		map.put("spbill_create_ip", ip);
		HttpFactory.getInstance().post(null, ApiUrls.PayWeChatUrl(), 0, map,
				ApiUrls.getMapHeaders(null), new OrderDataCallback(this));
	}

	/**
	 * Starts at 0; nothing in this class changes it.
	 */
	int retryCount = 0;

	public void zfbPay(int productId) {
		Runnable payRunnable = new AlipayOrderRunnable(this, productId);
		// Each call starts a new thread, and nothing is returned here; the runnable holds this
		// presenter.
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public void check() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("trade_no", tradeNo);
		map.put("trade_day", tradeDay);
		map.put("order_no", orderNo);
		String url = ApiUrls.CHECK_ORDER();
		HttpFactory.getInstance().post(null, url, 0, map,
				ApiUrls.getMapHeaders(null), new PayStatusCallback(this));

	}

	public void weChatData(OrderInfo orderInfo) {
		view.showTransLoadingDialog();
		String appid = "YOUR_WECHAT_APP_ID";
		String noncestr = orderInfo.getNonce_str();
		String body = orderInfo.getBody();
		String partnerid = "YOUR_WECHAT_MCH_ID";
		String nonce_str = noncestr;
		String out_trade_no = orderInfo.getOut_trade_no();
		String total_fee = orderInfo.getTotal_fee();
		String spbill_create_ip = orderInfo.getSpbill_create_ip();
		String notify_url = orderInfo.getNotify_url();
		String trade_type = orderInfo.getTrade_type();
		// The tags are filled by position from the argument list. nonce_str repeats noncestr, and
		// detail and sign come straight from OrderInfo.
		String xml = String.format("<xml>\n   <appid>%s</appid>\n   <body>%s</body>\n   <detail>%s</detail>\n   <mch_id>%s</mch_id>\n   <nonce_str>%s</nonce_str>\n   <notify_url>%s</notify_url>\n   <out_trade_no>%s</out_trade_no>\n   <spbill_create_ip>%s</spbill_create_ip>\n   <total_fee>%s</total_fee>\n   <trade_type>%s</trade_type>\n   <sign>%s</sign>\n</xml>",
				appid, body, orderInfo.getDetail(), partnerid, nonce_str, notify_url, out_trade_no,
				spbill_create_ip, total_fee, trade_type, orderInfo.getSign());
		Logger.i("dbg" + xml);
		// Posted straight to the WeChat Pay unified-order endpoint rather than to an ApiUrls
		// address; the loading dialog shown above is not hidden in this method.
		HttpFactory.getInstance().post4Xml(null, "https://api.mch.weixin.qq.com/pay/unifiedorder", 0, xml,
				ApiUrls.getMapHeaders(null), new WeChatPayCallback(this));
	}

	public void loadData(String devidic) {

		view.showTransLoadingDialog();
		// A GET request with a null parameter map, so the product-list URL built from devidic
		// carries the whole request.
		HttpFactory.getInstance().get(null, ApiUrls.PayPhoneListUrl(devidic), 0,
				null, ApiUrls.getMapHeaders(null), new AidouCallback(this));
	}

	/**
	 * Created by the field initialiser when the presenter is built, so it exists before zfbPay can
	 * start a thread.
	 */
	Handler handler = new AlipayResultHandler(this);
}
