/*
 * Robolectric tests that log in through loginToMain and then drive MainActivity: the program list
 * and its clicks, the site-switch dialog, the push-settings popup, logout, and token registration.
 * The tests check results in four places: the "SHARE FACTORY" preferences, static DefineEx fields,
 * ShadowLog output, and database rows read with rows(...). Work that finishes asynchronously is
 * awaited by polling a condition with DeviceRunner.idleUntil, so the assertions that follow see
 * the finished state.
 */
package com.belratra.spms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.belratra.core.db.DBConnection;
import com.belratra.spms.view.m_pmmr900_activity;
import com.belratra.spms.view.m_pmmu100_activity;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.host.DeviceRunner;

/** The main menu and its options against the stand-in server. */
public class MainActivityTest extends AppTest {
    /**
     * Reads the push flag (column 0) and the reject-from time (column 1) for one user name; the
     * three-argument value() runs it against scc_mobile.
     */
    private static final String PUSH_SETTINGS_ROW = "select push_useyn, push_reject_from from db_snkey_info where user_nm = ?";

    /**
     * Opens the preferences file the app writes, by the same name, so the tests read exactly what
     * the app stored.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SHARE FACTORY", Context.MODE_PRIVATE);
    }

    /**
     * Makes the row view from the adapter and clicks it. Returns the next started intent and
     * consumes it, or null when the click starts nothing. A blocked program therefore shows up as
     * null.
     */
    private static Intent clickRow(MainActivity main, int position) {
        ListView list = main.findViewById(R.id.main_listview);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void menuShowsProgramsAndChecksAuthority() throws Exception {
        MainActivity main = loginToMain("kim");
        ListView list = main.findViewById(R.id.main_listview);
        // The list holds one row more than PGM_LIST, so program index i sits at list position i +
        // 1.
        assertEquals(1 + DefineEx.PGM_LIST.size(), list.getAdapter().getCount());
        assertEquals("\ucc3d\uc6d0 1\uacf5\uc7a5", ((TextView) main.findViewById(R.id.main_site_name_txt)).getText().toString());
        assertEquals("ver1.0", ((TextView) main.findViewById(R.id.main_program_ver_text_edit)).getText().toString());
        assertEquals("m_pmmu100", main.findViewById(R.id.main_btn_01).getTag());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_btn_03).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_btn_04).getVisibility());

        // Each variable keeps the position of the last match, shifted by one for the extra row.
        // For example, if m_pmmr900 is at index 2, status becomes 3. With no match it stays 0.
        int status = 0, none = 0, notReady = 0;
        for (int i = 0; i < DefineEx.PGM_LIST.size(); i++) {
            String code = DefineEx.PGM_LIST.get(i).getCode();
            if (code.equals("m_pmmr900")) status = i + 1;
            if (DefineEx.PGM_LIST.get(i).getAuthority().equals("00")) none = i + 1;
            if (code.equals("m_pmmr800")) notReady = i + 1;
        }
        assertEquals(m_pmmr900_activity.class.getName(), clickRow(main, status).getComponent().getClassName());

        // A program whose authority is "00" starts no screen and opens an alert dialog instead.
        assertNull(clickRow(main, none));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains("\uad8c\ud55c \uc5c6\uc74c"));

        // m_pmmr800 starts no screen and shows the not-ready toast instead.
        assertNull(clickRow(main, notReady));
        assertEquals(main.getString(R.string.not_ready_msg), ShadowToast.getTextOfLatestToast());

        // This button starts its screen asynchronously. peekNextStartedActivity waits without
        // consuming the intent, so getNextStartedActivity can then read it.
        main.findViewById(R.id.main_btn_01).performClick();
        DeviceRunner.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(m_pmmu100_activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first back press leaves the activity running and only the second finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void siteSwitchReloadsConnectionProgramsAndControllerCount() throws Exception {
        MainActivity main = loginToMain("kim");
        // RoboMenu lets onCreateOptionsMenu inflate without a real action bar, so the settings
        // item can be checked and clicked.
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_settings));
        // Clearing the log and turning on the app's Log wrapper leaves only messages from the site
        // switch for the check below.
        ShadowLog.clear();
        com.belratra.spms.util.Log.enable();

        shadowOf(main).clickMenuItem(R.id.action_settings);
        DeviceRunner.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog sites = ShadowAlertDialog.getLatestAlertDialog();
        // Two sites are offered and the first is checked. Picking item 1 and pressing the negative
        // button performs the switch.
        assertEquals(2, sites.getListView().getCount());
        assertEquals(0, sites.getListView().getCheckedItemPosition());
        shadowOf(sites).clickOnItem(1);
        sites.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        TextView siteName = main.findViewById(R.id.main_site_name_txt);
        // The switch runs asynchronously. Once the new site name shows, DB_NAME, BRNCD and the
        // program list reflect the second site.
        assertTrue(DeviceRunner.idleUntil(() -> siteName.getText().toString().equals("\uae40\ud574 2\uacf5\uc7a5")));
        assertEquals("/spms_b", DefineEx.DB_NAME);
        assertEquals("S02", DefineEx.BRNCD);
        ListView list = main.findViewById(R.id.main_listview);
        assertEquals(1 + DefineEx.PGM_LIST.size(), list.getAdapter().getCount());
        // The controller count for the second site is logged as 8.
        assertTrue(DeviceRunner.idleUntil(() -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg.equals("\uc628\ub3c4\ucee8\ud2b8\ub864\ub7ec \uac1c\uc218 : 8"))));
    }

    @Test
    public void controllerCountSkipsEmptySettingAndIsSixWhenSiteLoginFails() throws Exception {
        // Replaces spms_a's settings with one row whose numeric column is null and one that holds
        // 4. The logged count of 4 shows the null row is skipped.
        update("spms_a", "delete from sycfg01t");
        update("spms_a", "insert into sycfg01t values ('BARCODE_USE', N'\ubc14\ucf54\ub4dc \uc0ac\uc6a9', null, 'Y')");
        update("spms_a", "insert into sycfg01t values ('TEMPER_CNT', N'\uc628\ub3c4\ucee8\ud2b8\ub864\ub7ec \uac1c\uc218', 4, null)");
        com.belratra.spms.util.Log.enable();
        MainActivity main = loginToMain("kim");
        assertTrue(DeviceRunner.idleUntil(() -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg.equals("\uc628\ub3c4\ucee8\ud2b8\ub864\ub7ec \uac1c\uc218 : 4"))));
        ShadowLog.clear();

        // With DB_NAME set to /spms_x, a DBConnection run with 10 logs a count of 6 rather than
        // the 4 stored above.
        DefineEx.DB_NAME = "/spms_x";
        new DBConnection(main, 0).execute(10);
        assertTrue(DeviceRunner.idleUntil(() -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg.equals("\uc628\ub3c4\ucee8\ud2b8\ub864\ub7ec \uac1c\uc218 : 6"))));
    }

    @Test
    public void pushSettingsPopupSavesToPreferencesAndShareDb() throws Exception {
        // For "lee", the push-settings popup opens by itself after login; no click is needed
        // before waiting for it.
        MainActivity main = loginToMain("lee");
        assertTrue(DeviceRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog pop = ShadowDialog.getLatestDialog();
        ListView codes = pop.findViewById(R.id.set_push_mgrcall_popup_listView);
        assertEquals(3, codes.getAdapter().getCount());

        // Radio button 1 turns push on. The preference is written at once and checked directly,
        // while the scc_mobile row is written later and polled.
        pop.findViewById(R.id.set_push_mgrcall_popup_radio_btn1).performClick();
        assertTrue(prefs().getBoolean("PUSH_MGRCALL_ENABLE", false));
        assertTrue(DeviceRunner.idleUntil(() -> "Y".equals(value(PUSH_SETTINGS_ROW, "lee", 0))));

        // The from-field opens its time picker on ACTION_DOWN, not on a click. The picked 22:30 is
        // stored as formatted text both in preferences and in column 1 of the row.
        pop.findViewById(R.id.set_push_mgrcall_popup_from).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(22, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("22\uc2dc30\ubd84", prefs().getString("PUSH_MGRCALL_FROM", ""));
        assertTrue(DeviceRunner.idleUntil(() -> "22\uc2dc30\ubd84".equals(value(PUSH_SETTINGS_ROW, "lee", 1))));

        ((Switch) codes.getAdapter().getView(1, null, codes).findViewById(R.id.mgr_call_switch)).setChecked(true);
        // a scrolled-out row reused for another code leaves the selection as it is
        codes.getAdapter().getView(0, codes.getAdapter().getView(1, null, codes), codes);
        // Closing posts work to the main looper, so it is idled before reading. The switched code
        // at position 1 is saved as a comma-terminated list ("02,").
        pop.findViewById(R.id.set_push_mgrcall_popup_nobtn).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertEquals("02,", prefs().getString("PUSH_MGRCALLCD_GBN", ""));
        assertTrue(DefineEx.PUSH_MGRCALL_SETUP);
    }

    @Test
    public void logoutClearsPreferencesAndOpensLauncher() throws Exception {
        MainActivity main = loginToMain("kim");
        // Seeding a value first proves that logout empties the preferences, rather than them never
        // having been written.
        prefs().edit().putString("PUSH_MGRCALLCD_GBN", "01,").commit();

        // Logout acts synchronously: it clears preferences, PGM_LIST and PASSWORD, finishes, and
        // starts AppLoadingPage.
        shadowOf(main).clickMenuItem(R.id.action_logout);

        assertTrue(prefs().getAll().isEmpty());
        assertTrue(DefineEx.PGM_LIST.isEmpty());
        assertEquals("", DefineEx.PASSWORD);
        assertTrue(main.isFinishing());
        assertEquals(AppLoadingPage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startRegistersTheTokenOfThisInstall() throws Exception {
        loginToMain("kim");
        // The install's current token is expected in syusr01t.gcm_reg_id for kim in spms_a, and
        // appVersion 1 is expected in preferences.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertTrue(DeviceRunner.idleUntil(() ->
                token.equals(value("select gcm_reg_id from syusr01t where userid = ?", "kim", 0, "spms_a"))));
        assertEquals(1, prefs().getInt("appVersion", 0));
    }

    /**
     * Reads from scc_mobile when no database is named.
     */
    private static String value(String sql, String arg, int column) {
        return value(sql, arg, column, "scc_mobile");
    }

    /**
     * Takes only the first row. Any failure, including a query that returns no row, is rethrown as
     * an AssertionError so the test fails.
     */
    private static String value(String sql, String arg, int column, String db) {
        try {
            return rows(db, sql, arg).get(0)[column];
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
