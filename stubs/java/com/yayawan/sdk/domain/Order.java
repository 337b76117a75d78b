/* Stand-in for the YayaWan channel SDK: an order to bill. */
package com.yayawan.sdk.domain;

public class Order {
	public String billNo;
	public String goods;
	public long money;
	public String ext;

	public Order(String billNo, String goods, long money, String ext) {
		this.billNo = billNo;
		this.goods = goods;
		this.money = money;
		this.ext = ext;
	}
}
