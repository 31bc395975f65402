/*
 * Holds one record of eight String values built around ordno, with a getter and setter for each
 * field and no logic between them. Values are set either all at once through the eight-argument
 * constructor or one at a time through setters after the empty constructor. No field is derived
 * from or checked against another.
 */
package com.belratra.core.system;

public class ORDNO_INFO {
    /**
     * Every field starts as an empty string, so an object made with the no-argument constructor
     * returns "" rather than null from each getter until a setter changes it.
     */
    private String ordno= "";
    private String orderdt= "";
    private String brncd= "";
    private String customcd= "";
    private String customnm= "";
    private String iteminfo= "";
    private String whmcd= "";
    private String whmnm= "";

    public ORDNO_INFO( ) { }
    /**
     * Assigns the arguments in declared order without checks; a null argument replaces the ""
     * default, so code reading these fields must then handle null.
     */
    public ORDNO_INFO(
        String ordno,
        String orderdt,
        String brncd,
        String customcd,
        String customnm,
        String iteminfo,
        String whmcd,
        String whmnm){
        this.ordno= ordno;
        this.orderdt= orderdt;
        this.brncd= brncd;
        this.customcd= customcd;
        this.customnm= customnm;
        this.iteminfo= iteminfo;
        this.whmcd= whmcd;
        this.whmnm= whmnm;
    }
    public String getOrdno() {
        return ordno;
    }
    public void setOrdno(String ordno) {
        this.ordno = ordno;
    }
    public String getOrderdt() {
        return orderdt;
    }
    public void setOrderdt(String orderdt) {
        this.orderdt = orderdt;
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
}
