/*
 * Holds pgmid, pgmnm and authority as Strings, exposing the first two through getCode/setCode and
 * getCodenm/setCodenm, so the property names callers see differ from the field names.
 */
package com.belratra.core.system;

public class PGM_INFO {
    private String pgmid= "";
    private String pgmnm= "";
    private String authority= "00";

    /**
     * Each field is assigned from its argument, null included.
     */
    public PGM_INFO(String pgmid, String pgmnm, String authority){
        this.pgmid= pgmid;
        this.pgmnm= pgmnm;
        this.authority= authority;
    }

    public String getCode() {
        return pgmid;
    }

    public void setCode(String pgmid) {
        this.pgmid = pgmid;
    }

    public String getCodenm() {
        return pgmnm;
    }

    public void setCodenm(String pgmnm) {
        this.pgmnm = pgmnm;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
