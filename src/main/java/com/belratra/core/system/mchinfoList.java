/*
 * Holds a record keyed by mchcd and mchnm, with four more String fields and a boolean selection
 * flag. The two-argument constructor leaves wccd, wccdnm, whmcd and whmnm null. The clear methods
 * reset part of the state in place, so one instance can be reused.
 */
package com.belratra.core.system;

public class mchinfoList {
    private String mchcd;
    private String mchnm;
    private String wccd;
    private String wccdnm;
    private String whmcd;
    private String whmnm;

    /**
     * Starts false from either constructor, and only setIsChecked can turn it true.
     */
    private boolean isChecked;

    public mchinfoList(){}

    public mchinfoList(String mchcd, String mchnm) {
        setMchcd(mchcd);
        setMchnm(mchnm);
        setIsChecked(false);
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

    public String getWccd() {
        return wccd;
    }

    public void setWccd(String wccd) {
        this.wccd = wccd;
    }

    public String getWccdnm() {
        return wccdnm;
    }

    public void setWccdnm(String wccdnm) {
        this.wccdnm = wccdnm;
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

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }


    /**
     * Sets mchcd and mchnm to empty strings rather than null and unchecks the record, but leaves
     * the other four String fields as they were.
     */
    public void clearMchinfoList(){
        this.mchcd = "";
        this.mchnm = "";
        this.isChecked = false;
    }

    public void clearChecked(){
        this.isChecked = false;
    }
}
