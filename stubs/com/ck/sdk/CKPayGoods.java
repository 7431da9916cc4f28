// Stand-in for the union SDK (the host program that loads this plug-in): the goods the game sells.
package com.ck.sdk;

public class CKPayGoods {
	private String price;
	private String goodsName;
	private String goodsid;
	private String orderId;

	public String getPrice() { return price; }
	public void setPrice(String price) { this.price = price; }
	public String getGoodsName() { return goodsName; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public String getGoodsid() { return goodsid; }
	public void setGoodsid(String goodsid) { this.goodsid = goodsid; }
	public String getOrderId() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
}
