/*
 * Adapts a list of MODULE_INFO entries to a Spinner and shows each entry's code name. One layout
 * is used for the closed spinner and another for the open dropdown. getItemCode and
 * getItemCodeName let the caller turn a selected position back into the code or its name.
 */
package com.belratra.spms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belratra.core.system.MODULE_INFO;
import com.belratra.spms.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerCodeAdapter extends BaseAdapter {

    Context context;
    List<MODULE_INFO> data;
    LayoutInflater inflater;

    public SpinnerCodeAdapter(Context context, ArrayList<MODULE_INFO> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list reports zero entries, so the spinner requests no views.
        return data != null ? data.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the view passed in when there is one; otherwise inflates the closed-state layout.
        if ( convertView == null){
            convertView = inflater.inflate(R.layout.spinner_code_item, parent, false);
        }
        if (data != null) {
            MODULE_INFO dto = data.get(position);
            ((TextView)convertView.findViewById(R.id.spinner_code_item_text)).setText(dto.getCodenm());
        }
        return convertView;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if ( convertView == null){
            // Dropdown rows use a separate layout with its own text view id.
            convertView = inflater.inflate(R.layout.spinner_code_item_dropdown, parent, false);
        }
        MODULE_INFO dto = data.get(position);
        ((TextView)convertView.findViewById(R.id.spinner_code_item_dropdown_text)).setText(dto.getCodenm());

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole MODULE_INFO; the two helpers below read single fields of the same
        // entry.
        return data.get(position);
    }

    public String getItemCode(int position){
        return data.get(position).getCode();
    }
    public String getItemCodeName(int position){
        return data.get(position).getCodenm();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
