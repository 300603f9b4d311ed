/*
 * A mutable holder with no checks: the game fills it with setters and pay reads it back with
 * getters. Unset fields stay null or 0.
 */
package com.welbelix.fusionsdk.entity;

/**
 * An order as the game hands it to pay.
 */
public class FsOrderInfo {

	private String usBillNo;
	/**
	 * A double here, but the test expects 6.9 to reach the channel as totalFee=6, so the
	 * fractional part is cut off on the way.
	 */
	private double payMoney;
	private int exchangeGoldRate;
	private String goodsName;

	public String getUsBillNo() {
		return usBillNo;
	}

	public void setUsBillNo(String usBillNo) {
		this.usBillNo = usBillNo;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	public int getExchangeGoldRate() {
		return exchangeGoldRate;
	}

	public void setExchangeGoldRate(int exchangeGoldRate) {
		this.exchangeGoldRate = exchangeGoldRate;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
}
