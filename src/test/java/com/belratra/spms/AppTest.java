package com.belratra.spms;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belratra.core.system.USER_INFO;

import org.junit.Before;
import org.junit.runner.RunWith;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import stubs.host.Device;
import stubs.host.DeviceRunner;
import stubs.mssql.TdsServer;

/** Fresh databases and a logged-out app for every test; helpers to log in and read the DB. */
@RunWith(DeviceRunner.class)
public abstract class AppTest {
    @Before
    public void freshServerAndApp() {
        TdsServer.start();
        TdsServer.reset();
        DefineEx.SERVER_URL = "";
        DefineEx.SERVER_URL_PRIVATE = "";
        DefineEx.DB_NAME = "";
        DefineEx.USER_NAME = "";
        DefineEx.PASSWORD = "";
        DefineEx.GROUP_CODE = "";
        DefineEx.BRNCD = "";
        DefineEx.user_info = new USER_INFO();
        DefineEx.PGM_LIST.clear();
        DefineEx.PUSH_MGRCALL_ENABLE = false;
        DefineEx.PUSH_MGRCALL_SETUP = false;
        DefineEx.PUSH_MGRCALLCD_GBN = "";
        DefineEx.PUSH_MGRCALL_TIME = 30;
        DefineEx.PUSH_MGRCALL_FROM = "00\uc2dc00\ubd84";
        DefineEx.PUSH_MGRCALL_TO = "00\uc2dc00\ubd84";
    }

    /** Logs the user in through the launcher and opens the main menu it starts. */
    protected static MainActivity loginToMain(String user) throws Exception {
        AppLoadingPage page = Device.login(user);
        MainActivity main = Device.openNext(page, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** A connection to one database of the stand-in server, through jTDS. */
    protected static Connection connect(String db) throws Exception {
        Class.forName("net.sourceforge.jtds.jdbc.Driver");
        return DriverManager.getConnection("jdbc:jtds:sqlserver://localhost:" + TdsServer.port() + "/" + db, "test", "");
    }

    /** Rows of a query on one database of the stand-in server, as strings. */
    protected static List<String[]> rows(String db, String sql, String... args) throws Exception {
        List<String[]> out = new ArrayList<>();
        try (Connection c = connect(db); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) st.setString(i + 1, args[i]);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                String[] row = new String[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; i++) row[i] = rs.getString(i + 1);
                out.add(row);
            }
        }
        return out;
    }

    /** Runs a statement (or exec) on one database of the stand-in server. */
    protected static void update(String db, String sql, String... args) throws Exception {
        try (Connection c = connect(db); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) st.setString(i + 1, args[i]);
            st.executeUpdate();
        }
    }
}
