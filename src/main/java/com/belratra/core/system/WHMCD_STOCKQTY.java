/*
 * Holds one item's stock line in a warehouse: item code, name, kind name, unit, lot flag and lot
 * number, serial number, stock and working quantities, plus a scanned flag. It has no equals or
 * hashCode of its own, so two instances are equal only when they are the same object. With the
 * no-argument constructor, the strings start null and both quantities start at 0.0.
 */
package com.belratra.core.system;

/**
 * 창고 재고수량
 * 
 * 
 * */
public class WHMCD_STOCKQTY {
	
	/**
	* 품목코드
	***************************************************************************/
	private String itemcd;
	
	/**
	* 품명
	***************************************************************************/
	private String itemnm;
	
	/**
	* LOT관리
	***************************************************************************/	
	private String lotyn;
	
	/**
	* LOTNO
	***************************************************************************/
	private String lotno;
	
	/**
	* 품목종류명
	***************************************************************************/
	private String itemkindnm;
	
	/**
	* 단위명
	***************************************************************************/
	private String unitnm;
	
	/**
	* 재고수량
	***************************************************************************/
	private double stockqty;
	
/**
	* 수량
	***************************************************************************/
	private double qty;

	/**
	 * Serial번호
	 ***************************************************************************/
	private String serialno;

	/**
	 * Starts false on every construction; only setScanned changes it.
	 */
	private boolean isScanned = false;
	
	public WHMCD_STOCKQTY()
	{
	}
	
	/**
	 * Sets only item code and name; every other string stays null and the quantities stay 0.0
	 * until set.
	 */
	public WHMCD_STOCKQTY(String itemcd, String itemnm)
	{
		setItemcd(itemcd);
		setItemnm(itemnm);
	}
	
	public String getItemcd() {
		return itemcd;
	}
	public void setItemcd(String itemcd) {
		this.itemcd = itemcd;
	}
	
	public String getItemnm() {
		return itemnm;
	}
	public void setItemnm(String itemnm) {
		this.itemnm = itemnm;
	}
	
	public String getLotyn() {
		return lotyn;
	}
	public void setLotyn(String lotyn) {
		this.lotyn = lotyn;
	}
	
	public String getLotno() {
		return lotno;
	}
	public void setLotno(String lotno) {
		this.lotno = lotno;
	}
	
	public String getItemkindnm() {
		return itemkindnm;
	}
	public void setItemkindnm(String itemkindnm) {
		this.itemkindnm = itemkindnm;
	}
	
	public String getUnitnm() {
		return unitnm;
	}
	public void setUnitnm(String unitnm) {
		this.unitnm = unitnm;
	}
	
	public double getStockqty() {
		return stockqty;
	}
	public void setStockqty(double stockqty) {
		this.stockqty = stockqty;
	}
	
	/**
	 * qty is kept apart from stockqty; nothing here compares them or checks their sign.
	 */
	public double getQty() {
		return qty;
	}
	public void setQty(double qty) {
		this.qty = qty;
	}

	public String getSerialno() {
		return serialno;
	}

	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

	public boolean isScanned() {
		return isScanned;
	}

	/**
	 * The accessor pair isScanned/setScanned follows the bean convention for a boolean property
	 * named scanned.
	 */
	public void setScanned(boolean scanned) {
		isScanned = scanned;
	}
}
