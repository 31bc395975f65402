/*
 * Holds one temperature display entry: the current, set and deviation values, all kept as strings,
 * plus a title. It only stores values and does no conversion or arithmetic.
 */
package com.belratra.core.system;

public class dtoTMMU010 {
    // 실제 온도
    private String cur_temp;
    // 설정 온도
    private String set_temp;
    // 편차
    private String dev_temp;
    private String title;
    /**
     * All four fields stay null until the setters are called.
     */
    public dtoTMMU010(){
    }
    /**
     * Assigns the fields through the setters in the order current, set, deviation, title.
     */
    public dtoTMMU010(String cur_temp,String set_temp,String dev_temp,String title){
        setCur_temp(cur_temp);
        setSet_temp(set_temp);
        setDev_temp(dev_temp);
        setTitle(title);
    }
    public String getCur_temp() {
        return cur_temp;
    }

    public void setCur_temp(String cur_temp) {
        this.cur_temp = cur_temp;
    }

    public String getSet_temp() {
        return set_temp;
    }

    public void setSet_temp(String set_temp) {
        this.set_temp = set_temp;
    }

    public String getDev_temp() {
        return dev_temp;
    }

    public void setDev_temp(String dev_temp) {
        this.dev_temp = dev_temp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
