/*
 * The launcher. Asks for the phone-state permission that MainActivity's registration needs, loads
 * the push settings kept in the "SHARE FACTORY" preferences into DefineEx, and logs a user in by
 * name: the user's registered row in the share DB, the user's site from usp_select_site_info and
 * the program list from usp_pgm_authority fill DefineEx, then MainActivity opens.
 */
package com.belratra.spms;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belratra.core.db.DataTable;
import com.belratra.core.system.CM;
import com.belratra.core.system.PGM_INFO;
import com.belratra.spms.util.Encryption;
import com.belratra.spms.util.Log;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

public class AppLoadingPage extends Activity {
	/**
	 * Result codes that login() returns from the worker thread and mHandler receives as msg.what;
	 * any other value is ignored by the switch.
	 */
	private static final int APP_LOGIN_OK 		= 1;
	private static final int APP_LOGIN_NO_USER 	= 2;
	private static final int APP_LOGIN_ERR 		= 9;

	private EditText app_loading_user_name;

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there.
	 * This lets the background login start the next screen and show toasts, which must happen on a
	 * looper thread.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case APP_LOGIN_OK:
					Intent intent = new Intent(AppLoadingPage.this, MainActivity.class);
					startActivity(intent);
					// Finishing the launcher keeps the back key in MainActivity from returning to
					// the login screen.
					finish();
					break;

				case APP_LOGIN_NO_USER:
					Toast.makeText(AppLoadingPage.this, "\ub4f1\ub85d\ub41c \uc0ac\uc6a9\uc790\uac00 \uc544\ub2d9\ub2c8\ub2e4.", Toast.LENGTH_LONG).show();
					break;

				case APP_LOGIN_ERR:
					Toast.makeText(AppLoadingPage.this, "\uc11c\ubc84 \ub610\ub294 \uc2dc\uc2a4\ud15c\uc5d0 \ubb38\uc81c\uac00 \uc788\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.", Toast.LENGTH_LONG).show();
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_loading_page);

		// The permission request is not awaited; the login button works whether or not it is
		// granted.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);

		// MainActivity 가 저장한 푸시 설정을 읽어온다.
		SharedPreferences prefs = getSharedPreferences("SHARE FACTORY", MODE_PRIVATE);
		// The defaults apply until MainActivity has saved settings under these keys.
		DefineEx.PUSH_MGRCALL_ENABLE 	= prefs.getBoolean("PUSH_MGRCALL_ENABLE", false);
		DefineEx.PUSH_MGRCALL_TIME 		= prefs.getInt("PUSH_MGRCALL_TIME", 30);
		DefineEx.PUSH_MGRCALL_FROM 		= prefs.getString("PUSH_MGRCALL_FROM", "00\uc2dc00\ubd84");
		DefineEx.PUSH_MGRCALL_TO 		= prefs.getString("PUSH_MGRCALL_TO", "00\uc2dc00\ubd84");
		DefineEx.PUSH_MGRCALLCD_GBN 	= prefs.getString("PUSH_MGRCALLCD_GBN", "");

		((TextView) findViewById(R.id.app_loading_version_txt)).setText("ver" + DefineEx.AppVersion);
		app_loading_user_name = (EditText) findViewById(R.id.app_loading_user_name);
		Button app_loading_login_btn = (Button) findViewById(R.id.app_loading_login_btn);
		app_loading_login_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming means a name made only of spaces is rejected like an empty one, before
				// any thread starts.
				final String user_nm = app_loading_user_name.getText().toString().trim();
				if (user_nm.isEmpty()) {
					Toast.makeText(AppLoadingPage.this, "\uc0ac\uc6a9\uc790\uba85\uc744 \uc785\ub825\ud558\uc138\uc694.", Toast.LENGTH_LONG).show();
					return;
				}
				// Database access runs off the main thread, because Android forbids network I/O on
				// it; the result comes back only through mHandler.
				new Thread(new Runnable() {
					@Override
					public void run() {
						mHandler.sendEmptyMessage(login(user_nm));
					}
				}).start();
			}
		});
	}

	// 공유 DB 에서 사용자와 사업장을 읽고, 사업장 DB 에서 프로그램 권한을 읽는다.
	private int login(String user_nm) {
		try {
			// Loads the jTDS driver so that DriverManager can resolve the jdbc:jtds URLs used
			// below.
			Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
			Connection connection = DriverManager.getConnection("jdbc:jtds:sqlserver://" + DefineEx.SHARE_DB_URL + "/scc_mobile", "admin_user", Encryption.decode("ENCODED_DB_PASSWORD"));
			// Only active rows (status 'Y') count, and the name is bound as a parameter. If
			// several rows match, only the first is used.
			PreparedStatement cs = connection.prepareStatement("select user_id, user_nm, sn_key, site_cd, group_cd, pda_yn, multi_yn, push_useyn from db_snkey_info where user_nm = ? and status = 'Y'");
			cs.setString(1, user_nm);
			DataTable user = CM.GetDataTable(cs.executeQuery());
			if (user == null || user.getRowSize() < 1) {
				connection.close();
				return APP_LOGIN_NO_USER;
			}
			DataTable.DataRow row = user.getRow(0);
			// DataRow.get returns "" for a missing or NULL column, so none of these setters
			// receives null.
			DefineEx.user_info.setUSER_ID(row.get("user_id"));
			DefineEx.user_info.setUSER_NAME(row.get("user_nm"));
			DefineEx.user_info.setSN_KEY(row.get("sn_key"));
			DefineEx.user_info.setSITE_CODE(row.get("site_cd"));
			DefineEx.user_info.setGROUP_CODE(row.get("group_cd"));
			DefineEx.user_info.setPdaYn(row.get("pda_yn"));
			DefineEx.user_info.setMultiYn(row.get("multi_yn"));
			DefineEx.GROUP_CODE 			= row.get("group_cd");
			// True for any non-empty push_useyn value; a NULL column arrives as "" and gives
			// false.
			DefineEx.PUSH_MGRCALL_SETUP 	= !row.get("push_useyn").isEmpty();

			cs = connection.prepareStatement("exec usp_select_site_info ?, ?, ?");
			// The first procedure argument is "9" when the entered name equals the fixed admin
			// account name, and "2" for everyone else.
			cs.setString(1, user_nm.equals("admin_user") ? "9" : "2");
			cs.setString(2, DefineEx.GROUP_CODE);
			cs.setString(3, "SPMS");
			DataTable sites = CM.GetDataTable(cs.executeQuery());
			// The share connection is closed here; the site connection below is opened from the
			// values the loop fills in.
			connection.close();
			// The loop does not stop at a match, so a later row with the same site_cd would
			// overwrite the earlier one. If no row matches, the connection fields keep whatever
			// values they held before.
			for (int i = 0; sites != null && i < sites.getRowSize(); i++) {
				row = sites.getRow(i);
				if (row.get("site_cd").equals(DefineEx.user_info.getSITE_CODE())) {
					DefineEx.user_info.setSITE_NAME(row.get("site_nm"));
					// A cs_ver that is empty or not numeric throws NumberFormatException, which
					// the catch below turns into APP_LOGIN_ERR.
					DefineEx.user_info.setCS_VER(Integer.parseInt(row.get("cs_ver")));
					// The leading slash lets the URL on the next connection be built as host:port
					// plus "/dbname".
					DefineEx.DB_NAME 			= "/" + row.get("db_nm");
					DefineEx.SERVER_URL 		= row.get("server_url");
					DefineEx.SERVER_URL_PRIVATE = row.get("server_url_private");
					DefineEx.USER_NAME 			= row.get("user_nm");
					// Kept encoded in DefineEx and decoded only when the connection is opened.
					DefineEx.PASSWORD 			= Encryption.encode(row.get("password"));
					// Copies the site code just stored in user_info into BRNCD.
					DefineEx.setSitecd();
				}
			}

			connection = DriverManager.getConnection("jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL + DefineEx.DB_NAME, DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));
			cs = connection.prepareStatement("exec usp_pgm_authority ?, '1', '2'");
			cs.setString(1, DefineEx.user_info.getUSER_ID());
			DataTable pgms = CM.GetDataTable(cs.executeQuery());
			connection.close();
			// Cleared first so a repeated login replaces the program list instead of appending to
			// it.
			DefineEx.PGM_LIST.clear();
			for (int i = 0; pgms != null && i < pgms.getRowSize(); i++) {
				row = pgms.getRow(i);
				DefineEx.PGM_LIST.add(new PGM_INFO(row.get("pgmid"), row.get("pgmnm"), row.get("authority")));
			}
			return APP_LOGIN_OK;
		} catch (Exception e) {
			// Any failure in the whole sequence is logged and reported as an error; the "" prefix
			// keeps a null message from being passed alone.
			Log.e("MSSQL", "" + e.getMessage());
			return APP_LOGIN_ERR;
		}
	}
}
