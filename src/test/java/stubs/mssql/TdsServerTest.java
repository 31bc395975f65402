/*
 * Test of the stand-in for Microsoft SQL Server (stubs.mssql.TdsServer: speaks enough TDS for jTDS
 * and hands the SQL to H2), driven through the real jTDS 1.3.1 driver.
 */
package stubs.mssql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class TdsServerTest {

    @Before
    public void cleanServer() {
        TdsServer.start();
        TdsServer.reset();
    }

    private static Connection connect(String db) throws SQLException {
        return DriverManager.getConnection("jdbc:jtds:sqlserver://localhost:" + TdsServer.port() + "/" + db, "spms", "pw");
    }

    @Test
    public void preparedExecWithParametersReturnsRows() throws SQLException {
        try (Connection c = connect("spms_a");
             PreparedStatement ps = c.prepareStatement("exec usp_pgm_authority ?, '1', '2'")) {
            ps.setString(1, "kim");
            List<String> rows = new ArrayList<>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) rows.add(rs.getString("pgmid") + "=" + rs.getString("authority"));
            }
            assertEquals(List.of("m_pmmu100=01", "m_pmmu200=02", "m_pmmr900=01", "m_pmmr800=01", "m_pmmu300=00"), rows);
        }
        try (Connection c = connect("scc_mobile");
             PreparedStatement ps = c.prepareStatement("exec usp_select_site_info ?, ?, ?")) {
            ps.setString(1, "2");
            ps.setString(2, "G01");
            ps.setString(3, "SPMS");
            try (ResultSet rs = ps.executeQuery()) {
                assertTrue(rs.next());
                assertEquals("spms_a", rs.getString("db_nm"));
                assertEquals("localhost:1433", rs.getString("server_url"));
                assertTrue(rs.next());
                assertEquals("spms_b", rs.getString("db_nm"));
                assertFalse(rs.next());
            }
        }
    }

    @Test
    public void updateCountsInCommittedTransactionAreSeenByNewConnection() throws SQLException {
        String update = "UPDATE db_snkey_info SET push_useyn = 'N' WHERE sn_key like ? and site_cd like ? and user_nm like ? and status like 'Y'";
        try (Connection c = connect("scc_mobile"); PreparedStatement ps = c.prepareStatement(update)) {
            c.setAutoCommit(false);
            ps.setString(1, "SN-KIM-0001");
            ps.setString(2, "S01");
            ps.setString(3, "kim");
            assertEquals(1, ps.executeUpdate());
            c.commit();
        }
        try (Connection c = connect("scc_mobile");
             ResultSet rs = c.createStatement().executeQuery("select push_useyn from db_snkey_info where user_nm = 'kim'")) {
            assertTrue(rs.next());
            assertEquals("N", rs.getString(1));
        }
        // a rolled-back change is not seen
        try (Connection c = connect("scc_mobile")) {
            c.setAutoCommit(false);
            assertEquals(4, c.createStatement().executeUpdate("update db_snkey_info set push_useyn = 'X'"));
            c.rollback();
        }
        try (Connection c = connect("scc_mobile");
             ResultSet rs = c.createStatement().executeQuery("select count(*) from db_snkey_info where push_useyn = 'X'")) {
            assertTrue(rs.next());
            assertEquals(0, rs.getInt(1));
        }
    }

    @Test
    public void badStatementsThrowSQLException() throws SQLException {
        try (Connection c = connect("spms_a")) {
            expectFailure(c, "selec code fro bicod01t where codekind = ?");
            expectFailure(c, "select nothing from no_such_table where x = ?");
            expectFailure(c, "exec no_such_procedure ?");
            // the connection stays usable after an error
            try (ResultSet rs = c.createStatement().executeQuery("select int1 from sycfg01t")) {
                assertTrue(rs.next());
                assertEquals(4, rs.getInt("int1"));
            }
        }
        try {
            connect("no_such_db").close();
            fail("login to an unknown database must fail");
        } catch (SQLException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("no_such_db"));
        }
    }

    private static void expectFailure(Connection c, String sql) {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setString(1, "003");
            ps.executeQuery();
            fail("expected an SQLException for: " + sql);
        } catch (SQLException expected) {
            // the server's ERROR token became an SQLException
        }
    }
}
