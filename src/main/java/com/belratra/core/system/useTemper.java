/*
 * Holds a pair of Strings, mchcd and mchnm, with getters and setters. Unlike mchinfoList, it has
 * no other fields, no flag and no clear methods.
 */
package com.belratra.core.system;

public class useTemper {
    private String mchcd;
    private String mchnm;

    public useTemper(){}

    public useTemper(String mchcd, String mchnm) {
        setMchcd(mchcd);
        setMchnm(mchnm);
    }

    public String getMchcd() {
        return mchcd;
    }

    public void setMchcd(String mchcd) {
        this.mchcd = mchcd;
    }

    public String getMchnm() {
        return mchnm;
    }

    public void setMchnm(String mchnm) {
        this.mchnm = mchnm;
    }
}
