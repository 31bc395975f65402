package com.belratra.spms.drawer;

/**
 * 메인 메뉴 한 줄 (표시 문자열과 아이콘 리소스 id).
 * 아이콘이 0 이면 MainMenuItemAdapter 가 ic_box 를 보여준다.
 */
public class MainMenuItem {
    private String text = "";
    private int icon = 0;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
