/*
 * Feeds a single-choice ListView of process entries. Each row shows the process name and process
 * kind name, with a radio button that mirrors the ListView's checked position. It follows
 * PjtcdListAdapter: a null list counts as empty, getItem returns the name string, and recycle()
 * passes weakly held rows to RecycleUtils.recursiveRecycle.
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

import com.belratra.core.system.PRCCD_INFO;
import com.belratra.spms.R;
import com.belratra.spms.util.Log;
import com.belratra.spms.util.RecycleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PrccdListAdapter extends BaseAdapter {

    private List<WeakReference<View>> mRecycleList = new ArrayList<>();
    private LayoutInflater Inflater;
    private ArrayList<PRCCD_INFO> LISTITEM;
    private int layout;

    public PrccdListAdapter(Context context, int alayout,  ArrayList<PRCCD_INFO> aarySrc, String empcd) {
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
        // A null list counts as empty, so the ListView requests no rows.
        return LISTITEM != null ? LISTITEM.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the process name string rather than the PRCCD_INFO.
        return LISTITEM.get(position).getPrcnm();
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

            holder.prccd_select_pop_list_item_prcnm_text = (TextView) view.findViewById(R.id.prccd_select_pop_list_item_prcnm_text);
            holder.prccd_select_pop_list_item_prckindnm_text = (TextView) view.findViewById(R.id.prccd_select_pop_list_item_prckindnm_text);
            holder.prccd_select_pop_list_item_radiobtn = (RadioButton) view.findViewById(R.id.prccd_select_pop_list_item_radiobtn);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ViewGroup rowGroup = (ViewGroup) view;
        final PRCCD_INFO item = getPrccdItem(position);
        holder.prccd_select_pop_list_item_prcnm_text.setText(item.getPrcnm());
        holder.prccd_select_pop_list_item_prckindnm_text.setText(item.getPrckindnm());

        // The parent must be a ListView; the cast fails for any other container.
        ListView lv = (ListView) parent;
        // Set on every bind, because a reused row may hold the checked state of an earlier
        // position.
        holder.prccd_select_pop_list_item_radiobtn.setChecked(lv.isItemChecked(position));
        // Not focusable or clickable, so row taps go to the ListView's choice handling and the
        // next bind shows the result.
        holder.prccd_select_pop_list_item_radiobtn.setFocusable(false);
        holder.prccd_select_pop_list_item_radiobtn.setClickable(false);

        // Added on every bind, so reused rows appear more than once; weak references do not keep
        // them alive.
        mRecycleList.add(new WeakReference<View>(rowGroup));

        return view;
    }
    /**
     * Returns the PRCCD_INFO at the position; ArrayList throws IndexOutOfBoundsException outside 0
     * to size-1.
     */
    private PRCCD_INFO getPrccdItem(int position) {
        return LISTITEM.get(position);
    }

    class ViewHolder {
        TextView prccd_select_pop_list_item_prcnm_text;
        TextView prccd_select_pop_list_item_prckindnm_text;
        RadioButton prccd_select_pop_list_item_radiobtn;
    }
}
