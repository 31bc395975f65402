/*
 * Holds one serial-numbered stock record: item, lot, warehouse and package codes with their names,
 * a quantity and a stock quantity, as a mutable bean with getters and setters. Three constructors
 * fill it differently. The eleven-argument one sets every field. The ten-argument one leaves
 * stockqty null. The no-argument one puts empty strings, lot flag "N" and qty 0.0, but also leaves
 * stockqty null. Identity is the serial number alone: equals and hashCode look only at serialno,
 * so in a HashSet or as a HashMap key, two records with the same serial collapse into one even
 * when quantity or warehouse differ.
 */
package com.belratra.core.system;

/**
 * LOT,Serial 정보 클래스
 * 
 * 
 * */
public class SERIAL_INFO {
	
	/**
	* 시리얼번호
	***************************************************************************/
	private String serialno;
	
	/**
	* 품목코드
	***************************************************************************/
	private String itemcd;
	
	/**
	* LOT관리여부
	***************************************************************************/
	private String lotyn;
	
	/**
	* LOTNO
	***************************************************************************/
	private String lotno;
	
	/**
	* 품명
	***************************************************************************/
	private String itemnm;
	
	/**
	* 단위명
	***************************************************************************/
	private String unitnm;
	
	/**
	* 수량
	***************************************************************************/
	private Double qty;
	
	/**
	* 창고코드
	***************************************************************************/
	private String whmcd;
	
	/**
	* 창고명
	***************************************************************************/
	private String whmnm;
	
	/**
	* 포장번호
	***************************************************************************/
	private String pkgno;
	
	/**
	* 재고수량
	***************************************************************************/	
	private Double stockqty;

	public SERIAL_INFO(String serialno, String itemcd, String lotyn, String lotno, String itemnm, String unitnm, Double qty, String whmcd, String whmnm, String pkgno, Double stockqty) {
		this.serialno = serialno;
		this.itemcd = itemcd;
		this.lotyn = lotyn;
		this.lotno = lotno;
		this.itemnm = itemnm;
		this.unitnm = unitnm;
		this.qty = qty;
		this.whmcd = whmcd;
		this.whmnm = whmnm;
		this.pkgno = pkgno;
		this.stockqty = stockqty;
	}
	
	/**
	 * Same as the full constructor minus the stock quantity; stockqty stays null here, so
	 * getStockqty returns null, and auto-unboxing that result into a double throws
	 * NullPointerException.
	 */
	public SERIAL_INFO(String serialno, String itemcd, String lotyn, String lotno, String itemnm, String unitnm, Double qty, String whmcd, String whmnm, String pkgno)
	{
		this.serialno = serialno;
		this.itemcd = itemcd;
		this.lotyn = lotyn;
		this.lotno = lotno;
		this.itemnm = itemnm;
		this.unitnm = unitnm;
		this.qty = qty;
		this.whmcd = whmcd;
		this.whmnm = whmnm;
		this.pkgno = pkgno;
	}
	
	//	기본생성자
	public SERIAL_INFO()
	{
		// Defaults give non-null strings and a zero quantity, with the lot flag set to "N";
		// stockqty is not assigned and remains null.
		this.serialno = "";
		this.itemcd = "";
		this.lotyn = "N";
		this.lotno = "";
		this.itemnm = "";
		this.unitnm = "";
		this.qty = 0.0;
		this.whmcd = "";
		this.whmnm = "";
		this.pkgno = "";
	}

	
	public String getSerialno() {
		return serialno;
	}

	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

	public String getItemcd() {
		return itemcd;
	}

	public void setItemcd(String itemcd) {
		this.itemcd = itemcd;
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

	public String getItemnm() {
		return itemnm;
	}

	public void setItemnm(String itemnm) {
		this.itemnm = itemnm;
	}

	public String getUnitnm() {
		return unitnm;
	}

	public void setUnitnm(String unitnm) {
		this.unitnm = unitnm;
	}

	public Double getQty() {
		return qty;
	}

	public void setQty(Double qty) {
		this.qty = qty;
	}

	public String getWhmcd() {
		return whmcd;
	}

	public void setWhmcd(String whmcd) {
		this.whmcd = whmcd;
	}

	public String getWhmnm() {
		return whmnm;
	}

	public void setWhmnm(String whmnm) {
		this.whmnm = whmnm;
	}

	public String getPkgno() {
		return pkgno;
	}

	public void setPkgno(String pkgno) {
		this.pkgno = pkgno;
	}

	public Double getStockqty() {
		return stockqty;
	}

	public void setStockqty(Double stockqty) {
		this.stockqty = stockqty;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SERIAL_INFO that = (SERIAL_INFO) o;

		// Null-safe comparison of serialno only: two null serials count as equal, a null and a
		// non-null do not, and all other fields are ignored.
		if (serialno != null ? !serialno.equals(that.serialno) : that.serialno != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes serialno alone, or 0 when it is null, which keeps equal objects on equal hashes
		// as the equals contract requires.
		return serialno != null ? serialno.hashCode() : 0;
	}
}
