/*
 * Feeds a single-choice ListView of project entries. Each row shows the project name, customer,
 * item and "opercd. opernm", plus a radio button. The radio button only mirrors the ListView's own
 * checked position, so the ListView's choice mode drives selection, not the button. recycle()
 * hands every row ever bound, held weakly, to RecycleUtils.recursiveRecycle.
 */
package com.belratra.spms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belratra.core.system.PJTCD_INFO;
import com.belratra.spms.R;
import com.belratra.spms.util.Log;
import com.belratra.spms.util.RecycleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PjtcdListAdapter extends BaseAdapter {

    private List<WeakReference<View>> mRecycleList = new ArrayList<>();
    private LayoutInflater Inflater;
    private ArrayList<PJTCD_INFO> LISTITEM;
    private int layout;

    public PjtcdListAdapter(Context context, int alayout,  ArrayList<PJTCD_INFO> aarySrc, String empcd) {
        Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LISTITEM = aarySrc;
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
        // A null list counts as empty, so the ListView asks for no rows.
        return LISTITEM != null ? LISTITEM.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the customer name string rather than the PJTCD_INFO.
        return LISTITEM.get(position).getCustomnm();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            view = Inflater.inflate(layout, parent, false);

            holder.pjtcd_select_pop_list_pjtnm = (TextView) view.findViewById(R.id.pjtcd_select_pop_list_pjtnm);
            holder.pjtcd_select_pop_list_customnm = (TextView) view.findViewById(R.id.pjtcd_select_pop_list_customnm);
            holder.pjtcd_select_pop_list_iteminfo = (TextView) view.findViewById(R.id.pjtcd_select_pop_list_iteminfo);
            holder.pjtcd_select_pop_list_operinfo = (TextView) view.findViewById(R.id.pjtcd_select_pop_list_operinfo);
            holder.pjtcd_select_pop_list_item_radiobtn = (RadioButton) view.findViewById(R.id.pjtcd_select_pop_list_item_radiobtn);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ViewGroup rowGroup = (ViewGroup) view;
        final PJTCD_INFO item = getPjtcdItem(position);
        holder.pjtcd_select_pop_list_pjtnm.setText(item.getPjtnm());
        holder.pjtcd_select_pop_list_customnm.setText(item.getCustomnm());
        holder.pjtcd_select_pop_list_iteminfo.setText(item.getItemnm());
        // Joins operation code and name; opercd "10" with opernm "Milling" shows "10. Milling".
        holder.pjtcd_select_pop_list_operinfo.setText(item.getOpercd() +". "+ item.getOpernm());

        // The parent must be a ListView; the cast fails for any other container.
        ListView lv = (ListView) parent;
        // Set on every bind, because a reused row may still carry another position's checked
        // state.
        holder.pjtcd_select_pop_list_item_radiobtn.setChecked(lv.isItemChecked(position));
        // The button is neither focusable nor clickable, so taps reach the row. The ListView then
        // updates its checked position, which the next bind reflects.
        holder.pjtcd_select_pop_list_item_radiobtn.setFocusable(false);
        holder.pjtcd_select_pop_list_item_radiobtn.setClickable(false);

        // Added on every bind, reused rows included. Weak references let rows be collected while
        // they are still listed.
        mRecycleList.add(new WeakReference<View>(rowGroup));

        return view;
    }
    private PJTCD_INFO getPjtcdItem(int position) {
        return LISTITEM.get(position);
    }

    class ViewHolder {
        TextView pjtcd_select_pop_list_pjtnm;
        TextView pjtcd_select_pop_list_customnm;
        TextView pjtcd_select_pop_list_iteminfo;
        TextView pjtcd_select_pop_list_operinfo;
        RadioButton pjtcd_select_pop_list_item_radiobtn;
    }
}
