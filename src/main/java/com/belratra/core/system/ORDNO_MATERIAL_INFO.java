/*
 * Holds one row of fourteen values keyed by ordno and seqno, mixing String codes and names with
 * two double quantities, useqty and stockqty. Getters return the stored fields and setters
 * overwrite them without validation, so nothing ties stockqty to useqty or stockyn to stockqty. An
 * instance is either built empty and filled with setters, or built with every value through the
 * fourteen-argument constructor.
 */
package com.belratra.core.system;

public class ORDNO_MATERIAL_INFO {
    /**
     * String fields default to "" and the numeric ones to 0, so a freshly built empty object never
     * yields null.
     */
    private String ordno= "";
    private int seqno = 0; // 순번
    private String pkgno= "";
    private String serialno= "";
    private String childcd= "";
    private String itemnm= "";
    private String itemkindnm= "";
    private String unitnm= "";
    /**
     * Stored as a double, so fractional amounts are kept, and neither this nor stockqty is
     * rejected when negative.
     */
    private double useqty = 0; // 발주소요량
    private String whmnm= "";
    /**
     * Kept as a free-form String; nothing here checks that lotno is filled for any particular
     * lotyn value.
     */
    private String lotyn= "";
    private String lotno= "";
    private double stockqty = 0; // 재고
    private String stockyn= "";

    public ORDNO_MATERIAL_INFO( ) { }
    /**
     * Parameter order matches field order, and adjacent String parameters can be swapped without a
     * compile error, so check positions when editing a call. Null Strings are stored as null.
     */
    public ORDNO_MATERIAL_INFO(
            String ordno,
            int seqno,
            String pkgno,
            String serialno,
            String childcd,
            String itemnm,
            String itemkindnm,
            String unitnm,
            double useqty,
            String whmnm,
            String lotyn,
            String lotno,
            double stockqty,
            String stockyn) {
        this.ordno= ordno;
        this.seqno= seqno;
        this.pkgno= pkgno;
        this.serialno= serialno;
        this.childcd= childcd;
        this.itemnm= itemnm;
        this.itemkindnm= itemkindnm;
        this.unitnm= unitnm;
        this.useqty= useqty;
        this.whmnm= whmnm;
        this.lotyn= lotyn;
        this.lotno= lotno;
        this.stockqty= stockqty;
        this.stockyn= stockyn;
    }

    public String getOrdno() {
        return ordno;
    }
    public void setOrdno(String ordno) {
        this.ordno = ordno;
    }
    public int getSeqno() {
        return seqno;
    }
    public void setSeqno(int seqno) {
        this.seqno = seqno;
    }
    public String getPkgno() {
        return pkgno;
    }
    public void setPkgno(String pkgno) {
        this.pkgno = pkgno;
    }
    public String getSerialno() {
        return serialno;
    }
    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }
    public String getChildcd() {
        return childcd;
    }
    public void setChildcd(String childcd) {
        this.childcd = childcd;
    }
    public String getItemnm() {
        return itemnm;
    }
    public void setItemnm(String itemnm) {
        this.itemnm = itemnm;
    }
    public String getItemkindnm() {
        return itemkindnm;
    }
    public void setItemkindnm(String itemkindnm) {
        this.itemkindnm = itemkindnm;
    }
    public String getUnitnm() {
        return unitnm;
    }
    public void setUnitnm(String unitnm) {
        this.unitnm = unitnm;
    }
    public double getUseqty() {
        return useqty;
    }
    public void setUseqty(double useqty) {
        this.useqty = useqty;
    }
    public String getWhmnm() {
        return whmnm;
    }
    public void setWhmnm(String whmnm) {
        this.whmnm = whmnm;
    }
    public String getLotyn() {
        return lotyn;
    }
    public void setLotyn(String lotyn) {
        this.lotyn = lotyn;
    }
    public String getLotno() {
        return lotno;
    }
    public void setLotno(String lotno) {
        this.lotno = lotno;
    }
    public double getStockqty() {
        return stockqty;
    }
    public void setStockqty(double stockqty) {
        this.stockqty = stockqty;
    }
    public String getStockyn() {
        return stockyn;
    }
    public void setStockyn(String stockyn) {
        this.stockyn = stockyn;
    }
}
