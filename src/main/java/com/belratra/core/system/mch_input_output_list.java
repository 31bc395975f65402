/*
 * Holds four String values (historydt, lotno, qty and worker) as a plain record with getters and
 * setters. Nothing is parsed or checked, so qty stays text and any field may be null.
 */
package com.belratra.core.system;

public class mch_input_output_list {
    private String historydt;
    private String lotno;
    private String qty;
    private String worker;

    public mch_input_output_list(){}

    /**
     * Assigns each value through its setter in argument order, so any logic later added to a
     * setter also runs on construction.
     */
    public mch_input_output_list(String historydt, String lotno, String qty, String worker) {
        setHistorydt(historydt);
        setLotno(lotno);
        setQty(qty);
        setWorker(worker);
    }

    public String getHistorydt() {
        return historydt;
    }

    public void setHistorydt(String historydt) {
        this.historydt = historydt;
    }

    public String getLotno() {
        return lotno;
    }

    public void setLotno(String lotno) {
        this.lotno = lotno;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getWorker() {
        return worker;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }
}
