/*
 * Carries one row of ten String values, from statusnm to wordno, with getters and setters and no
 * behaviour of its own. The numeric-looking fields planqty, workqty, goodqty, badqty and
 * progressrate are stored as text, so no relation among them is checked here. A caller that needs
 * arithmetic must parse them and handle null or non-numeric values itself.
 */
package com.belratra.core.system;

public class ppmr902 {
    private String statusnm;
    private String displaynm;
    private String itemcd;
    private String planqty;
    private String itemdesc;
    private String workqty;
    private String goodqty;
    private String badqty;
    /**
     * Kept exactly as given; this class does not compute it from workqty or planqty.
     */
    private String progressrate;
    private String wordno;

    public ppmr902(){}

    /**
     * Takes the ten values in the same order as the field declarations and assigns each through
     * its setter. Because every parameter is a String, swapping two arguments still compiles, so
     * call sites must keep this order.
     */
    public ppmr902(String statusnm, String displaynm, String itemcd, String planqty, String itemdesc, String workqty, String goodqty, String badqty, String progressrate, String wordno) {
        setStatusnm(statusnm);
        setDisplaynm(displaynm);
        setItemcd(itemcd);
        setPlanqty(planqty);
        setItemdesc(itemdesc);
        setWorkqty(workqty);
        setGoodqty(goodqty);
        setBadqty(badqty);
        setProgressrate(progressrate);
        setWordno(wordno);
    }

    public String getStatusnm() {
        return statusnm;
    }

    public void setStatusnm(String statusnm) {
        this.statusnm = statusnm;
    }

    public String getDisplaynm() {
        return displaynm;
    }

    public void setDisplaynm(String displaynm) {
        this.displaynm = displaynm;
    }

    public String getItemcd() {
        return itemcd;
    }

    public void setItemcd(String itemcd) {
        this.itemcd = itemcd;
    }

    public String getPlanqty() {
        return planqty;
    }

    public void setPlanqty(String planqty) {
        this.planqty = planqty;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public void setItemdesc(String itemdesc) {
        this.itemdesc = itemdesc;
    }

    public String getWorkqty() {
        return workqty;
    }

    public void setWorkqty(String workqty) {
        this.workqty = workqty;
    }

    public String getGoodqty() {
        return goodqty;
    }

    public void setGoodqty(String goodqty) {
        this.goodqty = goodqty;
    }

    public String getBadqty() {
        return badqty;
    }

    public void setBadqty(String badqty) {
        this.badqty = badqty;
    }

    public String getProgressrate() {
        return progressrate;
    }

    public void setProgressrate(String progressrate) {
        this.progressrate = progressrate;
    }

    public String getWordno() {
        return wordno;
    }

    public void setWordno(String wordno) {
        this.wordno = wordno;
    }
}
