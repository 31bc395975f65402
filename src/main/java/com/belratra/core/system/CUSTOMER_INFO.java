/*
 * Holds a customer record as seven strings, customcd, customnm and five kind fields, each with a
 * getter and a setter that store the value unchanged.
 */
package com.belratra.core.system;

public class CUSTOMER_INFO {
    private String customcd;
    private String customnm;
    private String kind1;
    private String kind2;
    private String kind3;
    private String kind4;
    private String kind5;

    /**
     * Instances made this way leave all seven fields null until they are set.
     */
    public CUSTOMER_INFO() {
    }

    /**
     * Arguments must come in field order: customcd, then customnm, then kind1 through kind5. Each
     * one passes through its setter, which stores it as given, so null or empty values are kept.
     */
    public CUSTOMER_INFO(String customcd, String customnm, String kind1, String kind2, String kind3, String kind4, String kind5) {
        setCustomcd(customcd);
        setCustomnm(customnm);
        setKind1(kind1);
        setKind2(kind2);
        setKind3(kind3);
        setKind4(kind4);
        setKind5(kind5);
    }

    public String getCustomcd() {
        return customcd;
    }

    public void setCustomcd(String customcd) {
        this.customcd = customcd;
    }

    public String getCustomnm() {
        return customnm;
    }

    public void setCustomnm(String customnm) {
        this.customnm = customnm;
    }

    public String getKind1() {
        return kind1;
    }

    public void setKind1(String kind1) {
        this.kind1 = kind1;
    }

    public String getKind2() {
        return kind2;
    }

    public void setKind2(String kind2) {
        this.kind2 = kind2;
    }

    public String getKind3() {
        return kind3;
    }

    public void setKind3(String kind3) {
        this.kind3 = kind3;
    }

    public String getKind4() {
        return kind4;
    }

    public void setKind4(String kind4) {
        this.kind4 = kind4;
    }

    public String getKind5() {
        return kind5;
    }

    public void setKind5(String kind5) {
        this.kind5 = kind5;
    }
}
