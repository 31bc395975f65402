/*
 * Drives a work-result entry screen where the user picks a project from a searchable full-screen
 * list, then one of that project's processes, then sets start and end dates and a remark, and
 * submits. Each database call runs on its own worker thread that opens a jTDS JDBC connection to
 * SQL Server and executes a stored procedure. Results come back as Messages to mHandler, which
 * rebuilds PJTCD_LIST or PRCCD_LIST on the main thread and refreshes or opens the matching dialog.
 * The chosen codes live in the _selected* fields, so a process can only be fetched after a project
 * is confirmed, and confirming a project clears the process, dates and remark. Dates are kept as
 * year, 1-based month and day fields, shown as yyyy.MM.dd, and sent with the dots removed.
 */
package com.belratra.spms.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belratra.core.db.DataTable;
import com.belratra.core.system.CM;
import com.belratra.core.system.PJTCD_INFO;
import com.belratra.core.system.PRCCD_INFO;
import com.belratra.spms.DefineEx;
import com.belratra.spms.R;
import com.belratra.spms.adapter.PjtcdListAdapter;
import com.belratra.spms.adapter.PrccdListAdapter;
import com.belratra.spms.util.AES256Cipher;
import com.belratra.spms.util.Encryption;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Serves as the click listener for its own buttons, so the single onClick below dispatches on the
 * view id. All popup-internal buttons use anonymous listeners instead.
 */
public class m_pmmu100_activity extends Activity implements View.OnClickListener{

    /**
     * Set once in onCreate by comparing display width and height. A square display counts as
     * landscape.
     */
    private int CUR_DSP_ORIENTATION = Configuration.ORIENTATION_UNDEFINED;
    Button m_pmmu100_pjtcd_search;
    /**
     * Replaced with a new list by the handler on every project query result rather than cleared in
     * place. An adapter built over the earlier list keeps showing old rows, which is why the
     * handler rebuilds the adapter when the popup is open.
     */
    private ArrayList<PJTCD_INFO> PJTCD_LIST = null;
    /**
     * Filled only by the project popup's OK button and read by the process query and by Submit. An
     * empty string means no project is confirmed, and onClick checks for that before querying
     * processes or submitting.
     */
    private String _selectedPjtcd = "";
    private String _selectedItemcd = "";
    /**
     * Holds the operation code of the confirmed project row. It is passed as the third argument of
     * the process query and the fourth parameter of the insert.
     */
    private String _selectedOpercd = "";
    private String _selectedBrncd = "";
    /**
     * Remembers the popup checkbox state at the last OK so the next popup opens with the same
     * filter. The default of true matches the status "1" used by the initial load in initControls.
     */
    private Boolean _checkedUsedPjtcd = true;

    private Dialog pjtcd_select_pop;
    private PjtcdListAdapter pjtcd_select_pop_adapter;
    private ListView pjtcd_select_pop_listView;
    /**
     * The committed row index of the project list. Taps only change the _temp index below, and OK
     * copies _temp into this field, so closing the popup with the close button discards a tap. The
     * value -1 means nothing is committed yet, and the popup normalises it to 0.
     */
    private int pjtcd_list_selected_position = -1;
    private int pjtcd_list_selected_position_temp = -1;
    private ArrayList<PRCCD_INFO> PRCCD_LIST = null;
    private String _selectedPrccd = "";
    private PrccdListAdapter prccd_select_pop_adapter;
    private ListView prccd_select_pop_listView;
    /**
     * Works the same way as the project pair above, but for the process list. Both values go back
     * to -1 whenever a different project is confirmed, because the old index no longer refers to
     * the new list.
     */
    private int prccd_list_selected_position = -1;
    private int prccd_list_selected_position_temp = -1;
    EditText m_pmmu100_pjtcd_text;
    EditText m_pmmu100_iteminfo_text;
    EditText m_pmmu100_operation_text;
    /**
     * A plain TextView that is made clickable in initControls. Tapping it starts the process query
     * rather than accepting typed input.
     */
    TextView m_pmmu100_prccd_text;
    Button m_pmmu100_wrkstartdt_text;
    Button m_pmmu100_wrkstartdt_delete;
    private Dialog prccd_select_pop;
    /**
     * The start date is split into year, 1-based month and day, and it seeds the start
     * DatePickerDialog. These fields are overwritten with today's date in initControls, and again
     * when a process with a stored start date is confirmed.
     */
    private int stYear;
    private int stMonth;
    private int stDate = 1;
    /**
     * The end-date counterpart of the start fields, kept in the same 1-based month form.
     */
    private int endYear;
    private int endMonth;
    private int endDate = 1;
    Button m_pmmu100_wrkenddt_text;
    Button m_pmmu100_wrkenddt_delete;
    EditText m_pmmu100_remark_text;
    Button m_pmmu100_signup_btn;
    Button m_pmmu100_go_home_btn;
    AlertDialog alertDialog;
    AlertDialog.Builder builder;

    /**
     * Receives a 0-based month from the picker and stores it 1-based. For example, day 5 with
     * monthOfYear 2 gives stMonth 3 and the text yyyy.03.05, where yyyy is the chosen year. The
     * zero-padded dotted text is later stripped of dots in Submit.
     */
    DatePickerDialog.OnDateSetListener stDtdateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
        {
            stYear = year;
            stMonth = monthOfYear + 1;
            stDate = dayOfMonth;
            m_pmmu100_wrkstartdt_text.setText(stYear + "." + String.format("%02d", stMonth) + "." + String.format("%02d", stDate));
        }
    };

    /**
     * Mirrors the start listener for the end date. The button text it writes is what Submit sends
     * as the end date.
     */
    DatePickerDialog.OnDateSetListener endDtdateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
        {
            endYear = year;
            endMonth = monthOfYear + 1;
            endDate = dayOfMonth;
            m_pmmu100_wrkenddt_text.setText(endYear + "." + String.format("%02d", endMonth) + "." + String.format("%02d", endDate));
        }
    };

    /**
     * Values for msg.what that link the worker threads to the handler cases. Each of the three
     * queries has one success code and one failure code.
     */
    private static final int HANDLER_FLAG_GET_PJTCD_LIST_SUCCESS = 0;
    private static final int HANDLER_FLAG_GET_PJTCD_LIST_FAILED = 1;
    private static final int HANDLER_FLAG_GET_PRCCD_LIST_SUCCESS = 2;
    private static final int HANDLER_FLAG_GET_PRCCD_LIST_FAILED = 3;
    private static final int HANDLER_FLAG_SUBMIT_SUCCESS = 4;
    private static final int HANDLER_FLAG_SUBMIT_FAILED = 5;
    /**
     * Created with the no-argument Handler constructor on the thread that builds the activity, so
     * handleMessage runs on the main thread. That lets the worker threads post results that touch
     * views.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg){
            // A fresh builder is created for every message, but only the two submit cases use it
            // to show a dialog.
            builder = new AlertDialog.Builder(m_pmmu100_activity.this);
            switch(msg.what){
                case HANDLER_FLAG_GET_PJTCD_LIST_SUCCESS:
                    DataTable pjtcd_list_table = (DataTable) msg.obj;
                    PJTCD_LIST = new ArrayList<PJTCD_INFO>();
                    // Both indices reset to 0 because the list has just been replaced. An index
                    // left over from an older, longer list could otherwise point past the end of
                    // the new one.
                    pjtcd_list_selected_position = 0;
                    pjtcd_list_selected_position_temp = 0;
                    // Copies each row's named columns into a PJTCD_INFO object. The column names
                    // must match what the stored procedure returns, and the DataTable row's get is
                    // called once per column.
                    for(int i = 0; i < pjtcd_list_table.getRowSize(); i++){
                        PJTCD_INFO pjtcd_info = new PJTCD_INFO();
                        pjtcd_info.setPjtcd(pjtcd_list_table.getRow(i).get("pjtcd"));
                        pjtcd_info.setPjtnm(pjtcd_list_table.getRow(i).get("pjtnm"));
                        pjtcd_info.setBrncd(pjtcd_list_table.getRow(i).get("brncd"));
                        pjtcd_info.setCustomcd(pjtcd_list_table.getRow(i).get("customcd"));
                        pjtcd_info.setCustomnm(pjtcd_list_table.getRow(i).get("customnm"));
                        pjtcd_info.setIteminfo(pjtcd_list_table.getRow(i).get("iteminfo"));
                        pjtcd_info.setStatus(pjtcd_list_table.getRow(i).get("status"));
                        pjtcd_info.setStatusnm(pjtcd_list_table.getRow(i).get("statusnm"));
                        pjtcd_info.setItemcd(pjtcd_list_table.getRow(i).get("itemcd"));
                        pjtcd_info.setItemnm(pjtcd_list_table.getRow(i).get("itemnm"));
                        pjtcd_info.setOpercd(pjtcd_list_table.getRow(i).get("opercd"));
                        pjtcd_info.setOpernm(pjtcd_list_table.getRow(i).get("opernm"));

                        PJTCD_LIST.add(pjtcd_info);
                    }

                    // The popup is refreshed only if it is on screen. After the initial load in
                    // initControls, the list is simply stored and bound later when
                    // ShowPjtcdListPopup creates its adapter.
                    if (pjtcd_select_pop != null && pjtcd_select_pop.isShowing()) {
                        pjtcd_select_pop_listView = (ListView) pjtcd_select_pop.findViewById(R.id.pjtcd_select_pop_listView);
                        pjtcd_select_pop_adapter = new PjtcdListAdapter(m_pmmu100_activity.this, R.layout.pjtcd_select_pop_list_item, PJTCD_LIST, null);
                        pjtcd_select_pop_listView.setAdapter(pjtcd_select_pop_adapter);
                        // Highlights the first row only when there is one, because
                        // setItemChecked(0) on an empty list has nothing to mark.
                        if (PJTCD_LIST.size() > 0) {
                            pjtcd_select_pop_listView.setSelection(0);
                            pjtcd_select_pop_listView.setItemChecked(0, true);
                        }
                    }
                    break;

                case HANDLER_FLAG_GET_PJTCD_LIST_FAILED:
                    // The worker sends this case for an empty result, a SQL error, or a
                    // driver-load error. msg.obj is not read here. An empty list makes the popup's
                    // OK button return early, so no stale project can be confirmed.
                    PJTCD_LIST = new ArrayList<PJTCD_INFO>();

                    if (pjtcd_select_pop != null && pjtcd_select_pop.isShowing()) {
                        pjtcd_select_pop_listView = (ListView) pjtcd_select_pop.findViewById(R.id.pjtcd_select_pop_listView);
                        pjtcd_select_pop_adapter = new PjtcdListAdapter(m_pmmu100_activity.this, R.layout.pjtcd_select_pop_list_item, PJTCD_LIST, null);
                        pjtcd_select_pop_listView.setAdapter(pjtcd_select_pop_adapter);

                        // The toast appears only while the popup is showing, so an empty initial
                        // load at startup shows no message.
                        Toast.makeText(m_pmmu100_activity.this, "검색 된 프로젝트 리스트가 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case HANDLER_FLAG_GET_PRCCD_LIST_SUCCESS:
                    DataTable prccd_list_table = (DataTable) msg.obj;
                    PRCCD_LIST = new ArrayList<PRCCD_INFO>();
                    for(int i = 0; i < prccd_list_table.getRowSize(); i++){
                        PRCCD_INFO prccd_info = new PRCCD_INFO();
                        prccd_info.setPrccd(prccd_list_table.getRow(i).get("prccd"));
                        prccd_info.setPrcnm(prccd_list_table.getRow(i).get("prcnm"));
                        prccd_info.setPrckind(prccd_list_table.getRow(i).get("prckind"));
                        prccd_info.setPrckindnm(prccd_list_table.getRow(i).get("prckindnm"));

                        prccd_info.setWorkno(prccd_list_table.getRow(i).get("workno"));
                        prccd_info.setWrkstartdt(prccd_list_table.getRow(i).get("wrkstartdt"));
                        prccd_info.setWrkenddt(prccd_list_table.getRow(i).get("wrkenddt"));
                        prccd_info.setRemark(prccd_list_table.getRow(i).get("remark"));

                        PRCCD_LIST.add(prccd_info);
                    }

                    // The process popup is opened here, only after rows arrive, so it is always
                    // built over the fresh PRCCD_LIST. If it is already showing, it is not
                    // rebuilt.
                    if (prccd_select_pop == null || !prccd_select_pop.isShowing()) {
                        ShowPrccdListPopup();
                    }
                    break;

                case HANDLER_FLAG_GET_PRCCD_LIST_FAILED:
                    // Emptying the list makes the process popup's OK button do nothing if it is
                    // opened later.
                    PRCCD_LIST = new ArrayList<PRCCD_INFO>();
                    Toast.makeText(m_pmmu100_activity.this, "해당 프로젝트에 공정 리스트가 없습니다.", Toast.LENGTH_SHORT).show();
                    break;

                case HANDLER_FLAG_SUBMIT_SUCCESS:
                    builder.setTitle("성공").setMessage("작업실적 등록이 완료되었습니다.").show();
                    break;

                case HANDLER_FLAG_SUBMIT_FAILED:
                    // msg.obj carries the exception message posted by Submit's catch blocks, and
                    // it is shown as the dialog text.
                    builder.setTitle("실패").setMessage((String) msg.obj).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_pmmu100_activity);

        // Keeps the display from sleeping while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 저장 된 상태가 있어도(화면 회전 등으로 다시 만들어질 때도) 컨트롤을 초기화한다.
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        // Both branches call initControls. Only the recorded orientation differs, and width equal
        // to height is treated as landscape.
        if (metrics.widthPixels >= metrics.heightPixels) {
            this.CUR_DSP_ORIENTATION = Configuration.ORIENTATION_LANDSCAPE;
            initControls();
        } else {
            this.CUR_DSP_ORIENTATION = Configuration.ORIENTATION_PORTRAIT;
            initControls();
        }

    }

    private void initControls() {
        PJTCD_LIST = new ArrayList<PJTCD_INFO>();
        PRCCD_LIST = new ArrayList<PRCCD_INFO>();
        m_pmmu100_go_home_btn = (Button) findViewById(R.id.m_pmmu100_go_home_btn);
        m_pmmu100_go_home_btn.setOnClickListener(this);
        m_pmmu100_signup_btn = (Button) findViewById(R.id.m_pmmu100_signup_btn);
        m_pmmu100_signup_btn.setOnClickListener(this);

        m_pmmu100_pjtcd_search = (Button) findViewById(R.id.m_pmmu100_pjtcd_search);
        m_pmmu100_pjtcd_search.setOnClickListener(this);
        m_pmmu100_pjtcd_text = (EditText) findViewById(R.id.m_pmmu100_pjtcd_text);
        // TYPE_NULL keeps the soft keyboard from opening for these fields. The project, item and
        // operation fields are filled only by the project popup's OK button.
        m_pmmu100_pjtcd_text.setInputType(InputType.TYPE_NULL);
        m_pmmu100_iteminfo_text = (EditText) findViewById(R.id.m_pmmu100_iteminfo_text);
        m_pmmu100_iteminfo_text.setInputType(InputType.TYPE_NULL);
        m_pmmu100_operation_text = (EditText) findViewById(R.id.m_pmmu100_operation_text);
        m_pmmu100_operation_text.setInputType(InputType.TYPE_NULL);
        m_pmmu100_prccd_text = (TextView) findViewById(R.id.m_pmmu100_prccd_text);
        m_pmmu100_prccd_text.setOnClickListener(this);



        // Both date ranges default to today, so the pickers open on the current date until a
        // process date or a user choice replaces them.
        final Calendar c = Calendar.getInstance();
        stYear = c.get(Calendar.YEAR);
        stMonth = c.get(Calendar.MONTH) + 1;
        stDate = c.get(Calendar.DAY_OF_MONTH);

        endYear = c.get(Calendar.YEAR);
        endMonth = c.get(Calendar.MONTH) + 1;
        endDate = c.get(Calendar.DAY_OF_MONTH);

        m_pmmu100_wrkstartdt_text = (Button) findViewById(R.id.m_pmmu100_wrkstartdt_text);
        m_pmmu100_wrkstartdt_text.setInputType(InputType.TYPE_NULL);
        // The picker opens on ACTION_DOWN, and the listener returns true for every event, which
        // consumes the touch. Because of that, no click listener on this button would fire.
        m_pmmu100_wrkstartdt_text.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    // DatePickerDialog takes a 0-based month, so the stored 1-based stMonth is
                    // reduced by one when the picker opens.
                    DatePickerDialog dialog = new DatePickerDialog(m_pmmu100_activity.this, stDtdateSetListener, stYear, stMonth - 1, stDate);
                    dialog.setTitle("실적시작일자 선택");
                    dialog.show();
                }

                return true;
            }
        });
        // The delete button goes through the activity's onClick, which calls clearDate(1).
        m_pmmu100_wrkstartdt_delete = (Button) findViewById(R.id.m_pmmu100_wrkstartdt_delete);
        m_pmmu100_wrkstartdt_delete.setOnClickListener(this);


        m_pmmu100_wrkenddt_text = (Button) findViewById(R.id.m_pmmu100_wrkenddt_text);
        m_pmmu100_wrkenddt_text.setInputType(InputType.TYPE_NULL);
        m_pmmu100_wrkenddt_text.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    // Opens on the stored end date, with the same conversion from a 1-based to a
                    // 0-based month as the start picker.
                    DatePickerDialog dialog = new DatePickerDialog(m_pmmu100_activity.this, endDtdateSetListener, endYear, endMonth - 1, endDate);
                    dialog.setTitle("실적종료일자 선택");
                    dialog.show();
                }

                return true;
            }
        });
        m_pmmu100_wrkenddt_delete = (Button) findViewById(R.id.m_pmmu100_wrkenddt_delete);
        m_pmmu100_wrkenddt_delete.setOnClickListener(this);
        m_pmmu100_remark_text = (EditText) findViewById(R.id.m_pmmu100_remark_text);


        // Starts the first project load with "%" to match any name and status "1", which matches
        // the checkbox default of checked. The result fills PJTCD_LIST before any popup exists.
        GetPjtcdList("%", "1");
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
    public void onDestroy(){
        super.onDestroy();

    }

    /**
     * Runs the project search off the main thread. A DataTable with at least one row posts
     * SUCCESS. A null or empty result, or a SQLException, posts FAILED with a text. A failure to
     * load the driver posts an empty FAILED.
     */
    private void GetPjtcdList(final String pjtcdnm, final String status){
        Thread worker = new Thread(new Runnable(){
            @Override
            public void run() {
                String url = "jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL;

                try {
                    // Loading the jTDS driver class registers it with DriverManager so that the
                    // jdbc:jtds URL can be resolved by getConnection.
                    Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
                    Connection connection = null;
                    try {
                        AES256Cipher.getInstance();
                        // The URL is the server part followed by DefineEx.DB_NAME. The password is
                        // passed through Encryption.decode before connecting.
                        connection = DriverManager.getConnection(url + DefineEx.DB_NAME, DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));

                        Log.i("MSSQL", "Success Connecting server");

                        DataTable result;

                        connection.setAutoCommit(false);
                        PreparedStatement st = connection.prepareStatement("exec uspm_pms_pmpjt02t_s ?, ?, ?");

                        st.setString(1, DefineEx.BRNCD);
                        // An empty search text is replaced with "%" so the procedure receives a
                        // wildcard instead of an empty string. Parameter 1 is always
                        // DefineEx.BRNCD.
                        st.setString(2, pjtcdnm.isEmpty() ? "%" : pjtcdnm);
                        st.setString(3, status);

                        ResultSet rs = st.executeQuery();
                        result = CM.GetDataTable(rs);

                        // The connection is closed after the message is posted in both branches.
                        // On a SQLException it is closed in the catch block only if it was opened.
                        if(result != null && result.getRowSize() > 0) {
                            Message msg = new Message();
                            msg.what = HANDLER_FLAG_GET_PJTCD_LIST_SUCCESS;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                            connection.close();
                        } else {
                            Message msg = new Message();
                            msg.what = HANDLER_FLAG_GET_PJTCD_LIST_FAILED;
                            msg.obj = "프로젝트 리스트 불러오기 에러";
                            mHandler.sendMessage(msg);
                            connection.close();
                        }

                    } catch (SQLException e) {
                        Message msg = new Message();
                        msg.what = HANDLER_FLAG_GET_PJTCD_LIST_FAILED;
                        msg.obj = e.getMessage();
                        mHandler.sendMessage(msg);
                        e.printStackTrace();
                        if (connection != null) try { connection.close(); } catch (SQLException ignored) { }
                    }
                } catch (InstantiationException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_PJTCD_LIST_FAILED);
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_PJTCD_LIST_FAILED);
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_PJTCD_LIST_FAILED);
                    e.printStackTrace();
                }
            }
        });

        worker.start();
    }

    /**
     * Builds a new full-screen dialog on every call, and checked sets its status checkbox.
     * Searching, by the keyboard Done action or the search button, re-runs GetPjtcdList, and the
     * handler rebinds the list when the rows arrive. Only OK commits a row into the activity's
     * fields.
     */
    private void ShowPjtcdListPopup(boolean checked) {
        pjtcd_select_pop = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        pjtcd_select_pop.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        pjtcd_select_pop.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pjtcd_select_pop.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pjtcd_select_pop.setCanceledOnTouchOutside(false);
        pjtcd_select_pop.setContentView(R.layout.pjtcd_select_pop);

        final RelativeLayout pjtcd_select_popup_main_layout = (RelativeLayout) pjtcd_select_pop.findViewById(R.id.pjtcd_select_pop_root_layout);
        // Tapping the background hides the soft keyboard that the search field may have opened.
        pjtcd_select_popup_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //키보드 숨기기
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pjtcd_select_popup_main_layout.getWindowToken(), 0);
            }
        });

        final CheckBox pjtcd_select_pop_checkbox = (CheckBox) pjtcd_select_pop.findViewById(R.id.pjtcd_select_pop_checkbox);
        pjtcd_select_pop_checkbox.setChecked(checked);
        ImageButton pjtcd_select_pop_close_btn = (ImageButton) pjtcd_select_pop.findViewById(R.id.pjtcd_select_pop_close_btn);
        pjtcd_select_pop_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pjtcd_select_pop.dismiss();
            }
        });

        TextView pjtcd_select_pop_title = (TextView) pjtcd_select_pop.findViewById(R.id.pjtcd_select_pop_title);
        pjtcd_select_pop_title.setText("프로젝트 선택");

        final EditText pjtcd_select_pop_search = (EditText) pjtcd_select_pop.findViewById(R.id.pjtcd_select_pop_search);
        pjtcd_select_pop_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pjtcd_select_pop_search.getWindowToken(), 0);

                    // A checked box filters with status "1". Unchecked uses "%", which the
                    // procedure receives as a wildcard for all statuses.
                    String status = pjtcd_select_pop_checkbox.isChecked() ? "1" : "%";
                    GetPjtcdList(pjtcd_select_pop_search.getText().toString(), status);
                }

                // Returns true for every editor action, so actions other than Done are consumed
                // without effect.
                return true;
            }
        });
        Button pjtcd_select_pop_search_btn = (Button) pjtcd_select_pop.findViewById(R.id.pjtcd_select_pop_search_btn);
        pjtcd_select_pop_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the search field again from the dialog. It is the same view as the
                // final local captured by the Done listener.
                final EditText pjtcd_select_pop_search = (EditText) pjtcd_select_pop.findViewById(R.id.pjtcd_select_pop_search);
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pjtcd_select_pop_search.getWindowToken(), 0);
                String status = pjtcd_select_pop_checkbox.isChecked() ? "1" : "%";
                GetPjtcdList(pjtcd_select_pop_search.getText().toString(), status);
            }
        });

        pjtcd_select_pop_listView = (ListView) pjtcd_select_pop.findViewById(R.id.pjtcd_select_pop_listView);
        pjtcd_select_pop_adapter = new PjtcdListAdapter(this, R.layout.pjtcd_select_pop_list_item, PJTCD_LIST, null);
        pjtcd_select_pop_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.i("선택 프로젝트 selected_idx", "" + position);
                // A tap records the row only in the temporary index. The committed index changes
                // on OK, so the close button leaves the previous project in place.
                pjtcd_list_selected_position_temp = position;

                pjtcd_select_pop_listView.clearChoices();
                pjtcd_select_pop_listView.setItemChecked(position, true);

                pjtcd_select_pop_adapter.notifyDataSetChanged();

                //키보드 숨기기
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pjtcd_select_pop_listView.getWindowToken(), 0);
            }
        });

        /** 위치 초기화하고 Adapter 를 연결한다. */
        if(pjtcd_list_selected_position <= 0) {
            pjtcd_list_selected_position = 0;
            pjtcd_list_selected_position_temp = 0;
        }

        pjtcd_select_pop_listView.setAdapter(pjtcd_select_pop_adapter);
        pjtcd_select_pop_listView.setSelection(pjtcd_list_selected_position);
        pjtcd_select_pop_listView.setItemChecked(pjtcd_list_selected_position,true);

        Button pjtcd_select_pop_ok_btn = (Button) pjtcd_select_pop.findViewById(R.id.pjtcd_select_pop_ok_btn);
        pjtcd_select_pop_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list there is no row to copy. OK returns early and the popup stays
                // open.
                if(PJTCD_LIST.size() <= 0) {
                    return;
                }
                pjtcd_list_selected_position = pjtcd_list_selected_position_temp;

                pjtcd_select_pop_listView.setAdapter(pjtcd_select_pop_adapter);
                pjtcd_select_pop_listView.setSelection(pjtcd_list_selected_position);
                pjtcd_select_pop_listView.setItemChecked(pjtcd_list_selected_position,true);

                m_pmmu100_pjtcd_text.setText(PJTCD_LIST.get(pjtcd_list_selected_position).getPjtnm());
                m_pmmu100_pjtcd_text.setTag(PJTCD_LIST.get(pjtcd_list_selected_position).getPjtcd());
                m_pmmu100_iteminfo_text.setText(PJTCD_LIST.get(pjtcd_list_selected_position).getItemnm());
                m_pmmu100_iteminfo_text.setTag(PJTCD_LIST.get(pjtcd_list_selected_position).getItemcd());
                // The operation field shows the code and the name joined by ". ", while its tag
                // keeps only the code.
                m_pmmu100_operation_text.setText(PJTCD_LIST.get(pjtcd_list_selected_position).getOpercd()+". "+PJTCD_LIST.get(pjtcd_list_selected_position).getOpernm());
                m_pmmu100_operation_text.setTag(PJTCD_LIST.get(pjtcd_list_selected_position).getOpercd());
                _selectedPjtcd = PJTCD_LIST.get(pjtcd_list_selected_position).getPjtcd();
                _selectedItemcd = PJTCD_LIST.get(pjtcd_list_selected_position).getItemcd();
                _selectedOpercd = PJTCD_LIST.get(pjtcd_list_selected_position).getOpercd();
                _selectedBrncd = PJTCD_LIST.get(pjtcd_list_selected_position).getBrncd();
                // The checkbox state is saved only on OK, so a changed filter is forgotten if the
                // popup is closed any other way.
                _checkedUsedPjtcd = pjtcd_select_pop_checkbox.isChecked();

                // A process belongs to a project, so confirming a project discards the process
                // choice, its list, the date texts and the remark. The date fields stYear and
                // endYear keep their values, so the pickers still open on the last dates.
                _selectedPrccd = "";
                prccd_list_selected_position = -1;
                prccd_list_selected_position_temp = -1;

                PRCCD_LIST = new ArrayList<PRCCD_INFO>();
                m_pmmu100_prccd_text.setText("");
                m_pmmu100_prccd_text.setTag("");
                m_pmmu100_wrkstartdt_text.setText("");
                m_pmmu100_wrkenddt_text.setText("");
                m_pmmu100_remark_text.setText("");

                pjtcd_select_pop.dismiss();
            }
        });

        pjtcd_select_pop.show();

    }

    /**
     * Fetches the processes for the confirmed project, item and operation codes on a worker
     * thread. It reports to the handler with the same success and failure rules as GetPjtcdList,
     * using the PRCCD flags.
     */
    private void GetPrccdcdList(final String pjtcd, final String itemcd, final String opercd){
        Thread worker = new Thread(new Runnable(){
            @Override
            public void run() {
                String url = "jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL;

                try {
                    Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
                    Connection connection = null;
                    try {
                        AES256Cipher.getInstance();
                        connection = DriverManager.getConnection(url + DefineEx.DB_NAME, DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));

                        Log.i("MSSQL", "Success Connecting server");

                        DataTable result;

                        connection.setAutoCommit(false);
                        PreparedStatement st = null;

                        st = connection.prepareStatement("exec uspm_pms_pmmu100_s_prccd ?, ?, ?");

                        // The three arguments are passed unchanged. onClick calls this method only
                        // when _selectedPjtcd is not empty.
                        st.setString(1, pjtcd);
                        st.setString(2, itemcd);
                        st.setString(3, opercd);

                        ResultSet rs = st.executeQuery();
                        result = CM.GetDataTable(rs);

                        if(result != null && result.getRowSize() > 0) {
                            Message msg = new Message();
                            msg.what = HANDLER_FLAG_GET_PRCCD_LIST_SUCCESS;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                            connection.close();
                        } else {
                            Message msg = new Message();
                            msg.what = HANDLER_FLAG_GET_PRCCD_LIST_FAILED;
                            msg.obj = "공정 리스트 불러오기 에러";
                            mHandler.sendMessage(msg);
                            connection.close();
                        }

                    } catch (SQLException e) {
                        Message msg = new Message();
                        msg.what = HANDLER_FLAG_GET_PRCCD_LIST_FAILED;
                        msg.obj = e.getMessage();
                        mHandler.sendMessage(msg);
                        e.printStackTrace();
                        if (connection != null) try { connection.close(); } catch (SQLException ignored) { }
                    }
                } catch (InstantiationException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_PRCCD_LIST_FAILED);
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_PRCCD_LIST_FAILED);
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_PRCCD_LIST_FAILED);
                    e.printStackTrace();
                }
            }
        });

        worker.start();
    }

    /**
     * Builds the process dialog over the current PRCCD_LIST. Unlike the project popup it has no
     * search field; choosing a row and pressing OK loads that process's dates and remark into the
     * form.
     */
    private void ShowPrccdListPopup() {
        prccd_select_pop = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        prccd_select_pop.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prccd_select_pop.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        prccd_select_pop.requestWindowFeature(Window.FEATURE_NO_TITLE);
        prccd_select_pop.setCanceledOnTouchOutside(false);
        prccd_select_pop.setContentView(R.layout.prccd_select_pop);

        ImageButton prccd_select_pop_close_btn = (ImageButton) prccd_select_pop.findViewById(R.id.prccd_select_pop_close_btn);
        prccd_select_pop_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prccd_select_pop.dismiss();
            }
        });

        TextView prccd_select_pop_title = (TextView) prccd_select_pop.findViewById(R.id.prccd_select_pop_title);
        prccd_select_pop_title.setText("공정 선택");

        prccd_select_pop_listView = (ListView) prccd_select_pop.findViewById(R.id.prccd_select_pop_listView);
        prccd_select_pop_adapter = new PrccdListAdapter(this, R.layout.prccd_select_pop_list_item, PRCCD_LIST, null);
        prccd_select_pop_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.i("선택 공정 selected_idx", "" + position);
                // As with projects, a tap changes only the temporary index, and OK commits it.
                prccd_list_selected_position_temp = position;

                prccd_select_pop_listView.clearChoices();
                prccd_select_pop_listView.setItemChecked(position, true);

                prccd_select_pop_adapter.notifyDataSetChanged();
            }
        });

        /** 위치 초기화하고 Adapter 를 연결한다. */
        if(prccd_list_selected_position <= 0) {
            prccd_list_selected_position = 0;
            prccd_list_selected_position_temp = 0;
        }

        prccd_select_pop_listView.setAdapter(prccd_select_pop_adapter);
        prccd_select_pop_listView.setSelection(prccd_list_selected_position);
        prccd_select_pop_listView.setItemChecked(prccd_list_selected_position,true);

        Button prccd_select_pop_ok_btn = (Button) prccd_select_pop.findViewById(R.id.prccd_select_pop_ok_btn);
        prccd_select_pop_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty list leaves the popup open and changes nothing in the form.
                if(PRCCD_LIST.size() <= 0) {
                    return;
                }

                prccd_list_selected_position = prccd_list_selected_position_temp;

                prccd_select_pop_listView.setAdapter(prccd_select_pop_adapter);
                prccd_select_pop_listView.setSelection(prccd_list_selected_position);
                prccd_select_pop_listView.setItemChecked(prccd_list_selected_position,true);

                m_pmmu100_prccd_text.setText(PRCCD_LIST.get(prccd_list_selected_position).getPrcnm());
                m_pmmu100_prccd_text.setTag(PRCCD_LIST.get(prccd_list_selected_position).getPrccd());

                // getDateString turns a stored yyyyMMdd value into yyyy.MM.dd. The text is then
                // parsed back so the start picker opens on the stored date. An empty stored value
                // leaves the text blank and the picker fields unchanged.
                m_pmmu100_wrkstartdt_text.setText(getDateString(PRCCD_LIST.get(prccd_list_selected_position).getWrkstartdt()));
                // Reading the text back from the button uses the same yyyy.MM.dd form that the
                // date listener writes.
                String _stDt = m_pmmu100_wrkstartdt_text.getText().toString();
                if(!_stDt.isEmpty()){
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
                    Calendar cal = Calendar.getInstance();
                    try {
                        cal.setTime(formatter.parse(_stDt));
                        stYear = cal.get(Calendar.YEAR);
                        stMonth = cal.get(Calendar.MONTH) + 1;
                        stDate = cal.get(Calendar.DAY_OF_MONTH);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // The same round trip as for the start date, applied to the end-date fields.
                m_pmmu100_wrkenddt_text.setText(getDateString(PRCCD_LIST.get(prccd_list_selected_position).getWrkenddt()));
                String _endDt = m_pmmu100_wrkenddt_text.getText().toString();
                if(!_endDt.isEmpty()){
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
                    Calendar cal = Calendar.getInstance();
                    try {
                        cal.setTime(formatter.parse(_endDt));
                        endYear = cal.get(Calendar.YEAR);
                        endMonth = cal.get(Calendar.MONTH) + 1;
                        endDate = cal.get(Calendar.DAY_OF_MONTH);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // The stored remark is loaded into the editable field, so submitting without
                // changes sends it back as it was.
                m_pmmu100_remark_text.setText(PRCCD_LIST.get(prccd_list_selected_position).getRemark());

                // Setting this field is what lets the confirm handler in onClick proceed to
                // Submit.
                _selectedPrccd = PRCCD_LIST.get(prccd_list_selected_position).getPrccd();


                prccd_select_pop.dismiss();
            }
        });

        prccd_select_pop.show();

    }

    /**
     * Sends the form to the insert procedure on a worker thread. It reads the _selected* codes,
     * the date button texts and the remark. On success it commits and posts SUBMIT_SUCCESS. Every
     * failure path posts SUBMIT_FAILED with the exception message.
     */
    private void Submit(){
        Thread worker = new Thread(new Runnable(){
            @Override
            public void run() {

                try{
                    String url = "jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL;
                    Log.i("MSSQL", "Attempting to connect server");

                    try{
                        Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
                        try{

                            Connection connection = DriverManager.getConnection(url + DefineEx.DB_NAME, DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));
                            Log.i("MSSQL", "Success Connecting server");

                            //  insert  start /////////////////////////////////////////////////////
                            String query = "exec uspm_pms_pmmu100_iu01 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
                            Log.i("MSSQL", "query : " + query);

                            PreparedStatement insert_st = null;
                            int result = 0;
                            // With autocommit off, the executeUpdate below takes effect only
                            // through the explicit commit. The catch block rolls it back on
                            // failure.
                            connection.setAutoCommit(false);
                            insert_st = connection.prepareStatement(query);


                            insert_st.setString(1, _selectedBrncd);
                            insert_st.setString(2, _selectedPjtcd);
                            insert_st.setString(3, _selectedItemcd);
                            insert_st.setString(4, _selectedOpercd);
                            insert_st.setString(5, _selectedPrccd);
                            // Removing the dots turns yyyy.MM.dd into yyyyMMdd, the same form
                            // getDateString accepts. A blank date is sent as an empty string.
                            insert_st.setString(6, m_pmmu100_wrkstartdt_text.getText().toString().replace(".",""));
                            insert_st.setString(7, m_pmmu100_wrkenddt_text.getText().toString().replace(".",""));
                            insert_st.setString(8, m_pmmu100_remark_text.getText().toString());
                            // Parameter 9 is the user id from DefineEx.user_info. Parameter 10 is
                            // the fixed screen identifier "m_pmmu100".
                            insert_st.setString(9, DefineEx.user_info.getUSER_ID());
                            insert_st.setString(10, "m_pmmu100");

                            try {
                                result = insert_st.executeUpdate();
                                Log.i("MSSQL", "Success Updating work rows : " + result);

                                connection.commit();

                                //  무사히 요청이 되었다.
                                mHandler.sendEmptyMessage(HANDLER_FLAG_SUBMIT_SUCCESS);
                            } catch (SQLException e) {
                                connection.rollback();
                                Message msg = new Message();
                                msg.what = HANDLER_FLAG_SUBMIT_FAILED;
                                msg.obj = e.getMessage();
                                mHandler.sendMessage(msg);
                            } finally {
                                // The statement and the connection are closed whether the update
                                // succeeded or was rolled back.
                                if (insert_st != null) insert_st.close();
                                if (connection != null) connection.close();
                            }


                        } catch (SQLException e){
                            Message msg = new Message();
                            msg.what = HANDLER_FLAG_SUBMIT_FAILED;
                            msg.obj = e.getMessage();
                            mHandler.sendMessage(msg);
                        }

                    } catch (InstantiationException e) {

                        Message msg = new Message();
                        msg.what = HANDLER_FLAG_SUBMIT_FAILED;
                        msg.obj = e.getMessage();
                        mHandler.sendMessage(msg);

                    } catch (IllegalAccessException e) {

                        Message msg = new Message();
                        msg.what = HANDLER_FLAG_SUBMIT_FAILED;
                        msg.obj = e.getMessage();
                        mHandler.sendMessage(msg);

                    } catch (ClassNotFoundException e) {

                        Message msg = new Message();
                        msg.what = HANDLER_FLAG_SUBMIT_FAILED;
                        msg.obj = e.getMessage();
                        mHandler.sendMessage(msg);

                    }

                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = HANDLER_FLAG_SUBMIT_FAILED;
                    msg.obj = e.getMessage();
                    mHandler.sendMessage(msg);
                }

            }
        });

        worker.start();
    }

    /**
     * Converts an 8-digit yyyyMMdd string into yyyy.MM.dd, for example 20xx0105 becomes
     * 20xx.01.05, and returns "" for an empty value. Both formats use Locale.KOREA.
     */
    private String getDateString(String value){
        if(value.isEmpty()) return "";

        SimpleDateFormat _sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.KOREA );
        SimpleDateFormat _sdf2 = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA );
        Date _date = null;
        try {
            _date = _sdf1.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return _sdf2.format(_date);
    }

    /**
     * A type of 1 clears the start date and 2 clears the end date, and any other value does
     * nothing. The picker fields are reset to today, so the next picker opens on the current date
     * while the text shows blank.
     */
    private void clearDate(int type){
        final Calendar c = Calendar.getInstance();
        if(type == 1){
            stYear = c.get(Calendar.YEAR);
            stMonth = c.get(Calendar.MONTH) + 1;
            stDate = c.get(Calendar.DAY_OF_MONTH);
            m_pmmu100_wrkstartdt_text.setText("");
        } else if (type == 2){
            endYear = c.get(Calendar.YEAR);
            endMonth = c.get(Calendar.MONTH) + 1;
            endDate = c.get(Calendar.DAY_OF_MONTH);
            m_pmmu100_wrkenddt_text.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the views registered with setOnClickListener(this) in
        // initControls, matching each by its resource id.
        switch (v.getId()) {
            case R.id.m_pmmu100_go_home_btn :
            {
                m_pmmu100_activity.this.finish();
                break;
            }
            case R.id.m_pmmu100_pjtcd_search :
            {
                // Prevents a second project dialog from stacking over one that is already showing.
                if (pjtcd_select_pop == null || !pjtcd_select_pop.isShowing()) {
                    ShowPjtcdListPopup(_checkedUsedPjtcd);
                }
                break;
            }
            case R.id.m_pmmu100_prccd_text :
            {
                // The process query needs a confirmed project, so without one only a toast is
                // shown asking the user to select a project.
                if(_selectedPjtcd.isEmpty()){
                    Toast.makeText(this, "프로젝트를 선택해 주십시오.", Toast.LENGTH_SHORT).show();
                } else {
                    GetPrccdcdList(_selectedPjtcd, _selectedItemcd, _selectedOpercd);
                }

                break;
            }
            case R.id.m_pmmu100_wrkstartdt_delete :
            {
                clearDate(1);
                break;
            }
            case R.id.m_pmmu100_wrkenddt_delete :
            {
                clearDate(2);
                break;
            }
            case R.id.m_pmmu100_signup_btn :
            {
                // A local builder shadows the field of the same name, so this dialog does not
                // touch the builder used by the handler.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("등록");
                builder.setMessage("정말 실적 등록을 하시겠습니까?");

                // The positive slot carries the "아니오" label and does nothing, so tapping it just
                // dismisses the dialog.
                builder.setPositiveButton("아니오",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // The negative slot carries "예" and performs the checks. A project must be
                // confirmed, then a process, before Submit runs, and each missing step shows its
                // own toast.
                builder.setNegativeButton("예",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if(_selectedPjtcd.isEmpty()){
                            Toast.makeText(m_pmmu100_activity.this, "프로젝트를 선택해 주십시오.", Toast.LENGTH_SHORT).show();
                        } else {
                            if(_selectedPrccd.isEmpty()){
                                Toast.makeText(m_pmmu100_activity.this, "공정을 선택해 주십시오.", Toast.LENGTH_SHORT).show();
                            } else {
                                Submit();
                            }
                        }

                    }
                });
                builder.show();
                break;
            }
        }
    }



    /**
     * Formats a whole number string with grouping separators. For example, "1234567" goes through
     * Long.parseLong to 1234567 and is formatted as "1,234,567" by the ###,### pattern. An empty
     * string returns "", and non-numeric text throws NumberFormatException.
     */
    protected String makeStringComma(String str) {

        if (str.length() == 0){
            return "";
        }
        else {

            long value = Long.parseLong(str);

            DecimalFormat format = new DecimalFormat("###,###");

            return format.format(value);

        }
    }

}
