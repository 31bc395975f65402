package com.belratra.core.system;

/**
 * 코드와 코드명 한 쌍 (스피너 항목 등에 사용)
 */
public class MODULE_INFO {
    private String code = "";
    private String codenm = "";

    public MODULE_INFO() {
    }

    public MODULE_INFO(String code, String codenm) {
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
