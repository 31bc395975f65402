/*
 * Holds an item record as strings plus a checked flag, with plain getters and setters.
 * clearItemCode blanks the strings but leaves the flag as it was.
 */
package com.belratra.core.system;

public class ITEM_INFO {
    private String itemkind;
    private String itemcd;
    private String itemnm;
    private String pjtcd;
    private String spec;
    private String itemgbn;
    private String lotyn;
    private String color;
    private boolean isChecked = false;

    public ITEM_INFO() {
    }

    /**
     * Arguments run itemkind, itemnm, itemcd, so the name comes before the code, unlike the field
     * order. color and isChecked are not set here and stay null and false.
     */
    public ITEM_INFO(String itemkind, String itemnm, String itemcd, String pjtcd, String spec, String itemgbn, String lotyn) {
        setItemkind(itemkind);
        setItemcd(itemcd);
        setItemnm(itemnm);
        setPjtcd(pjtcd);
        setSpec(spec);
        setItemgbn(itemgbn);
        setLotyn(lotyn);
    }

    public String getItemkind() {
        return itemkind;
    }

    public void setItemkind(String itemkind) {
        this.itemkind = itemkind;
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

    public String getPjtcd() {
        return pjtcd;
    }

    public void setPjtcd(String pjtcd) {
        this.pjtcd = pjtcd;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getItemgbn() {
        return itemgbn;
    }

    public void setItemgbn(String itemgbn) {
        this.itemgbn = itemgbn;
    }

    public String getLotyn() {
        return lotyn;
    }

    public void setLotyn(String lotyn) {
        this.lotyn = lotyn;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Sets every string field, color included, to "" rather than null. isChecked keeps its value,
     * so a cleared item can still read as checked.
     */
    public void clearItemCode() {
        this.itemkind = "";
        this.itemcd = "";
        this.itemnm = "";
        this.pjtcd = "";
        this.spec = "";
        this.itemgbn = "";
        this.lotyn = "";
        this.color = "";
    }
}
