/*
 * Holds a hopper record entirely as strings, including the three quantity fields, so any numeric
 * use needs parsing by the caller. clearHoperList blanks the record for reuse but keeps brncd.
 */
package com.belratra.core.system;

public class HOPPER_INFO {
    private String hoppercd;
    private String hoppernm;
    private String lotinfo;
    private String mchinfo;
    /**
     * Quantities are kept as text and are neither checked nor parsed when set, so a value such as
     * "12.5" or "" is stored as given.
     */
    private String inputqty;
    private String outputqty;
    private String stockqty;
    private String brncd;

    public HOPPER_INFO() {
    }

    public HOPPER_INFO(String hoppercd, String hoppernm, String lotinfo, String mchinfo, String inputqty, String outputqty, String stockqty, String brncd) {
        // brncd is assigned directly while the other fields go through setters. Since the setters
        // only assign, the result is the same.
        this.brncd = brncd;
        setHoppercd(hoppercd);
        setHoppernm(hoppernm);
        setLotinfo(lotinfo);
        setMchinfo(mchinfo);
        setInputqty(inputqty);
        setOutputqty(outputqty);
        setStockqty(stockqty);
    }

    public String getHoppercd() {
        return hoppercd;
    }

    public void setHoppercd(String hoppercd) {
        this.hoppercd = hoppercd;
    }

    public String getHoppernm() {
        return hoppernm;
    }

    public void setHoppernm(String hoppernm) {
        this.hoppernm = hoppernm;
    }

    public String getLotinfo() {
        return lotinfo;
    }

    public void setLotinfo(String lotinfo) {
        this.lotinfo = lotinfo;
    }

    public String getMchinfo() {
        return mchinfo;
    }

    public void setMchinfo(String mchinfo) {
        this.mchinfo = mchinfo;
    }

    public String getInputqty() {
        return inputqty;
    }

    public void setInputqty(String inputqty) {
        this.inputqty = inputqty;
    }

    public String getOutputqty() {
        return outputqty;
    }

    public void setOutputqty(String outputqty) {
        this.outputqty = outputqty;
    }

    public String getStockqty() {
        return stockqty;
    }

    public void setStockqty(String stockqty) {
        this.stockqty = stockqty;
    }

    /**
     * Sets every field except brncd to "" rather than null. Getters then return empty text, and
     * the record stays tied to the same brncd.
     */
    public void clearHoperList() {
        this.hoppercd = "";
        this.hoppernm = "";
        this.lotinfo = "";
        this.mchinfo = "";
        this.inputqty = "";
        this.outputqty = "";
        this.stockqty = "";
    }

    public String getBrncd() {
        return brncd;
    }

    public void setBrncd(String brncd) {
        this.brncd = brncd;
    }
}
