package com.belratra.core.system;

/**
 * 스피너 항목의 코드와 코드명 (dtoCode 와 같은 한 쌍)
 */
public class MODULE_INFO extends dtoCode {
    public MODULE_INFO() {
    }

    public MODULE_INFO(String code, String codenm) {
        super(code, codenm);
    }
}
