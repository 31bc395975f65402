/*
 * Plain holder for one product header entry: code, codenm, display flag, width, rowcnt, font size,
 * layout order and remark, read and written through getters and setters without any checks.
 */
package com.belratra.core.system;

public class ProductHeaderInfo {
	private String code;
	private String codenm;
	private String dspyn; // 표시 여부
	/**
	 * Width is a float while rowcnt, fontsize and prior are ints; all of them start at 0, and the
	 * String fields start null until set.
	 */
	private float width;
	private int rowcnt;
	private int fontsize;
	private int prior; // 화면 배치 순서
	private String remark;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getCodenm() {
		return codenm;
	}
	public void setCodenm(String codenm) {
		this.codenm = codenm;
	}
	public int getRowcnt() {
		return rowcnt;
	}
	public void setRowcnt(int rowcnt) {
		this.rowcnt = rowcnt;
	}
	public float getWidth() {
		return width;
	}
	public void setWidth(float width) {
		this.width = width;
	}
	public String getDspyn() {
		return dspyn;
	}
	public void setDspyn(String dspyn) {
		this.dspyn = dspyn;
	}
	public int getPrior() {
		return prior;
	}
	public void setPrior(int prior) {
		this.prior = prior;
	}
	public int getFontsize() {
		return fontsize;
	}
	public void setFontsize(int fontsize) {
		this.fontsize = fontsize;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
