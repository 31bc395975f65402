/*
 * Holds one stock-history line with keys, customer, item, unit, quantity, price, amount, lot and
 * remark values. Most values are strings; only seqno is an int and qty a boxed Double. Nothing is
 * parsed or checked: the constructors and setters store exactly what they receive.
 */
package com.belratra.core.system;

public class materialInputList {
    // 재고이력 키
    private String iono;
    // 재고이력 형태
    private String iokind;

    // 재고이력 SEQ
    private int seqno;
    /**
     * 재고이력 구분
     */
    private String iogbn;
    /**
     * 사이트 코드
     */
    private String sitecd;
    /**
     * 거래처 코드
     */
    private String customcd;
    /**
     * 거래처 명
     */
    private String customnm;
    /**
     * 재고이력 일자
     */
    private String iodt;
    /**
     * 품목계정 명
     */
    private String itemkindnm;
    /**
     * 품목 코드
     */
    private String itemcd;
    /**
     * 품목 명
     */
    private String itemdesc;
    /**
     * 단위 코드
     */
    private String unit;
    /**
     * 단위 명
     */
    private String unitnm;
    /**
     * 재고이력 수량
     */
    private Double qty;
    /**
     * 재고이력 단가
     */
    private String price;
    /**
     * 재고이력 금액
     */
    private String amt;
    /**
     * 거래처 lot번호
     */
    private String custlotno;
    /**
     * lot번호
     */
    private String lotno;
    /**
     * 작지번호
     */
    private String wordno;
    /**
     * 작업번호
     */
    private String workno;
    /**
    바코드SEQ
     */
    private String parentcd;
    /**
     비고
     */
    private String remark;

    /**
     * Leaves every reference field, qty included, as null and seqno as 0.
     */
    public materialInputList(){

    }
    /**
     * Fills only 11 of the 22 fields. iokind, iogbn, sitecd, customcd, unit, price, amt, wordno,
     * workno, parentcd and remark stay null until their setters are called. The constructor stores
     * unitnm but not unit, so the unit name can be set while the unit code stays null.
     */
    public materialInputList(String iono,int seqno,String customnm,String iodt,String itemkindnm,String itemcd,String itemdesc,String unitnm,Double qty,String custlotno,String lotno){
       this.iono = iono;
       this.seqno = seqno;
       this.customnm = customnm;
       this.iodt = iodt;
       this.itemkindnm = itemkindnm;
       this.itemcd = itemcd;
       this.itemdesc = itemdesc;
       this.unitnm = unitnm;
       this.qty = qty;
       this.custlotno = custlotno;
       this.lotno = lotno;
    }

    public String getIokind() {
        return iokind;
    }

    public void setIokind(String iokind) {
        this.iokind = iokind;
    }

    public String getIono() {
        return iono;
    }

    public void setIono(String iono) {
        this.iono = iono;
    }

    public int getSeqno() {
        return seqno;
    }

    public void setSeqno(int seqno) {
        this.seqno = seqno;
    }

    public String getIogbn() {
        return iogbn;
    }

    public void setIogbn(String iogbn) {
        this.iogbn = iogbn;
    }

    public String getSitecd() {
        return sitecd;
    }

    public void setSitecd(String sitecd) {
        this.sitecd = sitecd;
    }

    public String getCustomcd() {
        return customcd;
    }

    public void setCustomcd(String customcd) {
        this.customcd = customcd;
    }

    public String getCustomnm() {
        return customnm;
    }

    public void setCustomnm(String customnm) {
        this.customnm = customnm;
    }

    public String getIodt() {
        return iodt;
    }

    public void setIodt(String iodt) {
        this.iodt = iodt;
    }

    public String getItemkindnm() {
        return itemkindnm;
    }

    public void setItemkindnm(String itemkindnm) {
        this.itemkindnm = itemkindnm;
    }

    public String getItemcd() {
        return itemcd;
    }

    public void setItemcd(String itemcd) {
        this.itemcd = itemcd;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public void setItemdesc(String itemdesc) {
        this.itemdesc = itemdesc;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitnm() {
        return unitnm;
    }

    public void setUnitnm(String unitnm) {
        this.unitnm = unitnm;
    }

    /**
     * The result may be null, because qty is a Double object. Assigning it to a primitive double
     * unboxes it, and a null value then throws NullPointerException.
     */
    public Double getQty() {
        return qty;
    }

    /**
     * Accepts null and stores it unchanged.
     */
    public void setQty(Double qty) {
        this.qty = qty;
    }

    /**
     * Price and amount are kept as text while qty is numeric, so any arithmetic on them needs
     * parsing first.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getCustlotno() {
        return custlotno;
    }

    public void setCustlotno(String custlotno) {
        this.custlotno = custlotno;
    }

    public String getLotno() {
        return lotno;
    }

    public void setLotno(String lotno) {
        this.lotno = lotno;
    }

    public String getWordno() {
        return wordno;
    }

    public void setWordno(String wordno) {
        this.wordno = wordno;
    }

    public String getWorkno() {
        return workno;
    }

    public void setWorkno(String workno) {
        this.workno = workno;
    }

    /**
     * Stored as a String with no format check.
     */
    public String getParentcd() {
        return parentcd;
    }

    public void setParentcd(String parentcd) {
        this.parentcd = parentcd;
    }
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
