/*
 * Represents one bill-of-materials component line: description, item code, lot number, stock and
 * required quantities, project code, unit name, kind name, lot flag and, optionally, a spec. All
 * values, quantities included, are kept as Strings without parsing, so any numeric conversion
 * falls to the caller. The no-argument constructor leaves every field null.
 */
package com.belratra.core.system;

public class bomCode {

	public bomCode() {}

	/**
	 * All nine parameters are Strings, so their order matters: description comes before item code,
	 * and stock quantity before required quantity. spec stays null with this constructor.
	 */
	public  bomCode( String _dataitemdesc, String _dataitemcd, String _datalotno, String _datastockqty ,     // 품명, 품목코드, 로트번호, 재고수량
						String _datauseqty, String _datapjtcd,                                               // 요구량, 프로젝트코드
			  String _dataunit, String _dataitemkindnm, String _data_yn)						                 // 단위명, 품목종류명, LOT관리여부
	{
		setItemdesc(_dataitemdesc);
		setItemcd(_dataitemcd);
		setLotno(_datalotno);
		setStockqty(_datastockqty);
		setUseqty(_datauseqty);
		setPjtcd(_datapjtcd);
		setUnitnm(_dataunit);
		setItemkindnm(_dataitemkindnm);
		setLotyn(_data_yn);
	}

	/**
	 * Same as the nine-argument constructor, with spec set last.
	 */
	public  bomCode( String _dataitemdesc, String _dataitemcd, String _datalotno, String _datastockqty ,     // 품명, 품목코드, 로트번호, 재고수량
						String _datauseqty, String _datapjtcd,                                               // 요구량, 프로젝트코드
			  String _dataunit, String _dataitemkindnm, String _data_yn, String _spec)						                 // 단위명, 품목종류명, LOT관리여부, 규격
	{
		setItemdesc(_dataitemdesc);
		setItemcd(_dataitemcd);
		setLotno(_datalotno);
		setStockqty(_datastockqty);
		setUseqty(_datauseqty);
		setPjtcd(_datapjtcd);
		setUnitnm(_dataunit);
		setItemkindnm(_dataitemkindnm);
		setLotyn(_data_yn);
		setSpec(_spec);
	}


	public String getItemdesc() {return itemdesc;}

	public void setItemdesc(String itemdesc) {this.itemdesc = itemdesc;}

	private String itemdesc;

	public String getItemcd() {return itemcd;}

	public void setItemcd(String itemcd) {this.itemcd = itemcd;}

	private String itemcd;

	public String getLotno() {return lotno;}

	public void setLotno(String lotno) {this.lotno = lotno;}

	private String lotno;

	/**
	 * Stock quantity is text; a value such as "12.5" must be parsed by the reader, and nothing
	 * here checks that it is numeric.
	 */
	public String getStockqty() {return stockqty;}

	public void setStockqty(String stockqty) {this.stockqty = stockqty;}

	private String stockqty;

	public String getUseqty() {return useqty;}

	public void setUseqty(String useqty) {this.useqty = useqty;}

	private String useqty;

	public String getPjtcd() {return pjtcd;}

	public void setPjtcd(String pjtcd) {this.pjtcd = pjtcd;}

	private String pjtcd;

	public String getUnitnm() {return unitnm;}

	public void setUnitnm(String unitnm) {this.unitnm = unitnm;}

	private String unitnm;

	public String getItemkindnm() {return itemkindnm;}

	public void setItemkindnm(String itemkindnm) {this.itemkindnm = itemkindnm;}

	private String itemkindnm;

	public String getLotyn() {return lotyn;}

	public void setLotyn(String lotyn) {this.lotyn = lotyn;}

	private String lotyn;

	public  String getSpec() {return spec;}

	public  void setSpec(String spec) {this.spec = spec;}

	private String spec;
}
