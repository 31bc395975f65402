/*
 * Holds one row of eighteen values keyed by outno and seqno, carrying code and name pairs such as
 * customcd/customnm, itemcd/itemnm and whmcd/whmnm, along with lotno, pjtcd, qty, ordno, ordseqno
 * and a boolean isChecked flag. Fields are read and written only through getters and setters
 * without checks, and no value is derived from another. It can be built empty and filled field by
 * field, or built in one step with the eighteen-argument constructor.
 */
package com.belratra.core.system;

public class OUTNO_INFO {
    /**
     * Strings start as "", the ints and qty as 0, and isChecked as false, so an object made with
     * the empty constructor has no null fields.
     */
    private String outno= "";
    private int seqno= 0;
    private String customcd= "";
    private String customnm= "";
    private String outdt= "";
    private String itemcd= "";
    private String itemnm= "";
    private String lotno= "";
    private String pjtcd= "";
    private String itemkindnm= "";
    private String unitnm= "";
    private String lotyn= "";
    private double qty= 0;
    private String ordno= "";
    /**
     * Held separately from seqno; the class never compares them or copies one into the other, so
     * each must be set on its own.
     */
    private int ordseqno= 0;
    private String whmcd= "";
    private String whmnm= "";
    /**
     * The accessors are named isChecked and setChecked, so JavaBeans-based tools see this as a
     * boolean property named checked, not isChecked.
     */
    private boolean isChecked = false;

    public OUTNO_INFO( ) { }
    /**
     * Arguments are assigned in declared order without null or range checks; qty, seqno and
     * ordseqno accept any value including negatives, and a null String overrides the "" default.
     */
    public OUTNO_INFO(
            String outno,
            int seqno,
            String customcd,
            String customnm,
            String outdt,
            String itemcd,
            String itemnm,
            String lotno,
            String pjtcd,
            String itemkindnm,
            String unitnm,
            String lotyn,
            double qty,
            String ordno,
            int ordseqno,
            String whmcd,
            String whmnm,
            boolean isChecked){
        this.outno= outno;
        this.seqno= seqno;
        this.customcd= customcd;
        this.customnm= customnm;
        this.outdt= outdt;
        this.itemcd= itemcd;
        this.itemnm= itemnm;
        this.lotno= lotno;
        this.pjtcd= pjtcd;
        this.itemkindnm= itemkindnm;
        this.unitnm= unitnm;
        this.lotyn= lotyn;
        this.qty= qty;
        this.ordno= ordno;
        this.ordseqno= ordseqno;
        this.whmcd= whmcd;
        this.whmnm= whmnm;
        this.isChecked= isChecked;
    }
    public String getOutno() {
        return outno;
    }
    public void setOutno(String outno) {
        this.outno = outno;
    }
    public int getSeqno() {
        return seqno;
    }
    public void setSeqno(int seqno) {
        this.seqno = seqno;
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
    public String getOutdt() {
        return outdt;
    }
    public void setOutdt(String outdt) {
        this.outdt = outdt;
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
    public String getLotno() {
        return lotno;
    }
    public void setLotno(String lotno) {
        this.lotno = lotno;
    }
    public String getPjtcd() {
        return pjtcd;
    }
    public void setPjtcd(String pjtcd) {
        this.pjtcd = pjtcd;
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
    public String getLotyn() {
        return lotyn;
    }
    public void setLotyn(String lotyn) {
        this.lotyn = lotyn;
    }
    public double getQty() {
        return qty;
    }
    public void setQty(double qty) {
        this.qty = qty;
    }
    public String getOrdno() {
        return ordno;
    }
    public void setOrdno(String ordno) {
        this.ordno = ordno;
    }
    public int getOrdseqno() {
        return ordseqno;
    }
    public void setOrdseqno(int ordseqno) {
        this.ordseqno = ordseqno;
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
    public boolean isChecked() {
        return isChecked;
    }
    /**
     * The parameter is named checked, so the unqualified assignment reaches the field without
     * needing this.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
