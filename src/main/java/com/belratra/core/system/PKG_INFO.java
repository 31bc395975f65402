/*
 * Holds eight values keyed by pkgno, seven Strings and a boxed Double qty, set only through the
 * eight-argument constructor or the setters. No empty constructor is declared, so every instance
 * starts from the values passed in.
 */
package com.belratra.core.system;

public class PKG_INFO {
    private String pkgno;
    private String customnm;
    private String pkginfo;
    /**
     * A plain String; no date format or parsing is applied.
     */
    private String planoutdt;
    private String serialno;
    private String itemcd;
    private String unitnm;
    /**
     * A boxed Double, so it can be null; unboxing it into a double or using it in arithmetic then
     * throws NullPointerException.
     */
    private Double qty;

    /**
     * No field has an initializer, so a null argument stays null and its getter returns it
     * unchanged.
     */
    public PKG_INFO(
            String pkgno,
            String customnm,
            String pkginfo,
            String planoutdt,
            String serialno,
            String itemcd,
            String unitnm,
            Double qty
        ) {
        this.pkgno = pkgno;
        this.customnm = customnm;
        this.pkginfo = pkginfo;
        this.planoutdt = planoutdt;
        this.serialno = serialno;
        this.itemcd = itemcd;
        this.unitnm = unitnm;
        this.qty = qty;
    }

    public String getPkgno() {
        return pkgno;
    }

    public void setPkgno(String pkgno) {
        this.pkgno = pkgno;
    }

    public String getCustomnm() {
        return customnm;
    }

    public void setCustomnm(String customnm) {
        this.customnm = customnm;
    }

    public String getPkginfo() {
        return pkginfo;
    }

    public void setPkginfo(String pkginfo) {
        this.pkginfo = pkginfo;
    }

    public String getPlanoutdt() {
        return planoutdt;
    }

    public void setPlanoutdt(String planoutdt) {
        this.planoutdt = planoutdt;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getItemcd() {
        return itemcd;
    }

    public void setItemcd(String itemcd) {
        this.itemcd = itemcd;
    }

    public String getUnitnm() {
        return unitnm;
    }

    public void setUnitnm(String unitnm) {
        this.unitnm = unitnm;
    }

    public Double getQty() {
        return qty;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }
}
