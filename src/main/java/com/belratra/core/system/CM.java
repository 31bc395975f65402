/*
 * Converts tabular data into DataTable objects. xmlPasing reads NewDataSet/Table XML into the
 * static DATA_STORE list of maps, and GetDataTableCTF or GetDataTable(String) then turns that list
 * into a table, so the parse must run before either read. GetDataTable(ResultSet) builds a table
 * straight from a JDBC cursor without touching the static list. Parse failures are kept in
 * error_log for GetErrorLog, and two helpers read an image resource's pixel size without loading
 * its pixels.
 */
package com.belratra.core.system;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.belratra.core.db.DataTable;

import java.io.ByteArrayInputStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Static helpers that turn parsed XML rows or a JDBC ResultSet into a DataTable. The XML state is
 * static and shared, so XML calls from several threads interfere; GetDataTable(ResultSet) keeps
 * its table and rows in locals, so several threads may call it at once.
 */
public class CM {
    /**
     * Holds one map per parsed Table element, keyed by child tag name. Each xmlPasing call
     * replaces it, and the String-argument table builders read it directly.
     */
    private static ArrayList<HashMap<String, String>> DATA_STORE = null;
    private static String UPDATE_RESULT;
    /**
     * Set only when xmlPasing fails; a successful parse does not clear it, so an earlier message
     * stays until the next failure overwrites it.
     */
    private static String error_log;
    private static Context mContext;
    /**
     * Holds the table most recently built by GetDataTableCTF or GetDataTable(String);
     * GetDataTable(ResultSet) uses its own local instead.
     */
    private static DataTable dataTable;

    public CM() {
    }

    /**
     * 읽어온 데이터를 DataTable 클래스로 리턴
     *
     * @param dtname 사용하지 않음
     */
    public static DataTable GetDataTableCTF(String dtname) {
        dataTable = new DataTable();

        // DATA_STORE is null until xmlPasing assigns it, so this line throws NullPointerException
        // in that state.
        if (DATA_STORE.size() < 1)
            return dataTable;

        // Columns come from the first map's keys alone, in HashMap iteration order rather than XML
        // order, so a key that appears only in later maps gets no addColumn call.
        Set<String> set = DATA_STORE.get(0).keySet();
        for (String key : set) {
            dataTable.addColumn(key);
        }

        DataTable.DataRow datarow;

        for (int i = 0; i < DATA_STORE.size(); i++) {
            if (DATA_STORE.get(i) == null)
                continue;

            datarow = dataTable.newRow();
            set = DATA_STORE.get(i).keySet();

            int ii = 0;
            for (String key : set) {
                datarow.set(key, DATA_STORE.get(i).get(key));
                ii++;
            }
            // ii counts the keys copied, so a map with no keys, such as one from an empty Table
            // element, adds no row. With maps {A=1,B=2} and {}, the table gets columns A and B and
            // one row.
            if (ii > 0)
                dataTable.add(datarow);
        }

        return dataTable;
    }

    /**
     * 읽어온 데이터를 DataTable 클래스로 리턴
     *
     * @param dtname 사용하지 않음
     */
    public static DataTable GetDataTable(String dtname) {
        // Same conversion as GetDataTableCTF, step for step, including the column order taken from
        // the first map.
        dataTable = new DataTable();

        if (DATA_STORE.size() < 1)
            return dataTable;

        Set<String> set = DATA_STORE.get(0).keySet();
        for (String key : set) {
            dataTable.addColumn(key);
        }

        DataTable.DataRow datarow;

        for (int i = 0; i < DATA_STORE.size(); i++) {
            if (DATA_STORE.get(i) == null)
                continue;

            datarow = dataTable.newRow();
            set = DATA_STORE.get(i).keySet();

            int ii = 0;
            for (String key : set) {
                datarow.set(key, DATA_STORE.get(i).get(key));
                ii++;
            }
            if (ii > 0)
                dataTable.add(datarow);
        }

        return dataTable;
    }

    /**
     * Reads every remaining row of rs into maps, then builds columns from the first map and one
     * row per map. The ResultSet is not closed here, and its cursor ends past the last row.
     */
    public static DataTable GetDataTable(ResultSet rs) {
        DataTable dataTable = new DataTable();
        // This local DATA_STORE hides the static one; it is scratch space, cleared in finally.
        ArrayList<HashMap<String, String>> DATA_STORE = new ArrayList<HashMap<String, String>>();
        try {
            ResultSetMetaData md = rs.getMetaData();
            // Without metadata there are no column names, so an empty table with no columns is
            // returned.
            if (md == null) {
                DATA_STORE = null;
                return dataTable;
            }

            int columns = md.getColumnCount();

            while (rs.next()) {
                HashMap<String, String> row = new HashMap<String, String>();
                // JDBC columns are numbered from 1. Each value is fetched by its column name, so
                // two columns sharing a name collapse into one map key.
                for (int i = 1; i <= columns; ++i) {
                    String cs = md.getColumnName(i);
                    row.put(cs, rs.getString(cs));
                }
                DATA_STORE.add(row);
            }

            // A query with no rows also gives a table without columns, since columns are taken
            // from the first row.
            if (DATA_STORE.size() < 1) {
                DATA_STORE = null;
                return dataTable;
            }

            Set<String> set = DATA_STORE.get(0).keySet();
            for (String key : set) {
                dataTable.addColumn(key);
            }

            DataTable.DataRow datarow;

            for (int i = 0; i < DATA_STORE.size(); i++) {
                if (DATA_STORE.get(i) == null)
                    continue;

                datarow = dataTable.newRow();
                set = DATA_STORE.get(i).keySet();

                int ii = 0;
                for (String key : set) {
                    // getString returns null for SQL NULL, and that is stored as an empty string,
                    // so no cell in the returned table holds null.
                    if (DATA_STORE.get(i).get(key) == null) {
                        datarow.set(key, "");
                    } else {
                        datarow.set(key, DATA_STORE.get(i).get(key));
                    }
                    ii++;
                }
                if (ii > 0)
                    dataTable.add(datarow);
            }
        } catch (SQLException e) {
            // After a failure the table is still returned. A failure inside the rs.next loop
            // leaves it with no columns or rows, because building starts only after every row has
            // been read.
            e.printStackTrace();
        } catch (Exception ee) {
            ee.printStackTrace();
        } finally {
            DATA_STORE = null;
        }

        return dataTable;
    }

    public static String SetDataTable(String data)
    {
        return UPDATE_RESULT;
    }

    public static String GetErrorLog() {
        // A null log is replaced by an empty string first, so the result is never null.
        if (error_log == null) error_log = "";

        return error_log;
    }

    /**
     * Starts DATA_STORE anew and adds one map per Table element, keyed by child tag name, for
     * GetDataTable(String) to read. Returns false with error_log set on any failure.
     */
    protected static boolean xmlPasing(String responseData) {
        // Replaced before parsing, so after a failed parse it holds only the Table maps completed
        // before the error.
        DATA_STORE = new ArrayList<HashMap<String, String>>();
        String currentTag = null;
        // True only from a field element's start tag until its first text or end event, that is,
        // while a field value is still awaited.
        boolean currentTableBool = false;
        XmlPullParserFactory factory;
        XmlPullParser parser;

        // Replaced at each Table start tag; fields seen before any Table start tag go into this
        // first map.
        HashMap<String, String> store = new HashMap<String, String>();

        try {
            factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();
            // The string is encoded to UTF-8 bytes and the parser is told to read UTF-8, so
            // non-ASCII text keeps its characters. A null responseData throws here and is reported
            // as a failure.
            parser.setInput(new ByteArrayInputStream(responseData.getBytes("UTF-8")), "UTF-8");

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        currentTag = parser.getName();
                        // NewDataSet and Table are containers, not fields, so they clear the
                        // pending flag. Any other tag is taken as a field of the current Table.
                        if (currentTag.compareTo("NewDataSet") == 0) {
                            currentTableBool = false;
                            break;
                        } else if (currentTag.compareTo("Table") == 0) {
                            store = new HashMap<String, String>();
                            currentTableBool = false;
                            break;
                        }
                        currentTableBool = true;
                        break;

                    case XmlPullParser.END_TAG:
                        if (currentTableBool) {
                            // A field with no text, such as <B/> or <B></B>, reaches its end tag
                            // still pending and is stored as "", so the field still gets its key.
                            store.put(currentTag, "");
                            currentTableBool = false;
                        }
                        // A Table map is appended when the element closes, after all its fields.
                        // For <Table><A>1</A><B/></Table> the stored map is {A=1, B=}.
                        if (parser.getName().compareTo("Table") == 0) {
                            DATA_STORE.add(store);
                        }
                        break;

                    case XmlPullParser.TEXT:
                        if (currentTableBool) {
                            store.put(currentTag, parser.getText());
                        }
                        // Clearing the flag after the first text keeps only that text for the
                        // field. Whitespace between elements follows an end tag or a container
                        // tag, so it finds the flag false and is ignored.
                        currentTableBool = false;
                        break;
                }

                eventType = parser.next();
            }
        } catch (Exception e) {
            error_log = "Error in network call" + "\r\n" + e.getMessage();
            return false;
        }

        return true;
    }

    public static Context getContext() {
        return mContext;
    }

    public static int getBitmapOfWidth(Resources resources, int id) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds makes decodeResource fill outWidth and outHeight without
            // allocating pixels. Any exception gives 0.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, id, options);
            return options.outWidth;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getBitmapOfHeight(Resources resources, int id) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The same bounds-only decode as getBitmapOfWidth, returning outHeight instead.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, id, options);
            return options.outHeight;
        } catch (Exception e) {
            return 0;
        }
    }
}
