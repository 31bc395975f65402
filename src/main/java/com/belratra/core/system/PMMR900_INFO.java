/*
 * Holds thirteen String values, with customnm, pjtnm, itemcd and itemnm, then operinfo, matspecnm,
 * matthk and material, and finally the curprc fields and nextprcnm. Every field is a String,
 * including matthk and curprcdt, and the class only stores and returns them. It can be filled
 * through the empty constructor and setters or through the thirteen-argument constructor.
 */
package com.belratra.core.system;

public class PMMR900_INFO {
    /**
     * Unlike ORDNO_INFO and PRCCD_INFO, these fields have no initializer, so the empty constructor
     * leaves them all null and each getter returns null until a setter runs.
     */
    private String customnm;
    private String pjtnm;
    private String itemcd;
    private String itemnm;
    private String operinfo;
    private String matspecnm;
    /**
     * Kept as a String, so numeric comparison or sorting needs parsing first; compared as text,
     * "10" sorts before "9".
     */
    private String matthk;
    private String material;
    private String curprcnm;
    /**
     * curprcstatuscd and curprcstatus are stored independently; neither is derived from the other,
     * so updating one setter leaves the other unchanged.
     */
    private String curprcstatuscd;
    private String curprcstatus;
    /**
     * A plain String with no format checking.
     */
    private String curprcdt;
    private String nextprcnm;

    public PMMR900_INFO( ) { }

    /**
     * Assigns all thirteen String arguments by position; a swapped pair compiles and is stored
     * unnoticed.
     */
    public PMMR900_INFO(
        String customnm,
        String pjtnm,
        String itemcd,
        String itemnm,
        String operinfo,
        String matspecnm,
        String matthk,
        String material,
        String curprcnm,
        String curprcstatuscd,
        String curprcstatus,
        String curprcdt,
        String nextprcnm){
        this.customnm= customnm;
        this.pjtnm= pjtnm;
        this.itemcd= itemcd;
        this.itemnm= itemnm;
        this.operinfo= operinfo;
        this.matspecnm= matspecnm;
        this.matthk= matthk;
        this.material= material;
        this.curprcnm= curprcnm;
        this.curprcstatuscd= curprcstatuscd;
        this.curprcstatus= curprcstatus;
        this.curprcdt= curprcdt;
        this.nextprcnm= nextprcnm;
    }
    public String getCustomnm() {
        return customnm;
    }
    public void setCustomnm(String customnm) {
        this.customnm = customnm;
    }
    public String getPjtnm() {
        return pjtnm;
    }
    public void setPjtnm(String pjtnm) {
        this.pjtnm = pjtnm;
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
    public String getOperinfo() {
        return operinfo;
    }
    public void setOperinfo(String operinfo) {
        this.operinfo = operinfo;
    }
    public String getMatspecnm() {
        return matspecnm;
    }
    public void setMatspecnm(String matspecnm) {
        this.matspecnm = matspecnm;
    }
    public String getMatthk() {
        return matthk;
    }
    public void setMatthk(String matthk) {
        this.matthk = matthk;
    }
    public String getMaterial() {
        return material;
    }
    public void setMaterial(String material) {
        this.material = material;
    }
    public String getCurprcnm() {
        return curprcnm;
    }
    public void setCurprcnm(String curprcnm) {
        this.curprcnm = curprcnm;
    }
    public String getCurprcstatuscd() {
        return curprcstatuscd;
    }
    public void setCurprcstatuscd(String curprcstatuscd) {
        this.curprcstatuscd = curprcstatuscd;
    }
    public String getCurprcstatus() {
        return curprcstatus;
    }
    public void setCurprcstatus(String curprcstatus) {
        this.curprcstatus = curprcstatus;
    }
    public String getCurprcdt() {
        return curprcdt;
    }
    public void setCurprcdt(String curprcdt) {
        this.curprcdt = curprcdt;
    }
    public String getNextprcnm() {
        return nextprcnm;
    }
    public void setNextprcnm(String nextprcnm) {
        this.nextprcnm = nextprcnm;
    }
}
