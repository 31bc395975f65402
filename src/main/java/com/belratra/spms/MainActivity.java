/*
 * Drives the main menu screen: it lists the programs held in DefineEx.PGM_LIST, offers three
 * quick-launch buttons, and opens one of three program screens when the user's authority code for
 * that program is "01" or "02". Database work runs on worker threads over jTDS JDBC connections
 * built from the static DefineEx settings, and each worker reports back by posting a message to
 * mHandler, which makes the view changes on the UI thread. At start-up it fetches the push
 * registration id stored for the user, compares it with the current Firebase token and writes a
 * changed token back, then asks for the temperature controller count. The options menu can switch
 * sites (site list, new connection settings, program reload, menu rebuild), open the push-call
 * settings popup, or log out by clearing the preferences and the shared DefineEx state.
 */
package com.belratra.spms;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.firebase.iid.FirebaseInstanceId;
import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeReader;
import com.belratra.core.db.DBConnection;
import com.belratra.core.db.DataTable;
import com.belratra.core.system.CM;
import com.belratra.core.system.PGM_INFO;
import com.belratra.core.system.USER_INFO;
import com.belratra.core.system.dtoCode;
import com.belratra.core.system.dtoSiteInfo;
import com.belratra.spms.adapter.MgrCallListAdapter;
import com.belratra.spms.drawer.MainMenuItem;
import com.belratra.spms.drawer.MainMenuItemAdapter;
import com.belratra.spms.util.BackPressCloseHandler;
import com.belratra.spms.util.Encryption;
import com.belratra.spms.util.Log;
import com.belratra.spms.util.TextPref;
import com.belratra.spms.view.m_pmmr900_activity;
import com.belratra.spms.view.m_pmmu100_activity;
import com.belratra.spms.view.m_pmmu200_activity;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
	private Context context = null;
	Intent intent;

	private TextView main_program_ver_text_edit;
	private TextView main_site_name_txt;
	private ImageButton main_btn_01, main_btn_02, main_btn_03, main_btn_04, main_btn_05, main_btn_06;
	private ImageButton pda_btn_01, pda_btn_02, pda_btn_03, pda_btn_04, pda_btn_05, pda_btn_06;
	private GridLayout imagebutton_layout;

	private BackPressCloseHandler backPressCloseHandler;	//뒤로가기 이벤트 이슈 처리

	private AidcManager manager;
	private static BarcodeReader barcodeReader;

	private TextPref prefs;

	private ListView mainList;
	private ArrayList<MainMenuItem> menuItem;
	private MainMenuItemAdapter mainListAdapter;

	/**
	 * Preference keys in the "SHARE FACTORY" file that getGCMPreferences opens;
	 * PROPERTY_APP_VERSION holds the version code written after a token upload, and
	 * PROPERTY_REG_ID is written only by storeRegistrationId.
	 */
	public static final String PROPERTY_REG_ID = "registration_id";
	private static final String PROPERTY_APP_VERSION = "appVersion";
	/**
	 * Request code handed to the Play Services error dialog in checkPlayServices, which the dialog
	 * uses when it reports a result back to this activity.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	private GridLayout temp_grid_layout;

	public final static String EXTRA_MESSAGE = "message";

	private GoogleCloudMessaging gcm;
	private String regid;
	/**
	 * Temperature controller count; being static, it is shared by every instance and keeps its
	 * default of 6 until setTemperControllerCnt stores a value.
	 */
	private static int _IntTemperControllerCnt = 6;

	/**
	 * Message codes for mHandler; BackgroundJob also uses them as job selectors and posts its
	 * result with the same code as msg.what. Code 0 is taken by the registration id lookup, so
	 * none of these may be 0.
	 */
	private static final int APP_GET_SITE_LIST 			= 1;
	private static final int APP_UPDATE_USER_INFO 		= 2;
	private static final int APP_UPDATE_MODULE_INFO 	= 3;
	private static final int APP_GET_DB_INFO_ERR 		= 9;
	private static final int APP_SET_PUSH_MGRCALL 		= 11;

	public static Context mContext;
	/**
	 * Text from the launch intent's "pushMsg" extra; it is shown once in a dialog after the
	 * registration id lookup and set back to empty when that dialog is confirmed.
	 */
	private String pushMsg 			= "";

	//다수사업자 변수
	int mSelectedSiteIdx 			= -1;

	/**
	 * Built by the no-argument Handler constructor while the activity is constructed on the main
	 * thread, so it is bound to the main looper and every case below runs on the UI thread; worker
	 * threads post here instead of touching views.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case APP_GET_SITE_LIST:
					// Reset first so an index from an earlier list cannot preselect a row of this
					// one.
					mSelectedSiteIdx = -1;
					try {
						// A null list, which getSiteList returns after an SQLException, throws on
						// size() and lands in the catch below, which shows the failure toast
						// instead of the empty-list toast.
						final ArrayList<dtoSiteInfo> site_info_list = (ArrayList<dtoSiteInfo>) msg.obj;
						if (site_info_list.size() < 1) {
							Toast.makeText(MainActivity.this, "\uba40\ud2f0\uc0ac\uc5c5\uc7a5 \uc815\ubcf4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_LONG).show();
						} else {
							if (site_info_list.size() >= 1){
								String[] items = new String[site_info_list.size()];
								// Fills the dialog labels in list order and preselects the row
								// whose site code matches the user's current one; with three sites
								// and the current code in the second, mSelectedSiteIdx becomes 1
								// and that row starts checked. If no code matches, it stays -1 and
								// no row is checked.
								for (int i = 0; i < items.length; i++) {
									items[i] = site_info_list.get(i).getSite_nm();
									if(site_info_list.get(i).getSite_cd().equals(DefineEx.user_info.getSITE_CODE())){
										mSelectedSiteIdx = i;
									}
								}

								AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
								builder.setTitle("\uc0ac\uc5c5\uc7a5\uc120\ud0dd");
								builder.setSingleChoiceItems(items, mSelectedSiteIdx, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										mSelectedSiteIdx = which;
									}});
								// The positive slot has no listener, so it only closes the dialog;
								// the apply action sits on the negative slot.
								builder.setPositiveButton("\ucde8\uc18c", null);
								builder.setNegativeButton("\ud655\uc778", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// -1 here means the user confirmed with no preselected row
										// and without tapping one, so nothing is changed.
										if (mSelectedSiteIdx == -1){
											Toast.makeText(MainActivity.this, "\uc0ac\uc5c5\uc7a5\uc744 \uc120\ud0dd\ud558\uc138\uc694.", Toast.LENGTH_LONG).show();
										} else {
											Log.i("SHARE_FACTORY", "\uc120\ud0dd\ud55c \uc0ac\uc5c5\uc7a5 : " + site_info_list.get(mSelectedSiteIdx).getSite_nm());

											// UpdateSiteInfo rewrites the connection settings on a
											// worker thread and then posts APP_UPDATE_USER_INFO,
											// which reloads the program list for the new site.
											UpdateSiteInfo(APP_UPDATE_USER_INFO, site_info_list.get(mSelectedSiteIdx));
										}}});
								builder.show();
							}
						}
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "\uc0ac\uc5c5\uc7a5 \ub9ac\uc2a4\ud2b8\ub97c \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_LONG).show();
					}
					break;

				case APP_UPDATE_USER_INFO:
					// Runs after a site switch: the controller count and the program list are
					// fetched again with the new connection settings, and refreshModuleInfo ends
					// by posting APP_UPDATE_MODULE_INFO or APP_GET_DB_INFO_ERR.
					getTemperContollerCnt();

					refreshModuleInfo();
					break;

				case APP_UPDATE_MODULE_INFO:
					// The menuItem field is replaced together with the adapter because onItemClick
					// reads names from menuItem by list position; initialControls then redoes the
					// quick buttons and the site name for the new PGM_LIST.
					menuItem = generateMainMenuItems();

					mainListAdapter = new MainMenuItemAdapter(getApplicationContext(), menuItem);
					mainList.setAdapter(mainListAdapter);

					initialControls();
					break;

				case APP_GET_DB_INFO_ERR:
					Toast.makeText(MainActivity.this, "\uc11c\ubc84 \ub610\ub294 \uc2dc\uc2a4\ud15c\uc5d0 \ubb38\uc81c\uac00 \uc788\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.", Toast.LENGTH_LONG).show();
					break;

				case APP_SET_PUSH_MGRCALL:
					// Result of BackgroundJob(APP_SET_PUSH_MGRCALL): the manager call codes for
					// the settings popup, empty when the query failed or found no rows.
					ArrayList<dtoCode> mgr_list = (ArrayList<dtoCode>) msg.obj;
					setPushMgrCall(mgr_list);
					break;

				// 등록 ID 조회 결과
				case 0:
					// Result of getRegistrationId: msg.obj is the stored gcm_reg_id, or an empty
					// string when the lookup found none or failed. registerInBackground compares
					// it with the current token, and the controller count is requested here
					// because this path skips the call made in onCreate's else branch.
					regid = (String) msg.obj;

					registerInBackground();

					getTemperContollerCnt();

					// getStringExtra yields null when the activity was started without the extra,
					// so both null and empty mean there is nothing to show.
					if(pushMsg != null && !pushMsg.isEmpty()){
						new android.app.AlertDialog.Builder(MainActivity.this).setCancelable(false).setMessage(pushMsg).setNegativeButton("\ud655\uc778", new AlertDialog.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								pushMsg = "";
							}
						}).show();
					}
					break;

				default:
					break;
			}
		}

		// 모듈(프로그램) 정보 갱신
		private void refreshModuleInfo() {
			// Called from handleMessage, so the 100 ms sleep below happens on the UI thread before
			// the worker starts. The worker runs usp_pgm_authority for the user id, turns each
			// row's pgmid, pgmnm and authority into a PGM_INFO, replaces DefineEx.PGM_LIST and
			// posts APP_UPDATE_MODULE_INFO; every failure path posts APP_GET_DB_INFO_ERR instead.
			Thread background = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						String connectionURL = "jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL;
						Connection connection = null;
						Log.i("MSSQL", "Attempting to connect db_module_info");

						try {
							// Loading and instantiating the jTDS driver class registers it with
							// DriverManager, which getConnection needs to resolve a "jdbc:jtds:"
							// URL.
							Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();

							try {
								connection = DriverManager.getConnection(connectionURL + DefineEx.DB_NAME, DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));
								Log.i("MSSQL", "Success Connecting db_module_info");
								PreparedStatement cs;
								ResultSet resultSet;
								cs = connection.prepareStatement("exec usp_pgm_authority ?, '1', '2'");
								cs.setString(1, DefineEx.user_info.getUSER_ID());
								resultSet = cs.executeQuery();
								DataTable dataTable = CM.GetDataTable(resultSet);
								// A null table means the result could not be read and is reported
								// as an error; an empty table still succeeds and leaves PGM_LIST
								// empty, so the menu shows only the blank header row.
								if(dataTable != null) {
									ArrayList<PGM_INFO> pgm_list = new ArrayList<PGM_INFO>();
									int row_size = dataTable.getRowSize();
									int col_size = dataTable.getColumnSize();
									String pgm_id = "";
									String pgm_nm = "";
									String authority;
									for (int i = 0; i < row_size; i++) {
										if(dataTable.getRow(i) != null){
											pgm_id = dataTable.getRow(i).get("pgmid").toString();
											pgm_nm = dataTable.getRow(i).get("pgmnm").toString();
											authority = dataTable.getRow(i).get("authority").toString();
											pgm_list.add(new PGM_INFO(pgm_id, pgm_nm, authority));
											Log.i("DB_PGMLIST_INFO", "pgmid : " + pgm_id + ", pgmnm : " + pgm_nm);
										}
									}
									// The whole list is swapped rather than edited in place, and
									// generateMainMenuItems, onItemClick, initialControls and
									// mainMenuHandler all read it.
									DefineEx.PGM_LIST = pgm_list;
									connection.close();
									// Posted with a 200 ms delay; the menu rebuild in
									// APP_UPDATE_MODULE_INFO reads the list assigned just above.
									mHandler.sendEmptyMessageDelayed(APP_UPDATE_MODULE_INFO, 200);
								} else {
									connection.close();
									mHandler.sendEmptyMessage(APP_GET_DB_INFO_ERR);
								}
							} catch (SQLException e) {
								e.printStackTrace();
								mHandler.sendEmptyMessage(APP_GET_DB_INFO_ERR);
							} finally {
								// Closes the connection on every path out of the inner try,
								// including an SQLException thrown before the explicit close
								// calls.
								if (connection != null) try { connection.close(); } catch (SQLException e) { }
							}
						} catch (InstantiationException e) {
							e.printStackTrace();
							mHandler.sendEmptyMessage(APP_GET_DB_INFO_ERR);
						} catch (IllegalAccessException e) {
							e.printStackTrace();
							mHandler.sendEmptyMessage(APP_GET_DB_INFO_ERR);
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
							mHandler.sendEmptyMessage(APP_GET_DB_INFO_ERR);
						}
					} catch (Exception e) {
						e.printStackTrace();
						mHandler.sendEmptyMessage(APP_GET_DB_INFO_ERR);
					}
				}
			});

			try {
				Thread.sleep(100);
				background.start();
			} catch(InterruptedException e1) {
			}
		}
	};

	/**
	 * Main Activity onCreate
	 * 메인 화면에 사용되는 객체들을 매핑하는 작업을 한다.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_main);
		// Keeps the display on for as long as this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		context = this;

		// The token is only logged here; registerInBackground fetches it again before comparing it
		// with the stored id.
		String token = FirebaseInstanceId.getInstance().getToken();

		if(token != null) {
			Log.d("tag", "token = " + token);
		}

		/**
		 * 바코드 스캔 바인딩 작업
		 */
		Intent startServiceIntent = new Intent("com.honeywell.decoderservice.STARTSERVICE");
		// Setting the package makes the service intent explicit, which newer Android releases
		// require for startService.
		startServiceIntent.setPackage("com.honeywell.decoderservice");
		getApplication().startService(startServiceIntent);

		// 디버깅을 위한 유져 정보 로그 작업
		Log.i("USER_INFO", "SITE_CODE : "   + DefineEx.user_info.getSITE_CODE());
		Log.i("USER_INFO", "SITE_NAME : "   + DefineEx.user_info.getSITE_NAME());
		Log.i("USER_INFO", "GROUP_CODE : "   + DefineEx.user_info.getGROUP_CODE());
		Log.i("USER_INFO", "USER_NAME : "   + DefineEx.user_info.getUSER_NAME());
		Log.i("USER_INFO", "SN_KEY : "   + DefineEx.user_info.getSN_KEY());
		Log.i("USER_INFO", "GBN : "   + DefineEx.user_info.getGBN());
		Log.i("USER_INFO", "CS_STATUS : "   + DefineEx.user_info.getCS_STATUS());
		Log.i("USER_INFO", "CS_VER : "   + DefineEx.user_info.getCS_VER());

		// From here on context is the application context; the list adapter, Intents and toasts
		// below are built from it.
		context = getApplicationContext();
		backPressCloseHandler = new BackPressCloseHandler(this);

		mainList  = (ListView)findViewById(R.id.main_listview);
		// Built from whatever PGM_LIST holds now; the list is rebuilt after each program reload.
		menuItem = generateMainMenuItems();
		mainListAdapter = new MainMenuItemAdapter(context, menuItem);
		mainList.setAdapter(mainListAdapter);
		mainList.setOnItemClickListener(this);

		// Check device for Play Services APK. If check succeeds, proceed with GCM registration.
		if(checkPlayServices()){
			// Both branches lead to one controller count request: with Play Services it is made in
			// mHandler case 0 once the registration lookup returns, without it directly in the
			// else branch. checkPlayServices may also show an error dialog or finish the activity
			// before returning false.
			gcm = GoogleCloudMessaging.getInstance(this);

			getRegistrationId(context);
		} else {
			Log.i("SHARE_FACTORY", "No valid Google Play Services APK found.");
			// 온도컨트롤러 개수를 조회한다.
			getTemperContollerCnt();
		}

		// Read after getRegistrationId has started its thread, yet still in time: the lookup's
		// message is handled on the main looper, which cannot run it until onCreate returns.
		pushMsg	= getIntent().getStringExtra("pushMsg");

		// Until the push-call settings have been set up once, the code list is loaded and the
		// settings popup opens when it arrives.
		if(!DefineEx.PUSH_MGRCALL_SETUP) {
			Toast.makeText(context, "\ud478\uc2dc\uc54c\ub9bc \uc124\uc815\uc744 \ud574\uc8fc\uc138\uc694.", Toast.LENGTH_LONG).show();
			BackgroundJob(APP_SET_PUSH_MGRCALL);
		}

		initialControls();
	}


	/**
	 * 메인화면 그리드뷰의 아이템을 클릭할 경우 해당 메뉴의 프로그램명과 ID를 얻어와서 패스코드 권한을 비교 후 프로그램을 가동한다.
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the blank header row that generateMainMenuItems puts first.
		if(position == 0) return;

		Intent intent = null;
		// List positions do not line up with PGM_LIST indices, because the header row is added and
		// programs with empty codes are skipped, so the program code is found by display name; the
		// first program with that name wins and an unknown name ends the method.
		String name = menuItem.get(position).getText();
		String pgm_code = "";
		Log.i("\uba54\ub274\uc120\ud0dd", name);

		for (int i = 0; i < DefineEx.PGM_LIST.size(); i++){
			if(name.equals(DefineEx.PGM_LIST.get(i).getCodenm())){
				pgm_code = DefineEx.PGM_LIST.get(i).getCode();
				break;
			}
		}

		if(pgm_code.isEmpty()) return;

		// For a PDA user with a private server address, one ping (-c 1) with a ten-second deadline
		// (-w 10) probes that address; exit status 0 means a reply came back, and then SERVER_URL
		// is switched to it and setSitecd runs. The screen launch below does not wait, so the
		// switch applies to connections opened after the thread finishes.
		if(DefineEx.user_info.getPdaYn().toString().equals("Y") && DefineEx.SERVER_URL_PRIVATE != null && !DefineEx.SERVER_URL_PRIVATE.equals("")){
			final String command = "ping -c 1 -w 10 " + DefineEx.SERVER_URL_PRIVATE;

			// The ping may wait up to ten seconds, so it runs off the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Process p = Runtime.getRuntime().exec(command);
						p.waitFor();
						int status = p.exitValue();

						if (status == 0) {
							DefineEx.SERVER_URL = DefineEx.SERVER_URL_PRIVATE;
							DefineEx.setSitecd();
						}

						Log.e("result",""+status);
					}

					catch (Exception e) {
						Log.e("ping",e.getMessage());
					}
				}
			}).start();
		}

		// The default "00" counts as no access. The loop has no break, so if a code appears twice
		// the last entry's authority is used; only "01" and "02" open a screen.
		String authority = "00";

		for (int i = 0; i < DefineEx.PGM_LIST.size(); i++){
			if(pgm_code.equals(DefineEx.PGM_LIST.get(i).getCode())){
				authority = DefineEx.PGM_LIST.get(i).getAuthority();
			}
		}

		if(!authority.equals("01") && !authority.equals("02")){
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setTitle("\uad8c\ud55c \uc5c6\uc74c");
			ab.setMessage("\ud574\ub2f9 \ud654\uba74\uc5d0 \uc811\uadfc \uad8c\ud55c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.");
			ab.setCancelable(false);
			ab.setPositiveButton("\ud655\uc778", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			ab.show();
			return;
		}
		// Only these three codes have screens; any other permitted code shows the not-ready
		// message and leaves intent null, so nothing starts.
		switch (pgm_code) {
			case "m_pmmr900":
				intent = new Intent(context, m_pmmr900_activity.class);
				break;

			case "m_pmmu100":
				intent = new Intent(context, m_pmmu100_activity.class);
				break;

			case "m_pmmu200":
				intent = new Intent(context, m_pmmu200_activity.class);
				break;

			default:
				Toast.makeText(context, getResources().getString(R.string.not_ready_msg), Toast.LENGTH_LONG).show();
				break;
		}

		// 해당 메뉴가 실행가능할 경우 Sub로 넘어간다.
		if(intent != null){
			mainList.invalidateViews();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	/**
	 * Looks up the registration id stored on the server for the current user
	 * and passes it to mHandler.
	 * <p>
	 * If the result is empty, no registration was found.
	 */
	private void getRegistrationId(final Context context) {
		try {
			// The TextPref field is cleared, and the SharedPreferences local declared next shadows
			// it only inside the try block, so the catch below refers to the field.
			prefs = null;
			SharedPreferences prefs = getGCMPreferences(context);
			int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
			int currentVersion    = getAppVersion(context);

			new Thread(new Runnable(){
				@Override
				public void run(){
					String s_result = "";

					try {
						String connectionURL = "jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL;
						Connection connection 		= null;
						Log.i("MSSQL", "Attempting to connect db_snkey_info");

						try {
							Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();

							try {
								String sn_key 			= "pp";

								TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
								String mac_address      = "mac"+System.currentTimeMillis();
								if (telephonyManager != null) {
									if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
										return;
									}
									sn_key 			= "";
								}

								WifiManager mng = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
								if(mng != null){
									mac_address = mng.getConnectionInfo().getMacAddress();
								}
								String device_id = sn_key + "-" + mac_address + "-" + Build.SERIAL;
								connection = DriverManager.getConnection(connectionURL + DefineEx.DB_NAME, DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));
								Log.i("MSSQL", "Success Connecting db_snkey_info");

								PreparedStatement cs;
								ResultSet resultSet;
								DataTable dataTable;
								// Reads the user's row from syusr01t in the site database and
								// scans each column for a non-empty gcm_reg_id.
								cs = connection.prepareStatement("select * from syusr01t a where a.userid = ?");
								cs.setString(1, DefineEx.user_info.getUSER_ID());

								resultSet = cs.executeQuery();
								dataTable = CM.GetDataTable(resultSet);

								if (dataTable != null && dataTable.getRowSize() > 0) {
									int row_size = dataTable.getRowSize();
									int col_size = dataTable.getColumnSize();

									for(int i = 0; i < row_size ; i++){
										for(int j = 0; j < col_size ; j++){
											String col_name = "";
											int col_index = -1;

											// getColumnIndex on the name of column j maps back to
											// that column, so col_index addresses the same cell
											// whose null check just passed.
											if (dataTable.getRow(i).get(j) != null) {
												col_name = dataTable.getColumnName(j);
												col_index = dataTable.getColumnIndex(col_name);

												if (dataTable.getRow(i).get(col_index) != null && !dataTable.getRow(i).get(col_index).isEmpty() && col_name.equals("gcm_reg_id")) {
													s_result = dataTable.getRow(i).get(col_index);
													// break leaves only the column loop; should several
													// rows match the user id, a later row with a value
													// replaces an earlier one.
													break;
												}
											}
										}
									}

									connection.close();
								} else {
									Log.i("SHARE_FACTORY", "Registration not found.");
									connection.close();
								}
							} catch (SQLException e) {
								e.printStackTrace();
							}
						} catch (InstantiationException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Posted even after a caught failure, with s_result still empty, so mHandler
					// case 0 treats a failed lookup like a missing registration and
					// registerInBackground uploads the current token if one exists.
					Message message =  new Message();
					message.what    =  0;
					message.obj     =  s_result;
					mHandler.sendMessage(message);
				}
			}).start();
		} catch(Exception e){
			// Catches only failures before the thread starts, such as reading the preferences or
			// the version code.
			e.printStackTrace();

			if(prefs != null) prefs.EndReady();
		}
	}

	/**
	 * Runs on a new thread and acts only when idx is APP_UPDATE_USER_INFO; after copying the
	 * site's values into DefineEx it posts APP_UPDATE_USER_INFO to mHandler 500 ms later. An
	 * exception is printed and then nothing is posted.
	 */
	private void UpdateSiteInfo(final int idx, final dtoSiteInfo site_info){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if(idx == APP_UPDATE_USER_INFO){
						UpdateUserInfo(site_info);

						mHandler.sendEmptyMessageDelayed(APP_UPDATE_USER_INFO, 500);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			private void UpdateUserInfo(dtoSiteInfo site_info) {
				DefineEx.user_info.setSITE_CODE(site_info.getSite_cd());
				DefineEx.user_info.setSITE_NAME(site_info.getSite_nm());
				DefineEx.user_info.setGROUP_CODE(site_info.getGroup_cd());
				DefineEx.user_info.setCS_VER(site_info.getCs_ver());
				// The leading slash is needed because every connect call appends DB_NAME straight
				// after the host part of the URL.
				DefineEx.DB_NAME = "/" + site_info.getDb_nm();
				DefineEx.SERVER_URL = site_info.getServer_url();
				DefineEx.SERVER_URL_PRIVATE = site_info.getServer_url_private();
				DefineEx.USER_NAME = site_info.getUser_nm();
				// The password arrives already encoded by getSiteList and is stored that way; the
				// connect calls decode it.
				DefineEx.PASSWORD = site_info.getPassword();
				DefineEx.setSitecd();
			}
		}).start();
	}

	/**
	 * idx picks the query and is reused as msg.what, so mHandler receives the result under the
	 * same code. Each call starts its own thread, and an exception escaping the helpers is printed
	 * with no message sent.
	 */
	private void BackgroundJob(final int idx){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					switch (idx) {
						case APP_GET_SITE_LIST: {
							ArrayList<dtoSiteInfo> site_info_list = new ArrayList<dtoSiteInfo>();
							site_info_list = getSiteList();

							Message message = new Message();
							message.what = idx;
							message.obj = site_info_list;
							mHandler.sendMessage(message);
							break;
						}

						case APP_SET_PUSH_MGRCALL: {
							ArrayList<dtoCode> mgr_list = new ArrayList<>();
							mgr_list = getMgrCallList();

							Message message = new Message();
							message.what = idx;
							message.obj = mgr_list;
							mHandler.sendMessage(message);
						}

						default:
							break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Reads the active codes of kind '003' from bicod01t in the site database, ordered by
			// prior, into dtoCode objects holding code and codenm. It returns an empty list rather
			// than null when the driver cannot load, the connection fails or the query yields no
			// rows.
			private ArrayList<dtoCode> getMgrCallList() {
				ArrayList<dtoCode> mgr_list = new ArrayList<>();

				String connectionURL = "jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL;
				Connection connection 		= null;
				Log.i("MSSQL", "Attempting to connect server");

				try {
					Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
					try {
						connection = DriverManager.getConnection(connectionURL + DefineEx.DB_NAME, DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));
						Log.i("MSSQL", "Success Connecting server");

						ResultSet resultSet;
						DataTable dataTable;
						String sql = "select code, codenm from bicod01t where codekind = '003' and status = '1' order by prior ";

						// getResultSet returns null when the statement cannot run.
						resultSet = getResultSet(connection, sql);
						dataTable = CM.GetDataTable(resultSet);

						if (dataTable != null && dataTable.getRowSize() > 0) {
							int row_size = dataTable.getRowSize();
							int col_size = dataTable.getColumnSize();

							for(int i = 0; i < row_size ; i++){
								dtoCode code = new dtoCode();
								for(int j = 0; j < col_size ; j++){
									String col_name = "";
									int col_index = -1;

									// Cells are copied by column name, so the order of code and
									// codenm in the result does not matter and any other column is
									// ignored.
									if (dataTable.getRow(i).get(j) != null) {
										col_name = dataTable.getColumnName(j);
										col_index = dataTable.getColumnIndex(col_name);

										if (dataTable.getRow(i).get(col_index) != null) {
											switch (col_name) {
												case "code":
													code.setCode(dataTable.getRow(i).get(col_index));
													break;

												case "codenm":
													code.setCodenm(dataTable.getRow(i).get(col_index));
													break;
											}
										}
									}
								}

								mgr_list.add(code);
							}
							connection.close();
						} else {
							connection.close();
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

				return  mgr_list;
			}

			// Runs usp_select_site_info on the shared scc_mobile database at SHARE_DB_URL, not on
			// the site database. The first argument is "9" when the user name is admin_user and
			// "2" otherwise, followed by DefineEx.GROUP_CODE and the literal "SPMS". It returns
			// null after an SQLException and an empty list when the driver fails or no rows come
			// back.
			private ArrayList<dtoSiteInfo> getSiteList() {
				ArrayList<dtoSiteInfo> site_info_list = new ArrayList<>();

				String connectionURL = "jdbc:jtds:sqlserver://" + DefineEx.SHARE_DB_URL;
				Connection connection 		= null;

				try {
					Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();

					try {
						connection = DriverManager.getConnection(connectionURL + "/scc_mobile", "admin_user", Encryption.decode("ENCODED_DB_PASSWORD"));
						PreparedStatement cs;
						ResultSet resultSet;
						DataTable dataTable;
						cs = connection.prepareStatement("exec usp_select_site_info ?, ?, ?");
						cs.setString(1, DefineEx.user_info.getUSER_NAME().equals("admin_user") ? "9" : "2");
						cs.setString(2, DefineEx.GROUP_CODE);
						cs.setString(3, "SPMS");
						resultSet = cs.executeQuery();

						dataTable = CM.GetDataTable(resultSet);

						if (dataTable != null && dataTable.getRowSize() > 0) {
							int row_size = dataTable.getRowSize();
							int col_size = dataTable.getColumnSize();

							for(int i = 0; i < row_size ; i++){
								dtoSiteInfo site_info = new dtoSiteInfo();
								for(int j = 0; j < col_size ; j++){
									String col_name = "";
									int col_index = -1;

									if (dataTable.getRow(i).get(j) != null) {
										col_name = dataTable.getColumnName(j);
										col_index = dataTable.getColumnIndex(col_name);

										if (dataTable.getRow(i).get(col_index) != null) {
											switch (col_name) {
												case "site_cd":
													site_info.setSite_cd(dataTable.getRow(i).get(col_index));
													break;

												case "site_nm":
													site_info.setSite_nm(dataTable.getRow(i).get(col_index));
													break;

												case "group_cd":
													site_info.setGroup_cd(dataTable.getRow(i).get(col_index));
													break;

												case "cs_ver":
													// cs_ver must be numeric; Integer.parseInt otherwise
													// throws NumberFormatException, which leaves
													// getSiteList and is caught in run, so no site list
													// message is posted.
													site_info.setCs_ver(Integer.parseInt(dataTable.getRow(i).get(col_index)));
													break;

												case "group_nm":
													site_info.setGroup_mn(dataTable.getRow(i).get(col_index));
													break;


												case "db_nm":
													site_info.setDb_nm(dataTable.getRow(i).get(col_index));
													break;

												case "server_url":
													site_info.setServer_url(dataTable.getRow(i).get(col_index));
													break;

												case "user_nm":
													site_info.setUser_nm(dataTable.getRow(i).get(col_index));
													break;

												case "password":
													// Encoded on receipt so that DefineEx.PASSWORD, once
													// UpdateSiteInfo copies it, holds the same form the
													// connect calls decode.
													site_info.setPassword(Encryption.encode(dataTable.getRow(i).get(col_index)));
													break;

												case "server_url_private":
													site_info.setServer_url_private(dataTable.getRow(i).get(col_index));
													break;
											}
										}
									}
								}

								site_info_list.add(site_info);
							}
							connection.close();
						} else {
							connection.close();
						}
					} catch (SQLException e) {
						e.printStackTrace();
						// Null marks an SQL failure; mHandler's site list case turns it into the
						// failure toast.
						site_info_list = null;
					} finally {
						if (connection != null) try { connection.close(); } catch (SQLException e) { }
					}
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

				return  site_info_list;
			}
		}).start();
	}

	/**
	 * Builds the push-call settings popup: a list of call codes preselected from
	 * PUSH_MGRCALLCD_GBN, two time fields for the from/to window, an on/off radio group and a
	 * close button. Each change is saved at once to the "SHARE FACTORY" preferences and to
	 * DefineEx, and the enable flag and the two times are also written to db_snkey_info on worker
	 * threads.
	 */
	private void setPushMgrCall(final ArrayList<dtoCode> list){
		final Dialog pop = new Dialog(this);
		pop.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		pop.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// requestWindowFeature has to run before setContentView, since Android rejects feature
		// requests once content has been added.
		pop.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pop.setCanceledOnTouchOutside(false);
		pop.setContentView(R.layout.set_push_mgrcall_popup);

		ListView popupListView 		= (ListView) pop.findViewById(R.id.set_push_mgrcall_popup_listView);
		final MgrCallListAdapter adapter = new MgrCallListAdapter(context, R.layout.set_push_mgrcall_list, list, DefineEx.PUSH_MGRCALLCD_GBN);
		popupListView.setAdapter(adapter);

		final EditText set_push_mgrcall_popup_from 	= (EditText) pop.findViewById(R.id.set_push_mgrcall_popup_from);
		final EditText set_push_mgrcall_popup_to 	= (EditText) pop.findViewById(R.id.set_push_mgrcall_popup_to);

		// TYPE_NULL keeps the soft keyboard away, so these fields change only through the time
		// pickers opened on touch.
		set_push_mgrcall_popup_from.setInputType(InputType.TYPE_NULL);
		set_push_mgrcall_popup_to.setInputType(InputType.TYPE_NULL);

		// Times are kept as text with a two-digit hour at positions 0–2 and a two-digit minute at
		// 3–5, each followed by one unit character; the pickers below parse their start values
		// back out of those positions.
		set_push_mgrcall_popup_from.setText(DefineEx.PUSH_MGRCALL_FROM);
		set_push_mgrcall_popup_to.setText(DefineEx.PUSH_MGRCALL_TO);

		set_push_mgrcall_popup_from.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Only ACTION_DOWN opens a picker, so one tap shows one dialog; returning true
				// consumes every touch and keeps the EditText's own touch handling from running.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					TimePickerDialog dialog = new TimePickerDialog(MainActivity.this, new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
							String str_hour 	= "";
							String str_minute 	= "";

							// Zero-padding keeps the fixed layout the substring calls depend on:
							// 7:05 becomes "07" and "05", and substring(0, 2) and substring(3, 5)
							// read 7 and 5 back.
							if(hourOfDay < 10){
								str_hour = "0" + hourOfDay;
							} else {
								str_hour = Integer.toString(hourOfDay);
							}

							if(minute < 10){
								str_minute = "0" + minute;
							} else {
								str_minute = Integer.toString(minute);
							}

							String str_time		= str_hour + "\uc2dc" + str_minute + "\ubd84";

							set_push_mgrcall_popup_from.setText(str_time);

							SharedPreferences prefs = getGCMPreferences(MainActivity.this);
							SharedPreferences.Editor edit = prefs.edit();
							edit.putString("PUSH_MGRCALL_FROM", str_time);
							DefineEx.PUSH_MGRCALL_FROM = str_time;
							edit.commit();
							// The new start time is saved locally first; savePushRejectTime(true)
							// then writes PUSH_MGRCALL_FROM to push_reject_from on a worker
							// thread.
							savePushRejectTime(true);
						}
					}, Integer.parseInt(DefineEx.PUSH_MGRCALL_FROM.substring(0, 2)), Integer.parseInt(DefineEx.PUSH_MGRCALL_FROM.substring(3, 5)), true);
					dialog.show();
				}
				return true;
			}
		});

		set_push_mgrcall_popup_to.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					TimePickerDialog dialog = new TimePickerDialog(MainActivity.this, new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
							String str_hour 	= "";
							String str_minute 	= "";

							if(hourOfDay < 10){
								str_hour = "0" + hourOfDay;
							} else {
								str_hour = Integer.toString(hourOfDay);
							}

							if(minute < 10){
								str_minute = "0" + minute;
							} else {
								str_minute = Integer.toString(minute);
							}

							String str_time		= str_hour + "\uc2dc" + str_minute + "\ubd84";

							set_push_mgrcall_popup_to.setText(str_time);

							SharedPreferences prefs = getGCMPreferences(MainActivity.this);
							SharedPreferences.Editor edit = prefs.edit();
							edit.putString("PUSH_MGRCALL_TO", str_time);
							DefineEx.PUSH_MGRCALL_TO = str_time;
							edit.commit();
							// savePushRejectTime(false) writes PUSH_MGRCALL_TO to push_reject_to
							// the same way.
							savePushRejectTime(false);
						}
					}, Integer.parseInt(DefineEx.PUSH_MGRCALL_TO.substring(0, 2)), Integer.parseInt(DefineEx.PUSH_MGRCALL_TO.substring(3, 5)), true);
					dialog.show();
				}

				return true;
			}
		});

		RadioGroup push_mgrcall_popup_radio_group = (RadioGroup) pop.findViewById(R.id.set_push_mgrcall_popup_radio_group);
		// The initial check is set before the listener is attached, so opening the popup saves
		// nothing.
		if(!DefineEx.PUSH_MGRCALL_ENABLE){
			push_mgrcall_popup_radio_group.check(R.id.set_push_mgrcall_popup_radio_btn0);
		} else {
			push_mgrcall_popup_radio_group.check(R.id.set_push_mgrcall_popup_radio_btn1);
		}

		push_mgrcall_popup_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// btn0 turns the calls off and btn1 turns them on with the value 60;
				// savePushMgrCallTime stores the choice and sends the flag to the server.
				if(checkedId == R.id.set_push_mgrcall_popup_radio_btn0){
					savePushMgrCallTime(0);
				} else if(checkedId == R.id.set_push_mgrcall_popup_radio_btn1){
					savePushMgrCallTime(60);
				}
			}
		});

		Button cancel_btn = (Button) pop.findViewById(R.id.set_push_mgrcall_popup_nobtn);
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On the first close while setup was still pending, the current enable flag is
				// sent to the server and PUSH_MGRCALL_SETUP is set, so onCreate skips the
				// automatic popup while DefineEx keeps that value.
				if(!DefineEx.PUSH_MGRCALL_SETUP){
					savePushUseYn();
					DefineEx.PUSH_MGRCALL_SETUP = true;
				}
				pop.dismiss();
			}
		});

		pop.setOnDismissListener(new Dialog.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Runs on every dismissal, whether by the close button or by back, so the code
				// selection held by the adapter is always saved.
				String mgrcall_cd = adapter.getMgrCalGbn();

				SharedPreferences prefs 		= getGCMPreferences(MainActivity.this);
				SharedPreferences.Editor edit 	= prefs.edit();
				edit.putString("PUSH_MGRCALLCD_GBN", mgrcall_cd);
				DefineEx.PUSH_MGRCALLCD_GBN 	= mgrcall_cd;
				edit.commit();
			}
		});

		pop.show();
	}

	/**
	 * Writes 'Y' or 'N' to push_useyn in the shared database, reading PUSH_MGRCALL_ENABLE when the
	 * thread runs. Rows are matched on the user's SN_KEY and site code with LIKE, the user name
	 * exactly, and status 'Y'; auto-commit is off, so the update is committed on success and
	 * rolled back on an SQLException.
	 */
	private void savePushUseYn(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String connectionURL = "jdbc:jtds:sqlserver://" + DefineEx.SHARE_DB_URL;
					Connection connection 		= null;
					Log.i("MSSQL", "Attempting to connect db_snkey_info");

					try {
						Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
						try {
							connection = DriverManager.getConnection(connectionURL + "/scc_mobile", "admin_user", Encryption.decode("ENCODED_DB_PASSWORD"));
							Log.i("MSSQL", "Success Connecting db_snkey_info");
							String sql = "";

							sql = DefineEx.PUSH_MGRCALL_ENABLE ? "UPDATE db_snkey_info SET push_useyn = 'Y' WHERE sn_key like ? and site_cd like ? and user_nm = ? and status like 'Y'" : "UPDATE db_snkey_info SET push_useyn = 'N' WHERE sn_key like ? and site_cd like ? and user_nm = ? and status like 'Y'";
							connection.setAutoCommit(false);
							PreparedStatement statement = connection.prepareStatement(sql);
							statement.setString(1, DefineEx.user_info.getSN_KEY());
							statement.setString(2, DefineEx.user_info.getSITE_CODE());
							statement.setString(3, DefineEx.user_info.getUSER_NAME());

							try {
								int row       = statement.executeUpdate();
								Log.i("MSSQL", "Success Updating db_snkey_info rows : " + row);
								connection.commit();

							} catch(SQLException e) {
								e.printStackTrace();
								connection.rollback();

							} finally {
								if (statement != null) statement.close();
								if (connection != null) connection.close();
							}
						} catch (SQLException e) {
							e.printStackTrace();
						}
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 0 turns the calls off and leaves the stored PUSH_MGRCALL_TIME as it was; any other value
	 * turns them on and stores it, so the radio's 60 gives TIME 60 and ENABLE true. The
	 * preferences are committed before savePushUseYn starts, and its thread reads the DefineEx
	 * flag set here.
	 */
	private void savePushMgrCallTime(int time){
		SharedPreferences preferences 		= getGCMPreferences(MainActivity.this);
		SharedPreferences.Editor ed 		= preferences.edit();

		if(time == 0){
			ed.putBoolean("PUSH_MGRCALL_ENABLE", false);
			DefineEx.PUSH_MGRCALL_ENABLE 	= false;
		} else {
			ed.putInt("PUSH_MGRCALL_TIME", time);
			ed.putBoolean("PUSH_MGRCALL_ENABLE", true);
			DefineEx.PUSH_MGRCALL_TIME = time;
			DefineEx.PUSH_MGRCALL_ENABLE = true;
		}

		ed.commit();

		savePushUseYn();
	}

	/**
	 * isFrom chooses both the column, push_reject_from or push_reject_to, and the value,
	 * PUSH_MGRCALL_FROM or PUSH_MGRCALL_TO as read when the thread runs; row matching and commit
	 * or rollback follow savePushUseYn.
	 */
	private void savePushRejectTime(final boolean isFrom){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String connectionURL = "jdbc:jtds:sqlserver://" + DefineEx.SHARE_DB_URL;
					Connection connection 		= null;
					Log.i("MSSQL", "Attempting to connect db_snkey_info");

					try {
						Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
						try {
							connection = DriverManager.getConnection(connectionURL + "/scc_mobile", "admin_user", Encryption.decode("ENCODED_DB_PASSWORD"));
							Log.i("MSSQL", "Success Connecting db_snkey_info");
							String sql = "";

							sql = isFrom ? "UPDATE db_snkey_info SET push_reject_from = ? WHERE sn_key like ? and site_cd like ? and user_nm = ? and status like 'Y'" : "UPDATE db_snkey_info SET push_reject_to = ? WHERE sn_key like ? and site_cd like ? and user_nm = ? and status like 'Y'";
							connection.setAutoCommit(false);
							PreparedStatement statement = connection.prepareStatement(sql);
							statement.setString(1, isFrom ? DefineEx.PUSH_MGRCALL_FROM : DefineEx.PUSH_MGRCALL_TO);
							statement.setString(2, DefineEx.user_info.getSN_KEY());
							statement.setString(3, DefineEx.user_info.getSITE_CODE());
							statement.setString(4, DefineEx.user_info.getUSER_NAME());

							try {
								int row       = statement.executeUpdate();
								Log.i("MSSQL", "Success Updating db_snkey_info rows : " + row);
								connection.commit();

							} catch(SQLException e) {
								e.printStackTrace();
								connection.rollback();

							} finally {
								if (statement != null) statement.close();
								if (connection != null) connection.close();
							}
						} catch (SQLException e) {
							e.printStackTrace();
						}
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * @return Application's {@code SharedPreferences}.
	 */
	private SharedPreferences getGCMPreferences(Context context) {
		// Always opens this activity's "SHARE FACTORY" preferences whatever context is passed;
		// SetUserLogout clears the same file.
		return getSharedPreferences("SHARE FACTORY", Context.MODE_PRIVATE);
	}

	/**
	 * @return Application's version code from the {@code PackageManager}.
	 */
	private static int getAppVersion(Context context) {
		// A NameNotFoundException is rethrown unchecked; storeRegistrationId and storeAppVersion
		// catch it and print it.
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * Sends the current token to the backend when it differs from the stored registration id.
	 */
	private void registerInBackground() {
		// Runs after mHandler case 0 has set regid to the stored id. The background part returns
		// early when there is no token yet or when the stored id equals it; otherwise regid takes
		// the token, sendRegistrationIdToBackend writes it, and the version code is stored. A
		// stored "" with token "abc" leads to an upload, a stored "abc" with the same token does
		// not; onPostExecute only logs the outcome on the UI thread.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params_) {
				String msg = "";
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging.getInstance(context);
					}

					String token    = FirebaseInstanceId.getInstance().getToken();

					if(token == null){
						return "token is not ready.";
					}

					if(regid != null && !regid.isEmpty() && regid.equals(token)){
						return "regid is equal.";
					}

					regid 			= token;

					msg 			= "Device registered, registration ID=" + regid;

					sendRegistrationIdToBackend();

					storeAppVersion(context);

				} catch (Exception e) {
					msg 			= "Error :" + e.getMessage();
				}

				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
				Log.i("MainActivity.java | onPostExecute", "|" + msg + "|");
			}
		}.execute(null, null, null);
	}

	/**
	 * Called from doInBackground, so it runs on the AsyncTask worker; it sets gcm_reg_id to regid
	 * for the user's row of syusr01t in the site database, committing on success and rolling back
	 * on an SQLException.
	 */
	private void sendRegistrationIdToBackend() {
		String connectionURL = "jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL;
		Connection connection 		= null;
		Log.i("MSSQL", "Attempting to connect db_snkey_info");

		try {
			Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
			try {
				String sn_key 			= "pp";

				TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
				String mac_address      = "mac"+System.currentTimeMillis();
				if (telephonyManager != null) {
					if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
						return;
					}
					sn_key 			= "";
				}

				WifiManager mng = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				if(mng != null){
					mac_address = mng.getConnectionInfo().getMacAddress();
				}
				String device_id = sn_key + "-" + mac_address + "-" + Build.SERIAL;
				connection = DriverManager.getConnection(connectionURL + DefineEx.DB_NAME, DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));
				Log.i("MSSQL", "Success Connecting db_snkey_info");
				String sql = "";

				sql = "UPDATE syusr01t SET gcm_reg_id = ? where userid = ?";
				connection.setAutoCommit(false);
				PreparedStatement statement = connection.prepareStatement(sql);
				statement.setString(1, regid);
				statement.setString(2, DefineEx.user_info.getUSER_ID());

				try {
					int row       = statement.executeUpdate();
					Log.i("MSSQL", "Success Updating db_snkey_info rows : " + row);
					connection.commit();

				} catch(SQLException e) {
					e.printStackTrace();
					connection.rollback();

				} finally {
					if (statement != null) statement.close();
					if (connection != null) connection.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the registration id and the app version code in the preferences.
	 * @param context
	 * @param regId
	 */
	private void storeRegistrationId(Context context, String regId) {
		// Writes the id together with the current version code in one commit; a failure in
		// getAppVersion is caught and printed, leaving the preferences unchanged.
		try {
			int appVersion = getAppVersion(context);

			Log.i("SHARE_FACTORY", "Saving regId on app version " + appVersion);

			prefs 					= null;
			SharedPreferences prefs = getGCMPreferences(context);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putString(PROPERTY_REG_ID,     regId);
			edit.putInt(PROPERTY_APP_VERSION,   appVersion);
			edit.commit();

		} catch(Exception e){
			e.printStackTrace();

			if(prefs != null) prefs.EndReady();
		}
	}

	/**
	 * Writes only PROPERTY_APP_VERSION; registerInBackground calls it after
	 * sendRegistrationIdToBackend returns.
	 */
	private void storeAppVersion(Context context){
		try {
			int appVersion = getAppVersion(context);

			Log.i("SHARE_FACTORY", "Saving regId on app version " + appVersion);

			prefs 					= null;
			SharedPreferences prefs = getGCMPreferences(context);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt(PROPERTY_APP_VERSION,   appVersion);
			edit.commit();

		} catch(Exception e){
			e.printStackTrace();

			if(prefs != null) prefs.EndReady();
		}
	}

	/**
	 * Check the device to make sure it has the Google Play Services APK. If
	 * it doesn't, display a dialog that allows users to download the APK from
	 * the Google Play Store or enable it in the device's system settings.
	 */
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if(resultCode != ConnectionResult.SUCCESS){
			if(GooglePlayServicesUtil.isUserRecoverableError(resultCode)){
				GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				Log.i("Q_3I", "This device is not supported.");
				finish();
			}
			// False is returned in both failure branches; after an unrecoverable error the
			// activity is finished, yet onCreate still runs its else branch.
			return false;
		}
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		DefineEx.THREAD_STOP = true;
		// barcodeReader is static, so it is nulled after closing to keep another instance from
		// closing it again.
		if (barcodeReader != null) {
			// Clean up the BarcodeReader object at the end of the app
			barcodeReader.close();
			barcodeReader = null;
		}

		// Close AidcManager to avoid a resource leak.
		if (manager != null) manager.close();
	}


	/**
	 * The admin user and users whose multi flag is "Y" get the main_multi menu, everyone else
	 * main; onOptionsItemSelected handles the items of both.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		if(DefineEx.user_info.getUSER_NAME().equals("admin_user") || DefineEx.user_info.getMultiYn().equals("Y"))
			getMenuInflater().inflate(R.menu.main_multi, menu);
		else
			getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The first entry is a blank header, matching the position 0 that onItemClick ignores; then
	 * each program with a non-empty code adds its display name and, if a drawable named "ic_" plus
	 * the code exists, that icon. getIdentifier returns 0 for a missing name, so m_pmmu100 uses
	 * ic_m_pmmu100 when present and no icon otherwise.
	 */
	private ArrayList<MainMenuItem> generateMainMenuItems() {

		ArrayList<MainMenuItem> menuItem = new ArrayList<MainMenuItem>();

		MainMenuItem item = new MainMenuItem();
		item.setText("");
		menuItem.add(item);

		for (int i = 0; i < DefineEx.PGM_LIST.size(); i++){
			Log.i("PGM_LIST_" + i, "" + DefineEx.PGM_LIST.get(i).getCode());
			if(!DefineEx.PGM_LIST.get(i).getCode().isEmpty()){
				int iconID;
				String pgm_id = DefineEx.PGM_LIST.get(i).getCode();
				iconID = getResources().getIdentifier("ic_" + pgm_id, "drawable", getPackageName());

				item = new MainMenuItem();
				item.setText(DefineEx.PGM_LIST.get(i).getCodenm());
				if(iconID != 0) item.setIcon(iconID);
				menuItem.add(item);
			}
		}

		return menuItem;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
			case R.id.action_settings:
				// Starts the site list query; the chosen site then flows through UpdateSiteInfo
				// and the mHandler chain.
				BackgroundJob(APP_GET_SITE_LIST);
				return true;

			case R.id.push_mgrcall_settings:
				BackgroundJob(APP_SET_PUSH_MGRCALL);
				return true;

			case R.id.action_logout:
				// Clears the stored login and shared state first, then opens AppLoadingPage and
				// finishes this screen so back does not return to it.
				SetUserLogout();
				Intent intent = new Intent(this, AppLoadingPage.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Wipes the whole "SHARE FACTORY" file, including the version code, and puts DefineEx back to
	 * empty connection settings, a fresh USER_INFO, an empty program list and default push
	 * settings. The reset times keep the layout the time pickers parse, with hour and minute 0.
	 */
	private void SetUserLogout(){
		SharedPreferences prefs = getSharedPreferences("SHARE FACTORY", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.commit();
		DefineEx.SERVER_URL 					= "";
		DefineEx.USER_NAME      				= "";
		DefineEx.PASSWORD       				= "";
		DefineEx.user_info 						= new USER_INFO();
		DefineEx.PGM_LIST.clear();
		DefineEx.PUSH_MGRCALL_ENABLE			= false;
		DefineEx.PUSH_MGRCALLCD_GBN				= "";
		DefineEx.PUSH_MGRCALL_TIME				= 30;
		DefineEx.PUSH_MGRCALL_FROM				= "00\uc2dc00\ubd84";
		DefineEx.PUSH_MGRCALL_TO				= "00\uc2dc00\ubd84";
	}

	/**
	 * Hides all six main buttons, then fills the first three in quick-menu order with programs
	 * present in PGM_LIST; each filled button gets the icon, the program code as its tag, the
	 * click listener, and becomes visible. If PGM_LIST holds m_pmmr900 and m_pmmu100 but not
	 * m_pmmu200, button 1 gets m_pmmu100, button 2 m_pmmr900, and button 3 stays hidden.
	 */
	public void initialControls(){

		imagebutton_layout = (GridLayout)findViewById(R.id.imagebutton_layout);
		main_btn_01 = (ImageButton) findViewById(R.id.main_btn_01);
		main_btn_02 = (ImageButton) findViewById(R.id.main_btn_02);
		main_btn_03 = (ImageButton) findViewById(R.id.main_btn_03);
		main_btn_04 = (ImageButton) findViewById(R.id.main_btn_04);
		main_btn_05 = (ImageButton) findViewById(R.id.main_btn_05);
		main_btn_06 = (ImageButton) findViewById(R.id.main_btn_06);

		main_btn_01.setVisibility(View.GONE);
		main_btn_02.setVisibility(View.GONE);
		main_btn_03.setVisibility(View.GONE);
		main_btn_04.setVisibility(View.GONE);
		main_btn_05.setVisibility(View.GONE);
		main_btn_06.setVisibility(View.GONE);

		List<ImageButton> main_btn_list = new ArrayList<ImageButton>();
		main_btn_list.add(main_btn_01);
		main_btn_list.add(main_btn_02);
		main_btn_list.add(main_btn_03);

		ArrayList<QuickMenuInfo> quickMenu = new ArrayList<QuickMenuInfo>();
		quickMenu.add(new QuickMenuInfo("m_pmmu100", getDrawable(R.drawable.ic_m_pmmu100_selector)));
		quickMenu.add(new QuickMenuInfo("m_pmmu200", getDrawable(R.drawable.ic_m_pmmu200_selector)));
		quickMenu.add(new QuickMenuInfo("m_pmmr900", getDrawable(R.drawable.ic_m_pmmr900_selector)));

		int main_btn_idx = 0;
		for(int i = 0; i < quickMenu.size(); i++){
			for(int j = 0; j < DefineEx.PGM_LIST.size(); j++){
				String pgm_code = DefineEx.PGM_LIST.get(j).getCode();
				// The inner loop stops at the first program with the code, so each quick entry
				// fills at most one button.
				if(quickMenu.get(i).pgm_code.equals(pgm_code)){
					main_btn_list.get(main_btn_idx).setImageDrawable(quickMenu.get(i).pgm_drawable);
					main_btn_list.get(main_btn_idx).setTag(pgm_code);
					main_btn_list.get(main_btn_idx).setOnClickListener(this);
					main_btn_list.get(main_btn_idx).setVisibility(View.VISIBLE);
					main_btn_idx++;
					break;
				}
			}
			// Stops once every slot in main_btn_list is used; with three quick entries and three
			// slots main_btn_idx reaches at most 3.
			if(main_btn_idx >= main_btn_list.size()) break;
		}

		main_program_ver_text_edit		= (TextView) findViewById(R.id.main_program_ver_text_edit);
		PackageInfo pInfo=null;
		try {
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// When the package lookup fails, pInfo stays null and the version text keeps what the
		// layout set.
		if(pInfo != null) main_program_ver_text_edit.setText("ver" + pInfo.versionName);
		main_btn_01.setOnClickListener(this);
		main_btn_02.setOnClickListener(this);
		main_btn_03.setOnClickListener(this);

		if(pInfo != null) main_program_ver_text_edit.setText("ver" + pInfo.versionName);

		main_site_name_txt	= (TextView) findViewById(R.id.main_site_name_txt);
		// Shows the current user's site name, which changes after a site switch.
		main_site_name_txt.setText(DefineEx.user_info.getSITE_NAME());
	}

	@Override
	public void onBackPressed() {
		backPressCloseHandler.onBackPressed();
	}

	/**
	 * Returns null when the connection is null or the query throws; the caller hands that result
	 * straight to CM.GetDataTable.
	 */
	private ResultSet getResultSet(Connection connection, String sql){
		ResultSet resultSet = null;
		if (connection == null) return null;

		try {
			Statement statement = connection.createStatement();
			resultSet = statement.executeQuery(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return resultSet;
	}

	// 온도컨트롤러 개수 조회
	private void getTemperContollerCnt(){
		// Starts a DBConnection task with this activity, 0 and the argument 10;
		// setTemperControllerCnt is the public entry through which a count can be stored.
		DBConnection mDBConnServer = new DBConnection(this, 0);
		mDBConnServer.execute(new Integer[]{10, null, null});
	}

	public void setTemperControllerCnt(int count){
		_IntTemperControllerCnt = count;

		Log.i("SHARE_FACTORY", "\uc628\ub3c4\ucee8\ud2b8\ub864\ub7ec \uac1c\uc218 : " + _IntTemperControllerCnt);
	}

	/**
	 * Pairs a program code with the drawable for its quick button; initialControls only reads the
	 * two fields.
	 */
	public class QuickMenuInfo{
		public String pgm_code;
		public Drawable pgm_drawable;

		public QuickMenuInfo(String code, Drawable drawable){
			this.pgm_code = code;
			this.pgm_drawable = drawable;
		}
	}

	@Override
	public void onClick(View v) {
		// msg.what carries the view id and msg.obj the program code that initialControls set as
		// the button's tag; mainMenuHandler reads only the code, 100 ms later.
		Message msg = new Message();
		msg.what = v.getId();
		msg.obj = v.getTag();
		mainMenuHandler.sendMessageDelayed(msg, 100);
	}

	/**
	 * Applies the same authority check and screen choice as onItemClick, for the quick buttons and
	 * without the private server ping. The Intent is kept in the activity's intent field, not in a
	 * local.
	 */
	public Handler mainMenuHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A quick button gets a tag only when initialControls fills it, and only filled
			// buttons are visible, so the tag holds a program code here.
			String pgm_code = (String) msg.obj;
			String authority = "00";

			for (int i = 0; i < DefineEx.PGM_LIST.size(); i++){
				// As in onItemClick, the last matching entry sets the authority, and anything
				// other than "01" or "02" shows the no-access dialog.
				if(pgm_code.equals(DefineEx.PGM_LIST.get(i).getCode())){
					authority = DefineEx.PGM_LIST.get(i).getAuthority();
				}
			}

			if(!authority.equals("01") && !authority.equals("02")){
				AlertDialog.Builder ab = new AlertDialog.Builder(MainActivity.this);
				ab.setTitle("\uad8c\ud55c \uc5c6\uc74c");
				ab.setMessage("\ud574\ub2f9 \ud654\uba74\uc5d0 \uc811\uadfc \uad8c\ud55c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.");
				ab.setCancelable(false);
				ab.setPositiveButton("\ud655\uc778", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				ab.show();
				return;
			}
			switch (pgm_code) {
				case "m_pmmr900":
					intent = new Intent(context, m_pmmr900_activity.class);
					break;

				case "m_pmmu100":
					intent = new Intent(context, m_pmmu100_activity.class);
					break;

				case "m_pmmu200":
					intent = new Intent(context, m_pmmu200_activity.class);
					break;

				default:
					Toast.makeText(context, getResources().getString(R.string.not_ready_msg), Toast.LENGTH_LONG).show();
					break;
			}

			if(intent != null){
				mainList.invalidateViews();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	};
}
