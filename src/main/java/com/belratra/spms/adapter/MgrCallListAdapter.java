/*
 * Lists call codes as rows with a code label and a switch, so the user can choose which codes are
 * selected. The selection lives in a single comma-terminated string such as "A1,B2,", starting
 * from the constructor argument. Switch changes append or remove "code,", and getMgrCalGbn returns
 * the edited string for the caller. recycle() walks weak references to every row handed out and
 * passes each to RecycleUtils.recursiveRecycle.
 */
package com.belratra.spms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.belratra.core.system.dtoCode;
import com.belratra.spms.R;
import com.belratra.spms.util.Log;
import com.belratra.spms.util.RecycleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MgrCallListAdapter extends BaseAdapter {

    /**
     * Gets one weak reference per getView call, reused rows included, so the same view can appear
     * several times. Entries whose view has been collected return null from get().
     */
    private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
    private LayoutInflater Inflater;
    private String user_mgrcallgbn;
    private ArrayList<dtoCode> LISTITEM;
    private int layout;

    public MgrCallListAdapter(Context context, int alayout, ArrayList<dtoCode> aarySrc, String mgrcallgbn) {
        Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LISTITEM = aarySrc;
        user_mgrcallgbn = mgrcallgbn;
        layout = alayout;
    }

    public void recycle() {
        try {
            for (WeakReference<View> refView : mRecycleList) {
                RecycleUtils.recursiveRecycle(refView.get());
            }
        } catch (Exception e) {
            Log.e("StoreListAdapter", "recycle() : " + e.getMessage());
        }
    }

    @Override
    public int getCount() {
        return LISTITEM.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the code string rather than the dtoCode, so callers of getItem receive a String.
        return LISTITEM.get(position).getCode();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        // Inflates only when the ListView offers no view to reuse; the holder tag saves the
        // findViewById lookups on later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            view = Inflater.inflate(layout, parent, false);

            holder.mgrcallcd_txt = (TextView) view.findViewById(R.id.mgr_call_cd_text);
            holder.mgrcall_switch = (Switch) view.findViewById(R.id.mgr_call_switch);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ViewGroup rowGroup = (ViewGroup) view;

        final dtoCode item = getMgrCallItem(position);
        holder.mgrcallcd_txt.setText(item.getCode());
        holder.mgrcall_switch.setText(item.getCodenm());

        // Tests membership in the selection string: code "A1" counts as selected when "A1," is one
        // of its entries, so "BA1," alone does not select it. The reused row's old listener is
        // detached first, so setting the switch does not change the previous row's entry.
        holder.mgrcall_switch.setOnCheckedChangeListener(null);
        if (("," + user_mgrcallgbn).contains("," + item.getCode() + ",")) {
            holder.mgrcall_switch.setChecked(true);
        }else{
            holder.mgrcall_switch.setChecked(false);
        }

        holder.mgrcall_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String code = item.getCode();
                // A new listener replaces the old one on every bind, so it acts on this position's
                // item. Checking a code already listed, or unchecking one not listed, changes
                // nothing, which keeps entries from being duplicated.
                if(isChecked){
                    if(("," + user_mgrcallgbn).contains("," + code + ",")){
                        return;
                    }
                    else{
                        AddMgrCallGbn(code);
                    }
                }else{
                    if(("," + user_mgrcallgbn).contains("," + code + ",")){
                        DelMgrCallGbn(code);
                    }else{
                        return;
                    }
                }
            }
            private void AddMgrCallGbn(String code){
                // Appends with the trailing comma so later contains(code + ",") tests find it;
                // "A1," plus B2 gives "A1,B2,".
                user_mgrcallgbn = user_mgrcallgbn + code + ",";
            }
            private void DelMgrCallGbn(String code){
                // Removes the entry "code,"; "A1,B2," minus A1 gives "B2,", and "BA1,A1," gives "BA1,".
                user_mgrcallgbn = ("," + user_mgrcallgbn).replace("," + code + ",", ",").substring(1);
            }
        });

        mRecycleList.add(new WeakReference<View>(rowGroup));

        return view;
    }
    private dtoCode getMgrCallItem(int position) {
        return LISTITEM.get(position);
    }

    public String getMgrCalGbn(){
        return user_mgrcallgbn;
    }
    class ViewHolder {
        TextView mgrcallcd_txt;
        Switch mgrcall_switch;
    }
}
