/*
 * Holds one set of site and connection settings: codes and names, a database name, two server
 * address strings, a user name, a password and an integer version. It only stores and returns
 * values; the constructor gives every string an empty value and the version a starting value of 1.
 */
package com.belratra.core.system;

public class dtoSiteInfo {
    private String site_cd;
    private String site_nm;
    private String group_cd;
    private int cs_ver;
    private String group_mn;
    private String db_nm;
    private String server_url;
    private String server_url_private;
    private String user_nm;
    private String password;

    /**
     * After construction no getter returns null, so callers can compare or concatenate the strings
     * without null checks. This holds only until a setter is given null, because the setters do
     * not check their arguments. cs_ver starts at 1, not 0.
     */
    public dtoSiteInfo(){
        this.site_cd="";
        this.site_nm="";
        this.group_cd="";
        this.cs_ver=1;
        this.group_mn="";
        this.db_nm="";
        this.server_url="";
        this.server_url_private="";
        this.user_nm="";
        this.password="";
    }
    public String getSite_cd() {
        return site_cd;
    }

    public void setSite_cd(String site_cd) {
        this.site_cd = site_cd;
    }

    public String getSite_nm() {
        return site_nm;
    }

    public void setSite_nm(String site_nm) {
        this.site_nm = site_nm;
    }

    /**
     * The version is a plain int, so setCs_ver accepts any value, including 0 or a negative
     * number.
     */
    public int getCs_ver() {
        return cs_ver;
    }

    public void setCs_ver(int cs_ver) {
        this.cs_ver = cs_ver;
    }

    public String getGroup_mn() {
        return group_mn;
    }

    public void setGroup_mn(String group_mn) {
        this.group_mn = group_mn;
    }

    public String getDb_nm() {
        return db_nm;
    }

    public void setDb_nm(String db_nm) {
        this.db_nm = db_nm;
    }

    public String getServer_url() {
        return server_url;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public String getServer_url_private() {
        return server_url_private;
    }

    public void setServer_url_private(String server_url_private) {
        this.server_url_private = server_url_private;
    }

    public String getUser_nm() {
        return user_nm;
    }

    public void setUser_nm(String user_nm) {
        this.user_nm = user_nm;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGroup_cd() {
        return group_cd;
    }

    public void setGroup_cd(String group_cd) {
        this.group_cd = group_cd;
    }
}
