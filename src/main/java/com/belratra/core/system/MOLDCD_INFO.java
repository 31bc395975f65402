/*
 * Holds a moldcd, moldseq and moldnm triple. The fields start as "" and 0, so an instance made
 * with no arguments returns empty strings rather than null. The constructor assigns its arguments
 * as given.
 */
package com.belratra.core.system;

public class MOLDCD_INFO {
    private String moldcd = "";
    private int moldseq = 0;
    private String moldnm = "";

    public MOLDCD_INFO() {
    }

    public MOLDCD_INFO(String moldcd, int moldseq, String moldnm) {
        this.moldcd = moldcd;
        this.moldseq = moldseq;
        this.moldnm = moldnm;
    }

    public String getMoldcd() {
        return moldcd;
    }

    public void setMoldcd(String moldcd) {
        this.moldcd = moldcd;
    }

    public int getMoldseq() {
        return moldseq;
    }

    public void setMoldseq(int moldseq) {
        this.moldseq = moldseq;
    }

    public String getMoldnm() {
        return moldnm;
    }

    public void setMoldnm(String moldnm) {
        this.moldnm = moldnm;
    }
}
