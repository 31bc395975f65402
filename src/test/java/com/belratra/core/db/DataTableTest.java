/*
 * Checks CM.GetDataTable, which turns a JDBC ResultSet, or XML parsed earlier, into a DataTable;
 * the database tests use in-memory H2. The tests cover reading values by column name and by index,
 * and SQL NULL coming back as an empty string. They also check that an empty result yields neither
 * rows nor columns, and that a table survives another one being built while its rows are read.
 * Finally, a row parsed into dtoPPMR020 must cross an Android Parcel intact.
 */
package com.belratra.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.belratra.core.system.CM;
import com.belratra.core.system.dtoPPMR020;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import stubs.host.DeviceRunner;

/** CM.GetDataTable over a JDBC ResultSet, as the app reads every query. */
@RunWith(DeviceRunner.class)
public class DataTableTest {
    @Test
    public void resultSetBecomesTableReadByNameAndIndexWithNullAsEmpty() throws Exception {
        try (Connection c = new org.h2.Driver().connect("jdbc:h2:mem:dt", new Properties());
             Statement st = c.createStatement()) {
            // Column names are quoted because H2 upper-cases unquoted identifiers, and
            // row.get("code") would then find nothing.
            st.execute("CREATE TABLE t (\"code\" VARCHAR(10), \"codenm\" VARCHAR(20), \"qty\" INT)");
            st.execute("INSERT INTO t VALUES ('A1', '관리자호출', 5), ('B2', NULL, NULL)");

            DataTable table = CM.GetDataTable(st.executeQuery("SELECT * FROM t ORDER BY \"code\""));

            assertEquals(3, table.getColumnSize());
            // The names are compared as sets, so the test does not depend on column order.
            assertEquals(new HashSet<>(Arrays.asList("code", "codenm", "qty")), new HashSet<>(Arrays.asList(
                    table.getColumnName(0), table.getColumnName(1), table.getColumnName(2))));
            assertEquals(2, table.getRowSize());
            assertEquals("A1", table.getRow(0).get("code"));
            assertEquals("관리자호출", table.getRow(0).get(table.getColumnIndex("codenm")));
            // The INT value 5 is read back as the string "5", because every value is kept as text.
            assertEquals("5", table.getRow(0).get(table.getColumnIndex("qty")));
            assertEquals("B2", table.getRow(1).get(table.getColumnIndex("code")));
            assertEquals("", table.getRow(1).get("codenm"));
            // get(int) returns the raw stored value, or null when a key is absent, so getting ""
            // here shows that GetDataTable stores "" for a NULL column.
            assertEquals("", table.getRow(1).get(table.getColumnIndex("qty")));

            DataTable empty = CM.GetDataTable(st.executeQuery("SELECT * FROM t WHERE 1 = 0"));
            // An empty result also reports zero columns, so column names are only known once a row
            // exists.
            assertTrue(empty.getRowSize() == 0 && empty.getColumnSize() == 0);
        }
    }

    @Test
    public void tableKeepsItsRowsWhenAnotherIsBuiltMeanwhile() throws Exception {
        try (Connection c = new org.h2.Driver().connect("jdbc:h2:mem:dt2", new Properties());
             Statement a = c.createStatement(); Statement b = c.createStatement()) {
            ResultSet first = a.executeQuery("SELECT 'A1' AS \"code\"");
            // another thread's query is read while this one is between its rows
            ResultSet meanwhile = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[]{ResultSet.class},
                    (proxy, m, args) -> {
                        // The second next() call finds first on row 1 and builds a separate table
                        // from statement b before delegating. Any state that GetDataTable shares
                        // between calls would be disturbed at exactly this point.
                        if (m.getName().equals("next") && first.getRow() == 1) CM.GetDataTable(b.executeQuery("SELECT 'B2' AS \"code\""));
                        return m.invoke(first, args);
                    });

            DataTable table = CM.GetDataTable(meanwhile);
            assertEquals(1, table.getRowSize());
            // The outer table still holds exactly its own single row after the nested build.
            assertEquals("A1", table.getRow(0).get("code"));
        }
    }

    @Test
    public void parsedXmlBecomesTable() throws Exception {
        // xmlPasing is private, so it is reached by reflection. Its parsed result is what
        // GetDataTable("Table") reads next, so the parse must come first.
        Method parse = CM.class.getDeclaredMethod("xmlPasing", String.class);
        parse.setAccessible(true);
        assertTrue((Boolean) parse.invoke(null, "<NewDataSet><Table><code>A1</code><qty/></Table><Table><code>B2</code><qty>5</qty></Table></NewDataSet>"));

        DataTable table = CM.GetDataTable("Table");
        assertEquals(2, table.getRowSize());
        assertEquals("A1", table.getRow(0).get("code"));
        // An empty element such as <qty/> becomes "".
        assertEquals("", table.getRow(0).get("qty"));
        assertEquals("5", table.getRow(1).get("qty"));
    }

    @Test
    public void ppmr020RowSurvivesAParcel() throws Exception {
        try (Connection c = new org.h2.Driver().connect("jdbc:h2:mem:ppmr020", new Properties());
             Statement st = c.createStatement()) {
            // The decimal columns reach getDataParsing as strings and come out as floats in the
            // row object.
            dtoPPMR020 row = dtoPPMR020.getDataParsing(CM.GetDataTable(st.executeQuery(
                    "SELECT '20240501' AS \"workdt\", 'A1' AS \"itemcd\", 120.5 AS \"planqty\", 3.25 AS \"wupmh\""))).get(0);

            Parcel p = Parcel.obtain();
            p.writeParcelable(row, 0);
            // Rewinds the parcel so that reading starts at the object just written.
            p.setDataPosition(0);
            dtoPPMR020 back = p.readParcelable(dtoPPMR020.class.getClassLoader());
            p.recycle();

            assertEquals("20240501", back.getWorkdt());
            assertEquals("A1", back.getItemcd());
            // 120.5 and 3.25 are exact in binary floating point, so a tolerance of 0 is safe.
            assertEquals(120.5f, back.getPlanqty(), 0);
            assertEquals(3.25f, back.getWupmh(), 0);
        }
    }
}
