/*
 * Holds eight String values keyed by prccd, including prcnm, prckind/prckindnm, workno,
 * wrkstartdt, wrkenddt and remark, with a plain getter and setter for each. Values come from the
 * eight-argument constructor or from setters after the empty constructor.
 */
package com.belratra.core.system;

public class PRCCD_INFO {
    /**
     * Each field defaults to "", so an object made with the empty constructor returns "" from
     * every getter.
     */
    private String prccd= "";
    private String prcnm= "";
    private String prckind= "";
    private String prckindnm= "";
    private String workno= "";
    /**
     * wrkstartdt and wrkenddt are plain Strings; nothing checks their format or that the start
     * comes before the end.
     */
    private String wrkstartdt= "";
    private String wrkenddt= "";
    private String remark= "";

    public PRCCD_INFO( ) { }
    /**
     * Arguments are stored as given, so a null replaces the "" default.
     */
    public PRCCD_INFO(
        String prccd,
        String prcnm,
        String prckind,
        String prckindnm,
        String workno,
        String wrkstartdt,
        String wrkenddt,
        String remark){
        this.prccd= prccd;
        this.prcnm= prcnm;
        this.prckind= prckind;
        this.prckindnm= prckindnm;
        this.workno= workno;
        this.wrkstartdt= wrkstartdt;
        this.wrkenddt= wrkenddt;
        this.remark= remark;
    }
    public String getPrccd() {
        return prccd;
    }
    public void setPrccd(String prccd) {
        this.prccd = prccd;
    }
    public String getPrcnm() {
        return prcnm;
    }
    public void setPrcnm(String prcnm) {
        this.prcnm = prcnm;
    }
    public String getPrckind() {
        return prckind;
    }
    public void setPrckind(String prckind) {
        this.prckind = prckind;
    }
    public String getPrckindnm() {
        return prckindnm;
    }
    public void setPrckindnm(String prckindnm) {
        this.prckindnm = prckindnm;
    }
    public String getWorkno() {
        return workno;
    }
    public void setWorkno(String workno) {
        this.workno = workno;
    }
    public String getWrkstartdt() {
        return wrkstartdt;
    }
    public void setWrkstartdt(String wrkstartdt) {
        this.wrkstartdt = wrkstartdt;
    }
    public String getWrkenddt() {
        return wrkenddt;
    }
    public void setWrkenddt(String wrkenddt) {
        this.wrkenddt = wrkenddt;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
