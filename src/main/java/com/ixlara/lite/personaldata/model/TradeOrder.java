/*
 * Plain mutable holder for an order number, a trade number and an integer trade day. Values are
 * read and written through getters and setters, with no checks.
 */
package com.ixlara.lite.personaldata.model;

public class TradeOrder {
	private String orderno;
	private String tradeno;
	private int trade_day;
	public String getOrderno() {
		return orderno;
	}
	public int getTrade_day() {
		return trade_day;
	}
	public String getTradeno() {
		return tradeno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public void setTrade_day(int trade_day) {
		this.trade_day = trade_day;
	}
	public void setTradeno(String tradeno) {
		this.tradeno = tradeno;
	}
	
}
