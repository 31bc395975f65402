package com.belratra.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belratra.core.system.CM;

import org.junit.Test;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

/** J14: CM.GetDataTable over a JDBC ResultSet, as the app reads every query. */
public class DataTableTest {
    @Test
    public void resultSetBecomesTableReadByNameAndIndexWithNullAsEmpty() throws Exception {
        try (Connection c = new org.h2.Driver().connect("jdbc:h2:mem:dt", new Properties());
             Statement st = c.createStatement()) {
            st.execute("CREATE TABLE t (\"code\" VARCHAR(10), \"codenm\" VARCHAR(20), \"qty\" INT)");
            st.execute("INSERT INTO t VALUES ('A1', '관리자호출', 5), ('B2', NULL, NULL)");

            DataTable table = CM.GetDataTable(st.executeQuery("SELECT * FROM t ORDER BY \"code\""));

            assertEquals(3, table.getColumnSize());
            assertEquals(new HashSet<>(Arrays.asList("code", "codenm", "qty")), new HashSet<>(Arrays.asList(
                    table.getColumnName(0), table.getColumnName(1), table.getColumnName(2))));
            assertEquals(2, table.getRowSize());
            assertEquals("A1", table.getRow(0).get("code"));
            assertEquals("관리자호출", table.getRow(0).get(table.getColumnIndex("codenm")));
            assertEquals("5", table.getRow(0).get(table.getColumnIndex("qty")));
            assertEquals("B2", table.getRow(1).get(table.getColumnIndex("code")));
            assertEquals("", table.getRow(1).get("codenm"));
            assertEquals("", table.getRow(1).get(table.getColumnIndex("qty")));

            DataTable empty = CM.GetDataTable(st.executeQuery("SELECT * FROM t WHERE 1 = 0"));
            assertTrue(empty.getRowSize() == 0 && empty.getColumnSize() == 0);
        }
    }
}
