/*
 * Holds one work-order entry: order number and sequence, brncd, work date, process or equipment
 * code with equipment name, item code and name, planned and worked quantities, and shift. The
 * no-argument constructor gives every string an empty value and every number zero, so getters
 * return non-null values until a setter passes null. No equals or hashCode is defined, so
 * instances compare by identity. The work date is kept as a plain String with no format check.
 */
package com.belratra.core.system;

/**
 * 작업지시정보
 * 
 * 
 * */
public class    WORDNO_INFO {
	
	/**
	* 작업지시번호
	***************************************************************************/
	private String wordno;
	
	/**
	* 작업순서
	***************************************************************************/
	private int workseq;
	
	/**
	* 지점코드
	***************************************************************************/
	private String brncd;
	
	/**
	* 작업일자
	***************************************************************************/
	private String workdt;
	
	/**
	* 공정코드(설비코드)
	***************************************************************************/
	private String workcd;
	
	/**
	* 설비명
	***************************************************************************/
	private String mchnm;
	
	/**
	* 품목코드
	***************************************************************************/
	private String itemcd;
	
	/**
	* 품명
	***************************************************************************/
	private String itemnm;
	
	/**
	* 계획수량
	***************************************************************************/
	private double planqty;
	
/**
	* 작업수량
	***************************************************************************/
	private double workqty;
	
	/**
	* 교대번호
	***************************************************************************/
	private String shift;
	
	public WORDNO_INFO()
	{
		this.wordno = "";
		this.workseq = 0;
		this.brncd = "";
		this.workdt = "";
		this.workcd = "";
		this.mchnm = "";
		this.itemcd = "";
		this.itemnm = "";
		this.planqty = 0.0;
		this.workqty = 0.0;
		this.shift = "";
	}
	
	/**
	 * Stores each argument as given, nulls included; many neighbouring parameters are Strings, so
	 * swapped arguments such as workcd and mchnm compile without complaint.
	 */
	public WORDNO_INFO(String wordno, int workseq, String brncd, String workdt, String workcd, String mchnm, String itemcd, String itemnm, double planqty, double workqty, String shift)
	{
		this.wordno = wordno;
		this.workseq = workseq;
		this.brncd = brncd;
		this.workdt = workdt;
		this.workcd = workcd;
		this.mchnm = mchnm;
		this.itemcd = itemcd;
		this.itemnm = itemnm;
		this.planqty = planqty;
		this.workqty = workqty;
		this.shift = shift;
	}
	
	public String getWordno() {
		return wordno;
	}
	public void setWordno(String wordno) {
		this.wordno = wordno;
	}
	public int getWorkseq() {
		return workseq;
	}
	public void setWorkseq(int workseq) {
		this.workseq = workseq;
	}
	public String getBrncd() {
		return brncd;
	}
	public void setBrncd(String brncd) {
		this.brncd = brncd;
	}
	public String getWorkdt() {
		return workdt;
	}
	/**
	 * Accepts any String as the date; its format is whatever the caller passes.
	 */
	public void setWorkdt(String workdt) {
		this.workdt = workdt;
	}
	public String getWorkcd() {
		return workcd;
	}
	public void setWorkcd(String workcd) {
		this.workcd = workcd;
	}
	public String getMchnm() {
		return mchnm;
	}
	public void setMchnm(String mchnm) {
		this.mchnm = mchnm;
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
	public double getPlanqty() {
		return planqty;
	}
	/**
	 * planqty and workqty are set independently; nothing here checks workqty against planqty or
	 * rejects negative values.
	 */
	public void setPlanqty(double planqty) {
		this.planqty = planqty;
	}
	public double getWorkqty() {
		return workqty;
	}
	public void setWorkqty(double workqty) {
		this.workqty = workqty;
	}
	public String getShift() {
		return shift;
	}
	/**
	 * shift is a String code with no range check.
	 */
	public void setShift(String shift) {
		this.shift = shift;
	}
}
