/*
 * Builds the rows of the main menu list from MainMenuItem entries. Row 0 is a header that shows
 * either the app version or a greeting with the signed-in user's name, taken from DefineEx. Every
 * other row shows the item's text with its icon, or a default icon.
 */
package com.belratra.spms.drawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belratra.spms.DefineEx;
import com.belratra.spms.R;

import java.util.ArrayList;

public class MainMenuItemAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, so a null argument makes
     * getCount throw.
     */
    private ArrayList<MainMenuItem> mItems = new ArrayList<>();
    Context mContext;

    public MainMenuItemAdapter(Context context, ArrayList<MainMenuItem> list) {
        mItems = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_main_menu_item, parent, false);
        }

        // There is no holder here, so both views are looked up again on every call.
        ImageView iconImageView = (ImageView)convertView.findViewById(R.id.img_main_menu_item_icon);
        TextView textTextView = (TextView)convertView.findViewById(R.id.tv_main_menu_item_text);

        MainMenuItem listViewItem = mItems.get(position);

        textTextView.setText(listViewItem.getText());
        textTextView.setTextColor(Color.WHITE);
        textTextView.setTypeface(null, Typeface.BOLD);

        if (position == 0){
            // 사용자 정보
            convertView.setBackgroundColor(Color.rgb(33, 33, 33));
            iconImageView.setVisibility(View.GONE);
            textTextView.setTypeface(null, Typeface.ITALIC);

            // DefineEx.user_info and its name must be non-null here; an empty name shows the
            // version text instead.
            if (DefineEx.user_info.getUSER_NAME().isEmpty()){
                textTextView.setText("버전정보 ver" + DefineEx.AppVersion);
            } else{
                textTextView.setText(Html.fromHtml("<font color='#5ae913'><strong>" +
                        DefineEx.user_info.getUSER_NAME() + "</strong></font>" + "님 반갑습니다."));
            }
        }
        else {
            // 메뉴
            convertView.setBackgroundResource(R.drawable.menu_btn_color_selector);

            // A zero or negative icon id falls back to R.drawable.ic_box.
            if (listViewItem.getIcon() > 0) {
                iconImageView.setImageResource(listViewItem.getIcon());
            } else {
                iconImageView.setImageResource(R.drawable.ic_box);
            }

            iconImageView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
