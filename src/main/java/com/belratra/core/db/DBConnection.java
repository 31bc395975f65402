/*
 * Gives Android screens access to two SQL Server databases through the jTDS JDBC driver: a main
 * one and a separate QnA one. Each has its own connection, opened only when the first query needs
 * it and then reused. Raw SQL strings run as plain statements and come back as live ResultSets. A
 * set of converters walks a DataTable row by row and matches each column name to a setter on a row
 * object. Several converters can first add a placeholder entry (blank, or named "전체") for "all"
 * choices. As an AsyncTask, job 10 reads the temperature-controller count (sycfg01t's int1) in the
 * background and hands it to the MainActivity that started it.
 */
package com.belratra.core.db;

import android.content.Context;
import android.os.AsyncTask;

import com.belratra.core.system.CM;
import com.belratra.core.system.CUSTOMER_INFO;
import com.belratra.core.system.HOPPER_INFO;
import com.belratra.core.system.WORDNO_INFO;
import com.belratra.core.system.bomCode;
import com.belratra.core.system.dtoCode;
import com.belratra.core.system.dtoPCMU010;
import com.belratra.core.system.dtoPPMR020;
import com.belratra.core.system.materialInputList;
import com.belratra.core.system.mch_input_output_list;
import com.belratra.core.system.mchinfoList;
import com.belratra.core.system.ppmr902;
import com.belratra.core.system.qnaCode;
import com.belratra.core.system.useTemper;
import com.belratra.spms.DefineEx;
import com.belratra.spms.MainActivity;
import com.belratra.spms.util.Encryption;
import com.belratra.spms.util.Log;
import com.belratra.spms.util.Utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * mscproject
 * 데이터 베이스 커넥션 클래스
 */
public class DBConnection extends AsyncTask<Integer, Integer, Integer> {
    /**
     * Android context passed to the constructor; onPostExecute hands results back to it.
     */
    private Context context;
    /**
     * Both start null; getResultSet opens conn and getResultQnA opens qna_conn on first use, and
     * each stays null if its connect attempt fails.
     */
    private Connection conn = null, qna_conn = null;
    private DataTable dataTable;

    //  electron
    private String lotno, stand_qty, wordno;
    private ArrayList<dtoPPMR020> ppmr020_list;
    private ArrayList<dtoPCMU010> pcmu010_list;
    //end

    private int cnt = 0;
    /**
     * Stays -1 in this class and is only printed in the connect log lines to tell calls apart.
     */
    private int param_flag = -1;
    /**
     * Screen selector taken from the constructor's select argument.
     */
    private int page_flag = 0;

    private String rtString_arr[] = null;
    //register
    private ArrayList<dtoCode> codeList = null;
    /**
     * Holds the useTemper items that getUseTemperList builds.
     */
    private ArrayList<useTemper> mchList = null;

    //work
    private ArrayList<WORDNO_INFO> workList = null;
    //reg_addpage3
    private ArrayList<bomCode> bomList = null;
    /**
     * Holds the CUSTOMER_INFO items that getCustomerToArray builds.
     */
    private ArrayList<CUSTOMER_INFO> customerList = null;

    //test
    private ArrayList<ppmr902> ppmr902List = null;
    /**
     * Holds the HOPPER_INFO items that getHoperListsToArray builds.
     */
    private ArrayList<HOPPER_INFO> hoperLists = null;

    /**
     * The field has the same name as its element type; in the generic argument the name means the
     * class, and in expressions it means this field.
     */
    private ArrayList<mchinfoList> mchinfoList = null;

    /**
     * The field shares its name with its element type, as mchinfoList above does.
     */
    private ArrayList<mch_input_output_list> mch_input_output_list = null;

    //QnA
    private ArrayList<qnaCode> qnaLists = null;

    //mInputList
    private ArrayList<materialInputList> mInputList = null;

    //  온도 수
    private int temper_cnt = 6;

    /**
     * Only stores its arguments; no connection opens until a query method runs.
     */
    public DBConnection(Context context, int select) {
        this.context = context;
        page_flag = select;
    }

    /**
     * Takes whole numbers only, since the text goes through Long.parseLong: "1234567" becomes
     * "1,234,567", and the ".##" part never shows because a long has no fraction. Empty input
     * returns "" before parsing; text with commas, a decimal point or letters throws
     * NumberFormatException.
     */
    protected String makeStringCommaWithPoint(String number) {
        if(number.length() == 0) {
            return "";
        }
        else {
            DecimalFormat formatter = new DecimalFormat("#,###,###.##");
            long longValue = Long.parseLong(number);
            return formatter.format(longValue);

        }
    }

    /**
     * Builds the URL as the jTDS prefix, then the QnA server, then the QnA database name. Any
     * driver or SQL failure is only printed, so qna_conn keeps its old value.
     */
    private void connectQnADB() {
        final String CONN_URL = "jdbc:jtds:sqlserver://";
        String connURL = "";
        connURL = CONN_URL + DefineEx.SERVER_QnA_URL;
        Log.i("MSSQL", "Attempting to connect _param : " + param_flag);
        try {
            // Loading the driver class registers it with DriverManager, which must happen before a
            // jdbc:jtds URL can be resolved.
            Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
            try {
                // Login timeout is in seconds, so an unreachable server gives up after about 10
                // seconds instead of waiting with no limit.
                DriverManager.setLoginTimeout(10);
                Encryption.decode(DefineEx.QnA_PASSWORD);
                qna_conn = DriverManager.getConnection(connURL + DefineEx.DB_QnA_NAME,
                        DefineEx.USER_QnA_NAME, Encryption.decode(DefineEx.QnA_PASSWORD));
                Log.i("MSSQL", "Connected _param : " + param_flag);
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Same steps as connectQnADB, but uses the main server, database, user and password and stores
     * the result in conn.
     */
    private void connectDB() {
        final String CONN_URL = "jdbc:jtds:sqlserver://";
        String connURL = "";
        connURL = CONN_URL + DefineEx.SERVER_URL;
        Log.i("MSSQL", "Attempting to connect _param : " + param_flag);

        try {
            Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
            try {
                DriverManager.setLoginTimeout(10);
                conn = DriverManager.getConnection(connURL + DefineEx.DB_NAME,
                        DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));
                Encryption.decode(DefineEx.PASSWORD);
                Log.i("MSSQL", "Connected _param : " + param_flag);
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Connects lazily, then runs query exactly as given on a new Statement over the shared conn.
     * Statements and result sets are not closed here, so the caller owns the returned ResultSet.
     * A failed connect or an SQLException returns null, so callers must check for null.
     */
    private ResultSet getResultSet(String query) {
        if (conn == null)
            connectDB();
        if (conn == null)
            return null;
        ResultSet rs = null;
        try {
            rs = conn.createStatement().executeQuery(query);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return rs;
    }

    /**
     * Same as getResultSet, but uses the QnA connection; the two connections are never mixed.
     */
    private ResultSet getResultQnA(String query) {
        if (qna_conn == null)
            connectQnADB();
        if (qna_conn == null)
            return null;
        ResultSet rs = null;
        try {
            rs = qna_conn.createStatement().executeQuery(query);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return rs;
    }

    /**
     * Returns {workdt, daynight}. Every row is scanned, so when several rows come back the last
     * non-null value of each column wins. A slot stays null if its column is missing or null in
     * every row.
     */
    private String[] getCurrentShift(DataTable dataTable) {
        String str[] = new String[2];
        // This cnt is a local loop variable that hides the field of the same name; the field is
        // not changed.
        for (int cnt = 0; cnt < dataTable.getRowSize(); cnt++)
            for (int loop = 0; loop < dataTable.getColumnSize(); loop++) {
                if (dataTable.getRow(cnt).get(loop) != null) {
                    String columnName = dataTable.getColumnName(loop);
                    int index = dataTable.getColumnIndex(columnName);
                    switch (columnName) {
                        case "workdt":
                            str[0] = dataTable.getRow(cnt).get(index);
                            break;
                        case "daynight":
                            str[1] = dataTable.getRow(cnt).get(index);
                            break;
                    }
                }
            }

        return str;
    }

    /**
     * With all true, a ppmr902 built from ten empty strings comes first, so real rows start at
     * index 1. Every DataTable row adds one object, even if no column matched.
     */
    private ArrayList<ppmr902> getppmr902List(DataTable dataTable, boolean all) {
        ArrayList<ppmr902> tmp = new ArrayList<>();

        if (all) {
            tmp.add(new ppmr902("", "", "", "", "", "", "", "", "", ""));
        }

        for (int i = 0; i < dataTable.getRowSize(); i++) {
            ppmr902 con = new ppmr902();
            for (int loop = 0; loop < dataTable.getColumnSize(); loop++) {
                if (dataTable.getRow(i).get(loop) != null) {
                    String columnName = dataTable.getColumnName(loop);
                    int index = dataTable.getColumnIndex(columnName);
                    switch (columnName) {
                        case "wordno":
                            con.setWordno(dataTable.getRow(i).get(index));
                            break;
                        case "itemcd":
                            con.setItemcd(dataTable.getRow(i).get(index));
                            break;
                        case "itemdesc":
                            con.setItemdesc(dataTable.getRow(i).get(index));
                            break;
                        case "planqty":
                            // Quantities are parsed as float and cut toward zero, not rounded:
                            // "1234.7" becomes 1234, then goes to Utils.makeStringComma as "1234".
                            // Text that is not numeric throws NumberFormatException and stops the
                            // whole list.
                            String val_1 = Integer.toString((int)Float.parseFloat(dataTable.getRow(i).get(index)));
                            val_1 = val_1.replace(",", "");
                            con.setPlanqty(Utils.makeStringComma(val_1));
                            break;
                        case "progressrate":
                            // Rounds to one decimal using the default locale: "45.678" becomes
                            // "45.7".
                            con.setProgressrate(String.format("%.1f", Float.parseFloat(dataTable.getRow(i).get(index))));
                            break;
                        case "workqty":
                            String val_2 = Integer.toString((int)Float.parseFloat(dataTable.getRow(i).get(index)));
                            val_2 = val_2.replace(",", "");
                            con.setWorkqty(Utils.makeStringComma(val_2));
                            break;
                        case "goodqty":
                            String val_3 = Integer.toString((int)Float.parseFloat(dataTable.getRow(i).get(index)));
                            val_3 = val_3.replace(",", "");
                            con.setGoodqty(Utils.makeStringComma(val_3));
                            break;
                        case "badqty":
                            String val_4 = Integer.toString((int)Float.parseFloat(dataTable.getRow(i).get(index)));
                            val_4 = val_4.replace(",", "");
                            con.setBadqty(Utils.makeStringComma(val_4));
                            break;
                        case "displaynm":
                            con.setDisplaynm(dataTable.getRow(i).get(index));
                            break;
                        case "statusnm":
                            con.setStatusnm(dataTable.getRow(i).get(index));
                            break;
                    }
                }
            }
            // Columns that were null or unmatched leave the object's fields at whatever the
            // no-argument constructor set.
            tmp.add(con);
        }
        return tmp;
    }

    /**
     * With all true, the placeholder passes "전체" as the second constructor argument; the other six
     * are empty.
     */
    private ArrayList<CUSTOMER_INFO> getCustomerToArray(DataTable dataTable, boolean all) {
        ArrayList<CUSTOMER_INFO> tmp = new ArrayList<>();

        if (all) {
            tmp.add(new CUSTOMER_INFO("", "전체", "", "", "", "", ""));
        }

        for (int i = 0; i < dataTable.getRowSize(); i++) {
            CUSTOMER_INFO con = new CUSTOMER_INFO();
            for (int loop = 0; loop < dataTable.getColumnSize(); loop++) {
                if (dataTable.getRow(i).get(loop) != null) {
                    String strColName = dataTable.getColumnName(loop);
                    int index = dataTable.getColumnIndex(strColName);
                    switch (strColName) {
                        case "customcd":
                            con.setCustomcd(dataTable.getRow(i).get(index));
                            break;
                        case "customnm":
                            con.setCustomnm(dataTable.getRow(i).get(index));
                            break;
                        case "kind1":
                            con.setKind1(dataTable.getRow(i).get(index));
                            break;
                        case "kind2":
                            con.setKind2(dataTable.getRow(i).get(index));
                            break;
                        case "kind3":
                            con.setKind3(dataTable.getRow(i).get(index));
                            break;
                        case "kind4":
                            con.setKind4(dataTable.getRow(i).get(index));
                            break;
                        case "kind5":
                            con.setKind5(dataTable.getRow(i).get(index));
                            break;
                    }
                }
            }
            tmp.add(con);
        }

        return tmp;
    }

    //test-list
    private ArrayList<HOPPER_INFO> getHoperListsToArray(DataTable dataTable, boolean all) {
        ArrayList<HOPPER_INFO> tmp = new ArrayList<>();
        if (all) {
            tmp.add(new HOPPER_INFO("", "", "", "", "", "", "", ""));
        }

        for (int i = 0; i < dataTable.getRowSize(); i++) {
            HOPPER_INFO con = new HOPPER_INFO();
            for (int loop = 0; loop < dataTable.getColumnSize(); loop++) {
                if (dataTable.getRow(i).get(loop) != null) {
                    String columnName = dataTable.getColumnName(loop);
                    int index = dataTable.getColumnIndex(columnName);
                    switch (columnName) {
                        case "mchcd":
                            con.setHoppercd(dataTable.getRow(i).get(index));
                            break;
                        case "mchnm":
                            con.setHoppernm(dataTable.getRow(i).get(index));
                            break;
                        case "lotinfo":
                            con.setLotinfo(dataTable.getRow(i).get(index));
                            break;
                        case "mchinfo":
                            con.setMchinfo(dataTable.getRow(i).get(index));
                            break;
                        case "inputqty":
                            con.setInputqty((String.format("%.1f", Float.parseFloat(dataTable.getRow(i).get(index)))));
                            break;
                        case "outputqty":
                            con.setOutputqty((String.format("%.1f", Float.parseFloat(dataTable.getRow(i).get(index)))));
                            break;
                        case "stockqty":
                            con.setStockqty((String.format("%.1f", Float.parseFloat(dataTable.getRow(i).get(index)))));
                            break;
                    }
                }
            }
            tmp.add(con);
        }

        return tmp;
    }
    //test-list end

    //mchinfo-list
    private ArrayList<mchinfoList> getMchinfoListToArray(DataTable dataTable, boolean all) {
        ArrayList<mchinfoList> tmp = new ArrayList<>();
        if (all) {
            tmp.add(new mchinfoList("", ""));
        }

        for (int i = 0; i < dataTable.getRowSize(); i++) {
            mchinfoList con = new mchinfoList();
            for (int loop = 0; loop < dataTable.getColumnSize(); loop++) {
                if (dataTable.getRow(i).get(loop) != null) {
                    String columnName = dataTable.getColumnName(loop);
                    int index = dataTable.getColumnIndex(columnName);
                    switch (columnName) {
                        case "mchcd":
                            con.setMchcd(dataTable.getRow(i).get(index));
                            break;
                        case "mchnm":
                            con.setMchnm(dataTable.getRow(i).get(index));
                            break;
                    }
                }
            }
            tmp.add(con);
        }

        return tmp;
    }


    //sfc2200c 입고이력 수량 List
    private ArrayList<mch_input_output_list> getMch_Input_Output_ListToArray (DataTable dataTable){
        ArrayList<mch_input_output_list> tmp = new ArrayList<>();

        for (int i = 0; i < dataTable.getRowSize(); i++) {
            mch_input_output_list con = new mch_input_output_list();
            for (int loop = 0; loop < dataTable.getColumnSize(); loop++) {
                if (dataTable.getRow(i).get(loop) != null) {
                    String columnName = dataTable.getColumnName(loop);
                    int index = dataTable.getColumnIndex(columnName);
                    switch (columnName) {
                        case "historydt":
                            con.setHistorydt(dataTable.getRow(i).get(index));
                            break;
                        case "lotno":
                            con.setLotno(dataTable.getRow(i).get(index));
                            break;
                        case "qty":
                            con.setQty(dataTable.getRow(i).get(index));
                            break;
                        case "worker":
                            con.setWorker(dataTable.getRow(i).get(index));
                            break;
                    }
                }
            }
            tmp.add(con);
        }
        return tmp;
    }


    //regiter
    private ArrayList<dtoCode> getBimch01tToArray(DataTable dataTable, boolean all) {
        ArrayList<dtoCode> tmp = new ArrayList<>();

        if (all) {
            tmp.add(new dtoCode("", "전체"));
        }

        for (int i = 0; i < dataTable.getRowSize(); i++) {
            dtoCode con = new dtoCode();
            for (int loop = 0; loop < dataTable.getColumnSize(); loop++) {
                if (dataTable.getRow(i).get(loop) != null) {
                    String strColName = dataTable.getColumnName(loop);
                    int index = dataTable.getColumnIndex(strColName);
                    switch (strColName) {
                        case "code":
                            con.setCode(dataTable.getRow(i).get(index));
                            break;
                        case "codenm":
                            con.setCodenm(dataTable.getRow(i).get(index));
                            break;
                    }
                }
            }
            tmp.add(con);
        }

        return tmp;
    }


    //mch reg
    public static ArrayList<useTemper> getUseTemperList(DataTable dataTable, boolean all) {
        ArrayList<useTemper> tmp = new ArrayList<>();

        if (all) {
            tmp.add(new useTemper("", "전체"));
        }

        for (int i = 0; i < dataTable.getRowSize(); i++) {
            useTemper con = new useTemper();
            for (int loop = 0; loop < dataTable.getColumnSize(); loop++) {
                if (dataTable.getRow(i).get(loop) != null) {
                    String strColName = dataTable.getColumnName(loop);
                    int index = dataTable.getColumnIndex(strColName);
                    switch (strColName) {
                        case "mchcd":
                            con.setMchcd(dataTable.getRow(i).get(index));
                            break;
                        case "mchnm":
                            con.setMchnm(dataTable.getRow(i).get(index));
                            break;
                    }
                }
            }
            tmp.add(con);
        }

        return tmp;
    }

    /**
     * The array has one slot per row, but index moves only when codenm is non-null. For example,
     * rows "A", null, "C" give {"A", "C", null}, so trailing slots can be null.
     */
    private String[] getDB_bicod01t_temper(DataTable dataTable) {
        int index = 0;
        String[] arr = new String[dataTable.getRowSize()];
        for (int i = 0; i < dataTable.getRowSize(); i++) {
            for (int loop = 0; loop < dataTable.getColumnSize(); loop++) {
                if (dataTable.getRow(i).get(loop) != null) {
                    String strColName = dataTable.getColumnName(loop);
                    int list_index = dataTable.getColumnIndex(strColName);
                    switch (strColName) {
                        case "codenm":
                            arr[index++] = dataTable.getRow(i).get(list_index);
                            break;
                    }
                }
            }
        }

        return arr;
    }

    /**
     * Returns int1 from the first row where it is non-null and ignores the rest; a value that is
     * not an integer throws NumberFormatException. With no rows, or int1 null everywhere, it
     * returns 6, the same starting value as temper_cnt.
     */
    private int getDB_sycfg01t_temper_cnt(DataTable dataTable) {
        for (int i = 0; i < dataTable.getRowSize(); i++) {
            for (int loop = 0; loop < dataTable.getColumnSize(); loop++) {
                // CM.GetDataTable gives a null int1 as "", so that is skipped too.
                if (dataTable.getRow(i).get(loop) != null && !dataTable.getRow(i).get(loop).isEmpty()) {
                    String strColName = dataTable.getColumnName(loop);
                    int index = dataTable.getColumnIndex(strColName);
                    switch (strColName) {
                        case "int1":
                            return Integer.parseInt(dataTable.getRow(i).get(index));
                    }
                }
            }
        }

        return 6;
    }

    /**
     * Runs the job named by param[0] and returns that number: 10 reads the temperature-controller
     * count into temper_cnt.
     */
    @Override
    protected Integer doInBackground(Integer... param) {
        if (param[0] == 10) {
            ResultSet rs = getResultSet("select int1 from sycfg01t");
            if (rs != null) temper_cnt = getDB_sycfg01t_temper_cnt(CM.GetDataTable(rs));
        }
        return param[0];
    }


    /**
     * AsyncTask calls this on the main thread with doInBackground's job number; job 10 hands the
     * count to MainActivity.
     */
    @Override
    protected void onPostExecute(Integer result) {
        if (result == 10 && context instanceof MainActivity)
            ((MainActivity) context).setTemperControllerCnt(temper_cnt);
    }
}
