/*
 * Plain holder for one raw-material record, built through the full constructor or through setters.
 * Nothing is validated or derived: each getter returns exactly what was last stored.
 */
package com.belratra.core.system;

public class RAW_MATERIAL_INFO {
	/**
	 * Every String starts non-null, with lotyn starting as "N" and both quantities at 0, so a
	 * record made with the no-argument constructor has no null fields.
	 */
	private String brncd 	= "";
	private String hoppercd	= "";
	private String itemcd 	= "";
	private String itemnm 	= ""; 
	private String lotyn 	= "N";
	private String lotno 	= "";
	private String unitnm 	= "";
	/**
	 * Quantities are doubles, so fractional amounts are kept as they are.
	 */
	private double stockqty = 0;
	private double packqty 	= 0;
	
	/**
	 * Keeps all the field defaults above.
	 */
	public RAW_MATERIAL_INFO() {
		
	}
	
	/**
	 * Stores each argument exactly as given, so passing null replaces the non-null default for
	 * that field.
	 */
	public RAW_MATERIAL_INFO(String brncd, String hoppercd, String itemcd, String itemnm, String lotyn, String lotno, String unitnm, double stockqty, double packqty) {
		this.brncd 		= brncd;
		this.hoppercd 	= hoppercd;
		this.itemcd 	= itemcd;
		this.itemnm 	= itemnm;
		this.lotyn 		= lotyn;
		this.lotno 		= lotno;
		this.unitnm 	= unitnm;
		this.stockqty 	= stockqty;
		this.packqty 	= packqty;
	}
	
	public String getBrncd() {
		return brncd;
	}
	public void setBrncd(String brncd) {
		this.brncd = brncd;
	}
	public String getHoppercd() {
		return hoppercd;
	}
	public void setHoppercd(String hoppercd) {
		this.hoppercd = hoppercd;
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
	public double getPackqty() {
		return packqty;
	}
	public void setPackqty(double packqty) {
		this.packqty = packqty;
	}
}
