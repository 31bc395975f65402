/*
 * Holds a brncd and brnnm string pair. The no-arg constructor leaves both null, and the
 * two-argument one passes each value through its setter.
 */
package com.belratra.core.system;

public class BRNCD_INFO {
    private String brncd;
    private String brnnm;

    public BRNCD_INFO() {
    }

    public BRNCD_INFO(String brncd, String brnnm) {
        setBrncd(brncd);
        setBrnnm(brnnm);
    }

    public String getBrncd() {
        return brncd;
    }

    public void setBrncd(String brncd) {
        this.brncd = brncd;
    }

    public String getBrnnm() {
        return brnnm;
    }

    public void setBrnnm(String brnnm) {
        this.brnnm = brnnm;
    }
}
