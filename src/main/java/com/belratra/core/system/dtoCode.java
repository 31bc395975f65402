/*
 * Holds one code and its display name as a mutable pair. Both fields start as empty strings, so
 * the getters return "" rather than null until a value is set.
 */
package com.belratra.core.system;

/**
 * 공통코드 (코드, 코드명)
 */
public class dtoCode {
    private String code = "";
    private String codenm = "";

    public dtoCode() {
    }

    public dtoCode(String code, String codenm) {
        this.code = code;
        this.codenm = codenm;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodenm() {
        return codenm;
    }

    public void setCodenm(String codenm) {
        this.codenm = codenm;
    }
}
