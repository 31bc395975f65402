/*
 * Holds twelve String values keyed by pjtcd, largely in code and name pairs such as
 * customcd/customnm, status/statusnm, itemcd/itemnm and opercd/opernm, plus pjtnm, brncd and
 * iteminfo. It has no logic: each getter returns its field and each setter replaces it, so keeping
 * a code and its matching name in step is up to the caller. Create it empty and use setters, or
 * pass all twelve values to the full constructor.
 */
package com.belratra.core.system;

public class PJTCD_INFO {
    /**
     * All fields default to "", so getters on an object made with the empty constructor return ""
     * rather than null.
     */
    private String pjtcd= "";
    private String pjtnm= "";
    private String brncd= "";
    private String customcd= "";
    private String customnm= "";
    private String iteminfo= "";
    /**
     * status and statusnm are set independently; changing one through its setter leaves the other
     * as it was.
     */
    private String status= "";
    private String statusnm= "";
    private String itemcd= "";
    private String itemnm= "";
    private String opercd= "";
    private String opernm= "";

    public PJTCD_INFO( ) { }
    /**
     * Stores each argument as given, including null; because all twelve parameters are Strings, an
     * argument in the wrong position compiles without error.
     */
    public PJTCD_INFO(
        String pjtcd,
        String pjtnm,
        String brncd,
        String customcd,
        String customnm,
        String iteminfo,
        String status,
        String statusnm,
        String itemcd,
        String itemnm,
        String opercd,
        String opernm){
        this.pjtcd= pjtcd;
        this.pjtnm= pjtnm;
        this.brncd= brncd;
        this.customcd= customcd;
        this.customnm= customnm;
        this.iteminfo= iteminfo;
        this.status= status;
        this.statusnm= statusnm;
        this.itemcd= itemcd;
        this.itemnm= itemnm;
        this.opercd= opercd;
        this.opernm= opernm;
    }
    public String getPjtcd() {
        return pjtcd;
    }
    public void setPjtcd(String pjtcd) {
        this.pjtcd = pjtcd;
    }
    public String getPjtnm() {
        return pjtnm;
    }
    public void setPjtnm(String pjtnm) {
        this.pjtnm = pjtnm;
    }
    public String getBrncd() {
        return brncd;
    }
    public void setBrncd(String brncd) {
        this.brncd = brncd;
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
    public String getIteminfo() {
        return iteminfo;
    }
    public void setIteminfo(String iteminfo) {
        this.iteminfo = iteminfo;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getStatusnm() {
        return statusnm;
    }
    public void setStatusnm(String statusnm) {
        this.statusnm = statusnm;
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
    public String getOpercd() {
        return opercd;
    }
    public void setOpercd(String opercd) {
        this.opercd = opercd;
    }
    public String getOpernm() {
        return opernm;
    }
    public void setOpernm(String opernm) {
        this.opernm = opernm;
    }
}
