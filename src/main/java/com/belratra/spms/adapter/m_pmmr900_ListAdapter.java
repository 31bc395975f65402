/*
 * Shows a list of production-progress records, one table row of twelve read-only fields per
 * PMMR900_INFO entry, and keeps weak references to the row views it hands out so that recycle()
 * can release them later. The list passed to the constructor is kept as is, not copied, and
 * getView reads it by position. getView inflates a row and a ViewHolder only when no row view is
 * offered for reuse, then fills every field from the item on every call. The current-process
 * status field is coloured by the item's status code, and its date is reformatted from yyyyMMdd to
 * yyyy.MM.dd.
 */
package com.belratra.spms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.belratra.core.system.PMMR900_INFO;
import com.belratra.spms.R;
import com.belratra.spms.util.Log;
import com.belratra.spms.util.RecycleUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class m_pmmr900_ListAdapter extends BaseAdapter {
	private LayoutInflater 				Inflater;
	private ArrayList<PMMR900_INFO> 	LISTITEM;
	private int 						layout;
	/**
	 * Gets one entry on every getView call, including calls that reuse a row, so the same view can
	 * be listed several times and the list grows for as long as the adapter is used.
	 */
	private List<WeakReference<View>>	mRecycleList = new ArrayList<WeakReference<View>>();

	/**
	 * Walks every row view seen so far and hands each to RecycleUtils.recursiveRecycle; an entry
	 * whose view has been collected yields null from ref.get(). Any exception ends the walk, so
	 * views after the failing one are skipped, and the message is only logged.
	 */
	public void recycle() {
		try {
			for (WeakReference<View> ref : mRecycleList) {
				RecycleUtils.recursiveRecycle(ref.get());
			}
		} catch (Exception e) {
			Log.e("StoreListAdapter", "recycle() : " + e.getMessage());
		}
	}

	public m_pmmr900_ListAdapter(Context context, int alayout, ArrayList<PMMR900_INFO> aarr) {
		Inflater 		= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The caller's list itself is kept, so changes made to it by the caller are what getCount
		// and getView read.
		LISTITEM 		= aarr;
		layout 			= alayout;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but getView and getItem do not check for null and need a
		// non-null list.
		if (LISTITEM != null) {
			return LISTITEM.size();
		}

		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the item code string rather than the PMMR900_INFO object.
		return LISTITEM.get(position).getItemcd();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder;
		// A new row gets its ViewHolder stored as the view tag, so a reused row skips the inflate
		// and the setup below and only has its text and colour reset.
		if (view == null) {
			holder = new ViewHolder();
			view = Inflater.inflate(layout, parent, false);

			holder.m_pmmr900_listview_item_tableLayout = (TableLayout) view.findViewById(R.id.m_pmmr900_listview_item_tableLayout);

			holder.m_pmmr900_listview_item_1 = (EditText) view.findViewById(R.id.m_pmmr900_listview_item_1);
			// TYPE_NULL together with setFocusable(false) leaves these EditText fields as
			// display-only cells that open no keyboard and take no focus.
			holder.m_pmmr900_listview_item_1.setInputType(InputType.TYPE_NULL);
			holder.m_pmmr900_listview_item_1.setFocusable(false);
			holder.m_pmmr900_listview_item_1.setSingleLine(false);

			holder.m_pmmr900_listview_item_2 = (EditText) view.findViewById(R.id.m_pmmr900_listview_item_2);
			holder.m_pmmr900_listview_item_2.setInputType(InputType.TYPE_NULL);
			holder.m_pmmr900_listview_item_2.setFocusable(false);
			holder.m_pmmr900_listview_item_2.setSingleLine(false);

			holder.m_pmmr900_listview_item_3 = (EditText) view.findViewById(R.id.m_pmmr900_listview_item_3);
			holder.m_pmmr900_listview_item_3.setInputType(InputType.TYPE_NULL);
			holder.m_pmmr900_listview_item_3.setFocusable(false);
			holder.m_pmmr900_listview_item_3.setSingleLine(false);

			holder.m_pmmr900_listview_item_4 = (TextView) view.findViewById(R.id.m_pmmr900_listview_item_4);
			// A marquee scrolls only while its TextView is selected or focused, so single-line
			// mode, MARQUEE ellipsizing, a repeat limit of -1 (repeat forever) and
			// setSelected(true) are all needed to let long text scroll on its own; columns 9 and
			// 12 are set up the same way.
			holder.m_pmmr900_listview_item_4.setFocusable(true);
			holder.m_pmmr900_listview_item_4.setFocusableInTouchMode(true);
			holder.m_pmmr900_listview_item_4.setHorizontallyScrolling(true);
			holder.m_pmmr900_listview_item_4.setSingleLine(true);
			holder.m_pmmr900_listview_item_4.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			holder.m_pmmr900_listview_item_4.setMarqueeRepeatLimit(-1);
			holder.m_pmmr900_listview_item_4.setSelected(true);

			holder.m_pmmr900_listview_item_5 = (TextView) view.findViewById(R.id.m_pmmr900_listview_item_5);
			holder.m_pmmr900_listview_item_5.setInputType(InputType.TYPE_NULL);
			holder.m_pmmr900_listview_item_5.setFocusable(false);
			holder.m_pmmr900_listview_item_5.setSingleLine(false);

			holder.m_pmmr900_listview_item_6 = (EditText) view.findViewById(R.id.m_pmmr900_listview_item_6);
			holder.m_pmmr900_listview_item_6.setInputType(InputType.TYPE_NULL);
			holder.m_pmmr900_listview_item_6.setFocusable(false);
			holder.m_pmmr900_listview_item_6.setSingleLine(false);

			holder.m_pmmr900_listview_item_7 = (EditText) view.findViewById(R.id.m_pmmr900_listview_item_7);
			holder.m_pmmr900_listview_item_7.setInputType(InputType.TYPE_NULL);
			holder.m_pmmr900_listview_item_7.setFocusable(false);
			holder.m_pmmr900_listview_item_7.setSingleLine(false);

			holder.m_pmmr900_listview_item_8 = (EditText) view.findViewById(R.id.m_pmmr900_listview_item_8);
			holder.m_pmmr900_listview_item_8.setInputType(InputType.TYPE_NULL);
			holder.m_pmmr900_listview_item_8.setFocusable(false);
			holder.m_pmmr900_listview_item_8.setSingleLine(false);


			holder.m_pmmr900_listview_item_9 = (TextView) view.findViewById(R.id.m_pmmr900_listview_item_9);
			holder.m_pmmr900_listview_item_9.setFocusable(true);
			holder.m_pmmr900_listview_item_9.setFocusableInTouchMode(true);
			holder.m_pmmr900_listview_item_9.setHorizontallyScrolling(true);
			holder.m_pmmr900_listview_item_9.setSingleLine(true);
			holder.m_pmmr900_listview_item_9.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			holder.m_pmmr900_listview_item_9.setMarqueeRepeatLimit(-1);
			holder.m_pmmr900_listview_item_9.setSelected(true);

			holder.m_pmmr900_listview_item_10 = (EditText) view.findViewById(R.id.m_pmmr900_listview_item_10);
			holder.m_pmmr900_listview_item_10.setInputType(InputType.TYPE_NULL);
			holder.m_pmmr900_listview_item_10.setFocusable(false);
			holder.m_pmmr900_listview_item_10.setSingleLine(false);

			holder.m_pmmr900_listview_item_11 = (EditText) view.findViewById(R.id.m_pmmr900_listview_item_11);
			holder.m_pmmr900_listview_item_11.setInputType(InputType.TYPE_NULL);
			holder.m_pmmr900_listview_item_11.setFocusable(false);
			holder.m_pmmr900_listview_item_11.setSingleLine(false);

			holder.m_pmmr900_listview_item_12 = (TextView) view.findViewById(R.id.m_pmmr900_listview_item_12);
			holder.m_pmmr900_listview_item_12.setFocusable(true);
			holder.m_pmmr900_listview_item_12.setFocusableInTouchMode(true);
			holder.m_pmmr900_listview_item_12.setHorizontallyScrolling(true);
			holder.m_pmmr900_listview_item_12.setSingleLine(true);
			holder.m_pmmr900_listview_item_12.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			holder.m_pmmr900_listview_item_12.setMarqueeRepeatLimit(-1);
			holder.m_pmmr900_listview_item_12.setSelected(true);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Every field is set on every call, so a reused row never keeps text from the row it last
		// showed.
		PMMR900_INFO item = getPmmr900Item(position);

		holder.m_pmmr900_listview_item_1.setText(item.getCustomnm());
		holder.m_pmmr900_listview_item_2.setText(item.getPjtnm());
		holder.m_pmmr900_listview_item_3.setText(item.getItemcd());
		holder.m_pmmr900_listview_item_4.setText(item.getItemnm());
		holder.m_pmmr900_listview_item_5.setText(item.getOperinfo());
		holder.m_pmmr900_listview_item_6.setText(item.getMatspecnm());
		holder.m_pmmr900_listview_item_7.setText(item.getMatthk());
		holder.m_pmmr900_listview_item_8.setText(item.getMaterial());
		holder.m_pmmr900_listview_item_9.setText(item.getCurprcnm());
		holder.m_pmmr900_listview_item_10.setText(item.getCurprcstatus());
		holder.m_pmmr900_listview_item_11.setText(getDateString(item.getCurprcdt()));
		holder.m_pmmr900_listview_item_12.setText(item.getNextprcnm());

		// 생산 진행 상태의 색상 변경
		switch (item.getCurprcstatuscd()) {
			// The colour is set in every branch, the empty code and unknown codes included, so a
			// reused row never keeps the colour of its previous item: white by default, green for
			// "1" and red for "C".
			case "":
				holder.m_pmmr900_listview_item_10.setTextColor( Color.parseColor( "#FFFFFF" ) );
				break;
			case "1":
				holder.m_pmmr900_listview_item_10.setTextColor( Color.parseColor( "#00FF00" ) );
				break;
			case "C":
				holder.m_pmmr900_listview_item_10.setTextColor( Color.parseColor( "#FF0000" ) );
				break;
			default:
				holder.m_pmmr900_listview_item_10.setTextColor( Color.parseColor( "#FFFFFF" ) );
				break;
		}

		mRecycleList.add(new WeakReference<View>(view));

		return view;
	}

	private PMMR900_INFO getPmmr900Item(int position) {
		return LISTITEM.get(position);
	}

	/**
	 * Drops the fraction and inserts grouping commas: for "1234567.89", floor gives 1234567.0,
	 * rounding gives 1234567, and the result is "1,234,567"; for "-2.5", floor gives -3, so the
	 * result is "-3". The value must also fit in an int, because of the Integer.parseInt step. The
	 * input must not be null.
	 */
	protected String makeStringComma(String str) {
		if (str.length() == 0) return "";

		long value = Long.parseLong("" + Integer.parseInt(String.valueOf(Math.round(Math.floor(Double.parseDouble(str))))));

		DecimalFormat COMMA_FORMAT = new DecimalFormat("###,###");
		return COMMA_FORMAT.format(value);
	}

	/**
	 * Empty input returns "". A date not in yyyyMMdd form is returned as it is.
	 */
	private String getDateString ( String date ) {
		// The input must not be null.
		if ( date.isEmpty() ) {
			return "";
		}

		// Both formats are made on each call, so no formatter is shared between calls.
		SimpleDateFormat oldDtFormat = new SimpleDateFormat("yyyyMMdd", java.util.Locale.KOREA);
		SimpleDateFormat newDtFormat = new SimpleDateFormat("yyyy.MM.dd", java.util.Locale.KOREA);

		Date tmpDate = null;

		try {
			tmpDate = oldDtFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return date;
		}

		return newDtFormat.format(tmpDate);
	}

	/**
	 * Field types must match the view types in the row layout, because getView casts each
	 * findViewById result to them.
	 */
	class ViewHolder {
		TableLayout m_pmmr900_listview_item_tableLayout;

		EditText m_pmmr900_listview_item_1;
		EditText m_pmmr900_listview_item_2;
		EditText m_pmmr900_listview_item_3;
		TextView m_pmmr900_listview_item_4;
		TextView m_pmmr900_listview_item_5;
		EditText m_pmmr900_listview_item_6;
		EditText m_pmmr900_listview_item_7;
		EditText m_pmmr900_listview_item_8;
		TextView m_pmmr900_listview_item_9;
		EditText m_pmmr900_listview_item_10;
		EditText m_pmmr900_listview_item_11;
		TextView m_pmmr900_listview_item_12;

	}
}
