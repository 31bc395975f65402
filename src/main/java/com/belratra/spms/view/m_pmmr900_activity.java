/*
 * Shows the rows returned by the stored procedure uspm_pms_pmmr900_s in a list. On creation,
 * initControls wires the home and refresh buttons and calls BindGrid. BindGrid opens a jTDS JDBC
 * connection on a background thread, runs the procedure and posts the resulting DataTable, or a
 * failure flag, to mHandler. mHandler runs on the thread that created the activity, turns each row
 * into a PMMR900_INFO and installs a new adapter on the list view, or shows a toast when nothing
 * usable came back. Refresh repeats the same fetch, and home finishes the activity.
 */
package com.belratra.spms.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.belratra.core.db.DataTable;
import com.belratra.core.system.CM;
import com.belratra.core.system.PMMR900_INFO;
import com.belratra.spms.DefineEx;
import com.belratra.spms.R;
import com.belratra.spms.adapter.m_pmmr900_ListAdapter;
import com.belratra.spms.util.AES256Cipher;
import com.belratra.spms.util.Encryption;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class m_pmmr900_activity extends Activity implements OnClickListener {

	/**
	 * Message codes for mHandler; the failure code covers an empty result, a null table, a
	 * SQLException and a failure to load the driver.
	 */
	private final static int HANDLER_FLAG_BINDGRID_SUCCESS = 0;
	private final static int HANDLER_FLAG_BINDGRID_FAILED = 1;

	/**
	 * Set once in onCreate and not read anywhere else in this class.
	 */
	private int CUR_DSP_ORIENTATION = Configuration.ORIENTATION_UNDEFINED;

	Button m_pmmr900_go_home_btn, m_pmmr900_refresh_btn;

	ListView m_pmmr900_listview;
	ArrayList<PMMR900_INFO> PMMR900_LIST;
	m_pmmr900_ListAdapter m_pmmr900_ListAdapter;
	AlertDialog alertDialog;
	Builder builder;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			builder = new Builder(m_pmmr900_activity.this);
			switch (msg.what) {
				case HANDLER_FLAG_BINDGRID_SUCCESS :
					DataTable dataTable = (DataTable) msg.obj;
					// A new list and adapter are built for each success message, so a refresh
					// replaces the old rows instead of appending to them; the keys passed to get
					// must match the procedure's result column names.
					PMMR900_LIST = new ArrayList<>();
					for (int i = 0; i < dataTable.getRowSize(); i++) {
						PMMR900_INFO item = new PMMR900_INFO();
						item.setCustomnm(dataTable.getRow(i).get("customnm"));
						item.setPjtnm(dataTable.getRow(i).get("pjtnm"));
						item.setItemcd(dataTable.getRow(i).get("itemcd"));
						item.setItemnm(dataTable.getRow(i).get("itemnm"));
						item.setOperinfo(dataTable.getRow(i).get("operinfo"));
						item.setMatspecnm(dataTable.getRow(i).get("matspecnm"));
						item.setMatthk(dataTable.getRow(i).get("matthk"));
						item.setMaterial(dataTable.getRow(i).get("material"));
						item.setCurprcnm(dataTable.getRow(i).get("curprcnm"));
						item.setCurprcstatuscd(dataTable.getRow(i).get("curprcstatuscd"));
						item.setCurprcstatus(dataTable.getRow(i).get("curprcstatus"));
						item.setCurprcdt(dataTable.getRow(i).get("curprcdt"));
						item.setNextprcnm(dataTable.getRow(i).get("nextprcnm"));
						PMMR900_LIST.add(item);
					}
					m_pmmr900_ListAdapter = new m_pmmr900_ListAdapter(m_pmmr900_activity.this,
							R.layout.m_pmmr900_listview_item, PMMR900_LIST);
					m_pmmr900_listview.setAdapter(m_pmmr900_ListAdapter);
					break;
				// Any text the worker put in msg.obj is ignored here, so every failure shows the
				// same short toast.
				case HANDLER_FLAG_BINDGRID_FAILED :
					Toast.makeText(m_pmmr900_activity.this, "조회 된 제작공정현황이 없습니다.", Toast.LENGTH_SHORT).show();
					break;
				default :
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_pmmr900_activity);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Both branches call initControls, so the choice only changes the stored orientation; a
		// square display (width equal to height) counts as landscape.
		if ( displayMetrics.widthPixels >= displayMetrics.heightPixels ) {
			CUR_DSP_ORIENTATION = Configuration.ORIENTATION_LANDSCAPE;
			initControls();
		} else {
			CUR_DSP_ORIENTATION = Configuration.ORIENTATION_PORTRAIT;
			initControls();
		}
	}

	private void initControls() {

		m_pmmr900_go_home_btn = (Button) findViewById(R.id.m_pmmr900_go_home_btn);
		m_pmmr900_go_home_btn.setOnClickListener(this);
		m_pmmr900_refresh_btn = (Button) findViewById(R.id.m_pmmr900_refresh_btn);
		m_pmmr900_refresh_btn.setOnClickListener(this);

		m_pmmr900_listview = (ListView) findViewById(R.id.m_pmmr900_listview);
		// Called last because the success path of mHandler sets the adapter on m_pmmr900_listview,
		// which must already be looked up.
		BindGrid();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void BindGrid() {
		// JDBC network work runs off the UI thread, which Android does not allow to do network
		// I/O. Each call starts an independent thread, so overlapping refreshes each post a
		// result, and the last message handled sets the list.
		Thread mThread = new Thread(new Runnable() {
			@SuppressWarnings("ConstantConditions")
			@Override
			public void run() {
				String url = "jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL;
				Connection conn = null;
				try {
					// Loading the jTDS driver class registers it with DriverManager; if that
					// fails, the outer catches post an empty failure message and no connection is
					// attempted.
					Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
					try {
						AES256Cipher.getInstance();

						// The database name is appended directly to the server part of the URL,
						// and the stored password is passed through Encryption.decode before use.
						conn = DriverManager.getConnection(url + DefineEx.DB_NAME, DefineEx.USER_NAME,
								Encryption.decode(DefineEx.PASSWORD));
						Log.i("MSSQL", "Success Connecting server");

						conn.setAutoCommit(false);
						String sql = "exec uspm_pms_pmmr900_s ?";
						PreparedStatement preparedStatement = conn.prepareStatement(sql);
						// The procedure's single parameter is given the literal "%".
						preparedStatement.setString(1, "%");
						ResultSet resultSet = preparedStatement.executeQuery();
						DataTable dataTable = CM.GetDataTable(resultSet);
						// A null table and a table with zero rows both go to the failure path, and
						// the connection is closed after the message is posted.
						if ( dataTable != null ) {
							if ( dataTable.getRowSize() > 0 ) {
								Message message = new Message();
								message.what = HANDLER_FLAG_BINDGRID_SUCCESS;
								message.obj = dataTable;
								mHandler.sendMessage(message);
								conn.close();
							} else {
								Message message = new Message();
								message.what = HANDLER_FLAG_BINDGRID_FAILED;
								message.obj = "제작공정현황 조회 에러";
								mHandler.sendMessage(message);
								conn.close();
							}
						} else {
							Message message = new Message();
							message.what = HANDLER_FLAG_BINDGRID_FAILED;
							message.obj = "제작공정현황 조회 에러";
							mHandler.sendMessage(message);
							conn.close();
						}
					} catch (SQLException sqle) {
						Message message = new Message();
						message.what = HANDLER_FLAG_BINDGRID_FAILED;
						message.obj = sqle.getMessage();
						mHandler.sendMessage(message);
						sqle.printStackTrace();
						// Closing is best effort; a second SQLException from close is swallowed so
						// the failure message already sent stands.
						if (conn != null) try { conn.close(); } catch (SQLException ignored) { }
					}
				} catch (InstantiationException e) {
					mHandler.sendEmptyMessage(HANDLER_FLAG_BINDGRID_FAILED);
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					mHandler.sendEmptyMessage(HANDLER_FLAG_BINDGRID_FAILED);
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					mHandler.sendEmptyMessage(HANDLER_FLAG_BINDGRID_FAILED);
					e.printStackTrace();
				}
			}
		});
		mThread.start();
	}

	private String getDateString() {
		// Produces a four-digit year, two-digit month and two-digit day separated by dots.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);
		Date currentTime = new Date();
		return sdf.format(currentTime);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.m_pmmr900_go_home_btn :
				finish();
				break;
			case R.id.m_pmmr900_refresh_btn :
				BindGrid();
				break;
			default :
				break;
		}
	}

	/**
	 * Groups digits by thousands: "1234567" gives "1,234,567" and "-1234" gives "-1,234". An empty
	 * string returns "", and text that is not a whole number in long range makes Long.parseLong
	 * throw NumberFormatException.
	 */
	protected String makeStringComma(String str) {
		if (str.length() == 0)
			return "";
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}

}
