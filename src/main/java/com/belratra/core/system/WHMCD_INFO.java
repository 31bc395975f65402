/*
 * Carries a warehouse code and name together with brncd, for use in lists and lookups. Equality
 * and hash code depend on whmcd alone, so entries with the same warehouse code but a different
 * brncd or name are treated as the same warehouse.
 */
package com.belratra.core.system;

/**
 * 공장-창고 정보 클래스
 * 
 * 
 * */
public class WHMCD_INFO {
	
	/**
	* 창고코드
	***************************************************************************/
	private String whmcd;
	
	/**
	* 창고명
	***************************************************************************/
	private String whmnm;

	private String brncd;

	public WHMCD_INFO() {
	}

	/**
	 * Takes brncd first, then code and name, unlike the order in which the fields are declared.
	 */
	public WHMCD_INFO(String brncd, String whmcd, String whmnm) {
		setBrncd(brncd);
		setWhmcd(whmcd);
		setWhmnm(whmnm);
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

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		WHMCD_INFO that = (WHMCD_INFO) o;

		if (whmcd != null ? !whmcd.equals(that.whmcd) : that.whmcd != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		return whmcd != null ? whmcd.hashCode() : 0;
	}

	public String getBrncd() {
		return brncd;
	}

	public void setBrncd(String brncd) {
		this.brncd = brncd;
	}
}
