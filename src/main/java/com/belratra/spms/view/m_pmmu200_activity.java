/*
 * Records a work-log entry against a SQL Server database over jTDS, from a form of spinners, a
 * date button and text fields. onCreate builds the form, and initControls then starts a chain of
 * three background loads: the worker list, then work codes, then operation codes. Each load posts
 * a Message to mHandler, whose main-thread handler fills the matching spinner and starts the next
 * load whether the previous one succeeded or failed. Submit reads every widget, calls one insert
 * procedure in a manual transaction, and reports back through the same handler, which clears the
 * entry fields on success.
 */
package com.belratra.spms.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.belratra.core.db.DataTable;
import com.belratra.core.system.CM;
import com.belratra.core.system.MODULE_INFO;
import com.belratra.spms.DefineEx;
import com.belratra.spms.R;
import com.belratra.spms.adapter.SpinnerCodeAdapter;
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
 * The activity is its own click listener for the home and register buttons, and it keeps the
 * chosen work date in the _Year/_Month/_Date fields shared by initControls, the date picker and
 * the date text.
 */
public class m_pmmu200_activity extends Activity implements View.OnClickListener {
    /**
     * The date is a Button rather than an EditText; its text in Y.MM.DD form is the only date
     * value Submit reads.
     */
    Button m_pmmu200_go_home_btn, m_pmmu200_workdt_text, m_pmmu200_signup_btn;
    Spinner m_pmmu200_worker_spinner, m_pmmu200_workgbn_spinner, m_pmmu200_kind_spinner, m_pmmu200_workcd_spinner, m_pmmu200_opercd_spinner;
    EditText m_pmmu200_worktime_text, m_pmmu200_iteminfo_text, m_pmmu200_workcontent_text, m_pmmu200_specialty_text, m_pmmu200_suggestion_text, m_pmmu200_remark_text;

    AlertDialog alertDialog;
    AlertDialog.Builder builder;

    /**
     * Message codes come in success/failure pairs, one pair per background task; handleMessage
     * switches on them to decide which spinner to fill and which load to chain next.
     */
    private static final int HANDLER_FLAG_GET_WORKER_LIST_SUCCESS = 0;
    private static final int HANDLER_FLAG_GET_WORKER_LIST_FAILED = 1;
    private static final int HANDLER_FLAG_GET_WORKCD_LIST_SUCCESS = 2;
    private static final int HANDLER_FLAG_GET_WORKCD_LIST_FAILED = 3;
    private static final int HANDLER_FLAG_GET_OPERCD_LIST_SUCCESS = 4;
    private static final int HANDLER_FLAG_GET_OPERCD_LIST_FAILED = 5;


    /**
     * Submit results; only the failure case reads msg.obj, showing it as the dialog message.
     */
    private static final int HANDLER_FLAG_SUBMIT_SUCCESS = 6;
    private static final int HANDLER_FLAG_SUBMIT_FAILED = 7;


    /**
     * Set once in onCreate from the screen's width and height.
     */
    private int CUR_DSP_ORIENTATION = Configuration.ORIENTATION_UNDEFINED;

    /**
     * _Month is kept 1-based, unlike Calendar and DatePicker, and initControls overwrites all
     * three with today's date.
     */
    private int _Year, _Month, _Date = 1;

    /**
     * Receives the picked date, converts the 0-based month to 1-based and rewrites the button text
     * with zero-padded month and day, e.g. month index 2 and day 7 show as ".03.07".
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            _Year = year;
            _Month = monthOfYear + 1;
            _Date = dayOfMonth;

            m_pmmu200_workdt_text.setText(_Year + "." + String.format("%02d", _Month) + "." + String.format("%02d", _Date));
        }
    };

    /**
     * Inflates the layout and keeps the screen on while the form is open, then records orientation
     * and builds the controls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_pmmu200_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // A square display (width equal to height) counts as landscape; both branches then run the
        // same initControls.
        if (metrics.widthPixels >= metrics.heightPixels) {
            CUR_DSP_ORIENTATION = Configuration.ORIENTATION_LANDSCAPE;
            initControls();
        } else {
            CUR_DSP_ORIENTATION = Configuration.ORIENTATION_PORTRAIT;
            initControls();
        }
    }

    /**
     * Binds all widgets, fills the two fixed spinners locally, sets the date to today, and finally
     * calls GetWorkerList, which starts the chain of database loads.
     */
    private void initControls() {
        m_pmmu200_go_home_btn = (Button) findViewById(R.id.m_pmmu200_go_home_btn);
        m_pmmu200_go_home_btn.setOnClickListener(this);

        m_pmmu200_signup_btn = (Button) findViewById(R.id.m_pmmu200_signup_btn);
        m_pmmu200_signup_btn.setOnClickListener(this);

        // Calendar.MONTH is 0-based, so 1 is added here and subtracted again when the picker
        // opens.
        Calendar cal = Calendar.getInstance();
        _Year = cal.get(Calendar.YEAR);
        _Month = cal.get(Calendar.MONTH) + 1;
        _Date = cal.get(Calendar.DATE);

        m_pmmu200_workdt_text = (Button) findViewById(R.id.m_pmmu200_workdt_text);
        m_pmmu200_workdt_text.setText(_Year + "." + String.format("%02d", _Month) + "." + String.format("%02d", _Date));
        // TYPE_NULL keeps a soft keyboard from opening for the date control.
        m_pmmu200_workdt_text.setInputType(InputType.TYPE_NULL);

        // Opens the picker on ACTION_DOWN only; returning true consumes every touch event, so the
        // button's own click handling never runs.
        m_pmmu200_workdt_text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The dialog starts at the stored date, with the month turned back to 0-based.
                    DatePickerDialog dialog = new DatePickerDialog(m_pmmu200_activity.this, dateSetListener, _Year, _Month - 1, _Date);

                    dialog.getDatePicker().setCalendarViewShown(true);
                    dialog.getDatePicker().setSpinnersShown(false);

                    dialog.setTitle("작업일자 선택");
                    dialog.show();
                }
                return true;
            }
        });

        m_pmmu200_worker_spinner = (Spinner) findViewById(R.id.m_pmmu200_worker_spinner);
        m_pmmu200_workgbn_spinner = (Spinner) findViewById(R.id.m_pmmu200_workgbn_spinner);

        // Work type spinner has two fixed entries with codes "1" and "2", so its selection always
        // has a non-empty code.
        ArrayList<MODULE_INFO> myDataset = new ArrayList<MODULE_INFO>();
        myDataset.add(new MODULE_INFO("1", "근무"));
        myDataset.add(new MODULE_INFO("2", "휴무"));

        SpinnerCodeAdapter workgbn_adapter = new SpinnerCodeAdapter(getApplicationContext(), myDataset);
        m_pmmu200_workgbn_spinner.setAdapter(workgbn_adapter);
        m_pmmu200_workgbn_spinner.setSelection(0);
        // Selection listeners are empty; the chosen item is read directly by onClick and Submit at
        // submit time.
        m_pmmu200_workgbn_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        m_pmmu200_kind_spinner = (Spinner) findViewById(R.id.m_pmmu200_kind_spinner);

        // Kind spinner has three fixed entries with codes "1" to "3"; Submit sends the selected
        // code as parameter 4.
        ArrayList<MODULE_INFO> myDataset2 = new ArrayList<MODULE_INFO>();
        myDataset2.add(new MODULE_INFO("1", "가공"));
        myDataset2.add(new MODULE_INFO("2", "조립"));
        myDataset2.add(new MODULE_INFO("3", "T/O"));

        SpinnerCodeAdapter kind_adapter = new SpinnerCodeAdapter(getApplicationContext(), myDataset2);
        m_pmmu200_kind_spinner.setAdapter(kind_adapter);
        m_pmmu200_kind_spinner.setSelection(0);
        m_pmmu200_kind_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        m_pmmu200_workcd_spinner = (Spinner) findViewById(R.id.m_pmmu200_workcd_spinner);
        m_pmmu200_opercd_spinner = (Spinner) findViewById(R.id.m_pmmu200_opercd_spinner);

        m_pmmu200_worktime_text = (EditText) findViewById(R.id.m_pmmu200_worktime_text);
        m_pmmu200_iteminfo_text = (EditText) findViewById(R.id.m_pmmu200_iteminfo_text);
        m_pmmu200_workcontent_text = (EditText) findViewById(R.id.m_pmmu200_workcontent_text);
        m_pmmu200_specialty_text = (EditText) findViewById(R.id.m_pmmu200_specialty_text);
        m_pmmu200_suggestion_text = (EditText) findViewById(R.id.m_pmmu200_suggestion_text);
        m_pmmu200_remark_text = (EditText) findViewById(R.id.m_pmmu200_remark_text);

        // Must run last, after the spinners exist, because its handler callback sets adapters on
        // them.
        GetWorkerList();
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
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created on the main thread with no Looper argument, so it is bound to that thread's looper
     * and every case can update widgets even though the messages come from worker threads.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A fresh builder is made for every message and stored in the shared field; only the
            // submit cases use it.
            builder = new AlertDialog.Builder(m_pmmu200_activity.this);

            switch (msg.what) {
                case HANDLER_FLAG_GET_WORKER_LIST_SUCCESS: {
                    // Rows from the worker query carry "code" and "codenm" columns; each row
                    // becomes one spinner item, in query order.
                    DataTable dt = (DataTable) msg.obj;

                    // No blank entry is added here, so position 0 is the first real worker and a
                    // successful load always preselects one.
                    ArrayList<MODULE_INFO> myDataset = new ArrayList<MODULE_INFO>();

                    for (int i = 0; i < dt.getRowSize(); i++) {
                        MODULE_INFO newItem = new MODULE_INFO();

                        newItem.setCode(dt.getRow(i).get("code"));
                        newItem.setCodenm(dt.getRow(i).get("codenm"));

                        myDataset.add(newItem);
                    }

                    SpinnerCodeAdapter worker_adapter = new SpinnerCodeAdapter(getApplicationContext(), myDataset);
                    m_pmmu200_worker_spinner.setAdapter(worker_adapter);
                    m_pmmu200_worker_spinner.setSelection(0);
                    m_pmmu200_worker_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    // Starts the next load in the chain; the failure case below does the same, so
                    // a failed worker load still lets the other lists load.
                    GetWorkcdList();
                }
                break;

                // Text in msg.obj is ignored here; on failure the worker spinner keeps no adapter,
                // which the submit check detects as a null selection.
                case HANDLER_FLAG_GET_WORKER_LIST_FAILED:
                    GetWorkcdList();
                    break;


                case HANDLER_FLAG_GET_WORKCD_LIST_SUCCESS: {
                    DataTable dt = (DataTable) msg.obj;

                    ArrayList<MODULE_INFO> myDataset = new ArrayList<MODULE_INFO>();
                    // A blank item at position 0 lets the form start with no work code chosen;
                    // Submit then sends an empty string for it.
                    myDataset.add(new MODULE_INFO("",""));

                    for (int i = 0; i < dt.getRowSize(); i++) {
                        MODULE_INFO newItem = new MODULE_INFO();

                        newItem.setCode(dt.getRow(i).get("code"));
                        newItem.setCodenm(dt.getRow(i).get("codenm"));

                        myDataset.add(newItem);
                    }

                    SpinnerCodeAdapter workcd_adapter = new SpinnerCodeAdapter(getApplicationContext(), myDataset);
                    m_pmmu200_workcd_spinner.setAdapter(workcd_adapter);
                    m_pmmu200_workcd_spinner.setSelection(0);
                    m_pmmu200_workcd_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    // Operation codes are loaded only after work codes have been handled, keeping
                    // the three database loads strictly sequential.
                    GetOpercdList();
                }
                break;

                case HANDLER_FLAG_GET_WORKCD_LIST_FAILED:
                    GetOpercdList();
                    break;


                case HANDLER_FLAG_GET_OPERCD_LIST_SUCCESS: {
                    DataTable dt = (DataTable) msg.obj;

                    ArrayList<MODULE_INFO> myDataset = new ArrayList<MODULE_INFO>();
                    // Same blank first entry as the work code list, so the default operation code
                    // is empty.
                    myDataset.add(new MODULE_INFO("",""));

                    for (int i = 0; i < dt.getRowSize(); i++) {
                        MODULE_INFO newItem = new MODULE_INFO();

                        newItem.setCode(dt.getRow(i).get("code"));
                        newItem.setCodenm(dt.getRow(i).get("codenm"));

                        myDataset.add(newItem);
                    }

                    SpinnerCodeAdapter opercd_adapter = new SpinnerCodeAdapter(getApplicationContext(), myDataset);
                    m_pmmu200_opercd_spinner.setAdapter(opercd_adapter);
                    m_pmmu200_opercd_spinner.setSelection(0);
                    m_pmmu200_opercd_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
                break;

                // Last step of the load chain, so a failure here starts nothing further and shows
                // nothing.
                case HANDLER_FLAG_GET_OPERCD_LIST_FAILED:
                    break;

                // Shows a completion dialog, then resets the per-entry fields while leaving
                // worker, work type and date as they are.
                case HANDLER_FLAG_SUBMIT_SUCCESS: {
                    builder.setTitle("완료")
                            .setMessage("작업일지 등록이 완료되었습니다.")
                            .show();

                    // The count checks leave a spinner alone when its list was never loaded and it
                    // has no items.
                    if (m_pmmu200_kind_spinner.getCount() > 0) {
                        m_pmmu200_kind_spinner.setSelection(0);
                    }

                    if (m_pmmu200_workcd_spinner.getCount() > 0) {
                        m_pmmu200_workcd_spinner.setSelection(0);
                    }

                    if (m_pmmu200_opercd_spinner.getCount() > 0) {
                        m_pmmu200_opercd_spinner.setSelection(0);
                    }

                    m_pmmu200_worktime_text.setText("");
                    m_pmmu200_iteminfo_text.setText("");
                    m_pmmu200_workcontent_text.setText("");
                    m_pmmu200_specialty_text.setText("");
                    m_pmmu200_suggestion_text.setText("");
                    m_pmmu200_remark_text.setText("");
                }
                break;

                // msg.obj holds the exception message from Submit, or null for an exception that
                // carries no message.
                case HANDLER_FLAG_SUBMIT_FAILED:
                    builder.setTitle("실패")
                            .setMessage((String) msg.obj)
                            .show();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_pmmu200_go_home_btn:
                finish();
                break;

            // Registration goes through a confirmation dialog; validation and Submit run only from
            // the negative-button listener, and the positive button just closes the dialog.
            case R.id.m_pmmu200_signup_btn:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("등록");
                builder.setMessage("정말 작업일지를 등록을 하시겠습니까?");
                builder.setPositiveButton("아니오",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.setNegativeButton("예",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // A null selection means the worker list never loaded; an empty
                                // code is rejected as well.
                                if (m_pmmu200_worker_spinner.getSelectedItem() == null || ((MODULE_INFO) m_pmmu200_worker_spinner.getSelectedItem()).getCode().isEmpty()) {
                                    Toast.makeText(m_pmmu200_activity.this, "작업자를 선택해 주십시오.", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                // Each failed check shows a short toast and returns before Submit,
                                // so nothing reaches the database until every check passes.
                                if (((MODULE_INFO) m_pmmu200_workgbn_spinner.getSelectedItem()).getCode().isEmpty()) {
                                    Toast.makeText(m_pmmu200_activity.this, "근무를 선택해 주십시오.", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (m_pmmu200_workdt_text.getText().toString().isEmpty()) {
                                    Toast.makeText(m_pmmu200_activity.this, "작업일자를 선택해 주십시오.", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                // Only reached when every check above passes; Submit reads the
                                // remaining fields itself.
                                Submit();
                            }
                        });
                builder.show();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the worker query on a new thread, because JDBC calls block, and reports only through
     * mHandler; on success it sends the DataTable, and otherwise it sends the failure code.
     */
    private void GetWorkerList() {
        Thread GetWorkerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String connectURL = "jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL;

                try {
                    // Loading the jTDS driver class registers it with DriverManager, so the
                    // jdbc:jtds URL built above can be resolved.
                    Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();

                    Connection conn = null;
                    try {
                        AES256Cipher.getInstance();
                        // Database, user name and password all come from DefineEx; the stored
                        // password is passed through Encryption.decode before connecting.
                        conn = DriverManager.getConnection(connectURL + DefineEx.DB_NAME, DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));
                        Log.i("MSSQL", "Success Connecting server");

                        conn.setAutoCommit(false);

                        // Reads active codes (status '1') of one code kind, ordered by the prior
                        // column; the kind is bound as a parameter rather than put into the SQL
                        // text.
                        String query = "SELECT code, codenm FROM bicod01t where codekind = ? and status = '1' order by prior";
                        PreparedStatement prepStmt = conn.prepareStatement(query);
                        prepStmt.setString(1, "110");
                        ResultSet rs = prepStmt.executeQuery();
                        DataTable dt = CM.GetDataTable(rs);

                        // An empty result counts as failure too, so the success case never
                        // receives a table with no rows.
                        if (dt == null || dt.getRowSize() <= 0) {
                            Message failMsg = new Message();
                            failMsg.what = HANDLER_FLAG_GET_WORKER_LIST_FAILED;
                            failMsg.obj = "작업자 리스트 불러오기 실패";
                            mHandler.sendMessage(failMsg);

                            // The connection is closed on this early return as well as on the
                            // success path.
                            conn.close();
                            return;
                        }

                        Message successMsg = new Message();
                        successMsg.what = HANDLER_FLAG_GET_WORKER_LIST_SUCCESS;
                        successMsg.obj = dt;

                        mHandler.sendMessage(successMsg);

                        conn.close();
                    } catch (SQLException e) {
                        Message msg = new Message();
                        msg.what = HANDLER_FLAG_GET_WORKER_LIST_FAILED;
                        msg.obj = e.getMessage();

                        mHandler.sendMessage(msg);
                        e.printStackTrace();
                        if (conn != null) try { conn.close(); } catch (SQLException ignored) { }
                    }
                } catch (InstantiationException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_WORKER_LIST_FAILED);
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_WORKER_LIST_FAILED);
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_WORKER_LIST_FAILED);
                    e.printStackTrace();
                }
            }
        });
        GetWorkerThread.start();
    }

    /**
     * Same thread, driver and connection pattern as GetWorkerList, but the rows come from a stored
     * procedure and feed the work code spinner.
     */
    private void GetWorkcdList() {
        Thread GetWorkcdThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String connectURL = "jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL;

                try {
                    Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();

                    Connection conn = null;
                    try {
                        AES256Cipher.getInstance();
                        conn = DriverManager.getConnection(connectURL + DefineEx.DB_NAME, DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));
                        Log.i("MSSQL", "Success Connecting server");

                        conn.setAutoCommit(false);

                        // The procedure takes a screen identifier and the branch code from
                        // DefineEx, bound in that order.
                        String query = "exec uspm_pms_workcd_s ?, ?";
                        PreparedStatement prepStmt = conn.prepareStatement(query);
                        prepStmt.setString(1, "m_pmmu200");
                        prepStmt.setString(2,DefineEx.BRNCD);
                        ResultSet rs = prepStmt.executeQuery();
                        DataTable dt = CM.GetDataTable(rs);

                        // No rows sends the failure code, whose handler case moves on to
                        // GetOpercdList without touching the work code spinner.
                        if (dt == null || dt.getRowSize() <= 0) {
                            Message failMsg = new Message();
                            failMsg.what = HANDLER_FLAG_GET_WORKCD_LIST_FAILED;
                            failMsg.obj = "OPER 리스트 불러오기 실패";
                            mHandler.sendMessage(failMsg);

                            conn.close();
                            return;
                        }

                        Message successMsg = new Message();
                        successMsg.what = HANDLER_FLAG_GET_WORKCD_LIST_SUCCESS;
                        successMsg.obj = dt;

                        mHandler.sendMessage(successMsg);

                        conn.close();
                    } catch (SQLException e) {
                        Message msg = new Message();
                        msg.what = HANDLER_FLAG_GET_WORKCD_LIST_FAILED;
                        msg.obj = e.getMessage();

                        mHandler.sendMessage(msg);
                        e.printStackTrace();
                        if (conn != null) try { conn.close(); } catch (SQLException ignored) { }
                    }
                } catch (InstantiationException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_WORKCD_LIST_FAILED);
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_WORKCD_LIST_FAILED);
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_WORKCD_LIST_FAILED);
                    e.printStackTrace();
                }
            }
        });
        GetWorkcdThread.start();
    }

    /**
     * Last load in the chain; same pattern as GetWorkerList with a different code kind, and its
     * result fills the operation code spinner.
     */
    private void GetOpercdList() {
        Thread GetOpercdThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String connectURL = "jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL;

                try {
                    Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();

                    Connection conn = null;
                    try {
                        AES256Cipher.getInstance();
                        conn = DriverManager.getConnection(connectURL + DefineEx.DB_NAME, DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));
                        Log.i("MSSQL", "Success Connecting server");

                        conn.setAutoCommit(false);

                        String query = "SELECT code, codenm FROM bicod01t where codekind = ? and status = '1' order by prior";
                        PreparedStatement prepStmt = conn.prepareStatement(query);
                        // Only the code kind differs from the worker query, so both lists share
                        // one table and column layout.
                        prepStmt.setString(1, "350");
                        ResultSet rs = prepStmt.executeQuery();
                        DataTable dt = CM.GetDataTable(rs);

                        if (dt == null || dt.getRowSize() <= 0) {
                            Message failMsg = new Message();
                            failMsg.what = HANDLER_FLAG_GET_OPERCD_LIST_FAILED;
                            failMsg.obj = "OPER 리스트 불러오기 실패";
                            mHandler.sendMessage(failMsg);

                            conn.close();
                            return;
                        }

                        Message successMsg = new Message();
                        successMsg.what = HANDLER_FLAG_GET_OPERCD_LIST_SUCCESS;
                        successMsg.obj = dt;

                        mHandler.sendMessage(successMsg);

                        conn.close();
                    } catch (SQLException e) {
                        Message msg = new Message();
                        msg.what = HANDLER_FLAG_GET_OPERCD_LIST_FAILED;
                        msg.obj = e.getMessage();

                        mHandler.sendMessage(msg);
                        e.printStackTrace();
                        if (conn != null) try { conn.close(); } catch (SQLException ignored) { }
                    }
                } catch (InstantiationException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_OPERCD_LIST_FAILED);
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_OPERCD_LIST_FAILED);
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    mHandler.sendEmptyMessage(HANDLER_FLAG_GET_OPERCD_LIST_FAILED);
                    e.printStackTrace();
                }
            }
        });
        GetOpercdThread.start();
    }

    /**
     * Inserts one work-log row on a background thread, reading the selected codes and text fields
     * directly from the widgets, and posts either the success code or the failure code with a
     * message.
     */
    private void Submit() {
        Thread SignupThread = new Thread(new Runnable() {
            @Override
            public void run() {
                PreparedStatement prepStmt = null;
                Connection conn = null;

                try {
                    String connectURL = "jdbc:jtds:sqlserver://" + DefineEx.SERVER_URL;

                    Log.i("MSSQL", "Attempting to connect server");

                    try {
                        Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();

                        try {
                            // Unlike the list loaders, no AES256Cipher call precedes the
                            // connection here.
                            conn = DriverManager.getConnection(connectURL + DefineEx.DB_NAME, DefineEx.USER_NAME, Encryption.decode(DefineEx.PASSWORD));
                            Log.i("MSSQL", "Success Connecting server");

                            // Fourteen placeholders, bound below by position; the binding order
                            // must match the procedure's parameter order, which differs from the
                            // on-screen order (operation code is 8, work code is 9).
                            String query = "exec uspm_pms_pmmu200_i01 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
                            Log.i("MSSQL", "query : " + query);

                            // Auto-commit is off so the insert is committed only after
                            // executeUpdate returns, and rolled back if it throws.
                            conn.setAutoCommit(false);
                            prepStmt = conn.prepareStatement(query);
                            prepStmt.setString(1, ((MODULE_INFO) m_pmmu200_worker_spinner.getSelectedItem()).getCode());
                            // Removing the dots turns the Y.MM.DD button text into an
                            // eight-character yyyyMMdd string for a four-digit year.
                            prepStmt.setString(2, m_pmmu200_workdt_text.getText().toString().replace(".", ""));
                            prepStmt.setString(3, ((MODULE_INFO) m_pmmu200_workgbn_spinner.getSelectedItem()).getCode());
                            prepStmt.setString(4, ((MODULE_INFO) m_pmmu200_kind_spinner.getSelectedItem()).getCode());
                            prepStmt.setString(5, DefineEx.BRNCD);
                            // Blank work time is sent as 0; a value outside the short range (above
                            // 32767) or a non-number makes parseShort throw, which the outermost
                            // catch reports as a submit failure.
                            prepStmt.setShort(6, m_pmmu200_worktime_text.getText().toString().isEmpty()  ?0: Short.parseShort(m_pmmu200_worktime_text.getText().toString()));
                            prepStmt.setString(7, m_pmmu200_iteminfo_text.getText().toString());
                            prepStmt.setString(8, ((MODULE_INFO) m_pmmu200_opercd_spinner.getSelectedItem()).getCode());
                            prepStmt.setString(9, ((MODULE_INFO) m_pmmu200_workcd_spinner.getSelectedItem()).getCode());
                            prepStmt.setString(10, m_pmmu200_workcontent_text.getText().toString());
                            prepStmt.setString(11, m_pmmu200_remark_text.getText().toString());
                            prepStmt.setString(12, m_pmmu200_suggestion_text.getText().toString());
                            prepStmt.setString(13, m_pmmu200_specialty_text.getText().toString());
                            // The user ID comes from the DefineEx user info, not from the form.
                            prepStmt.setString(14, DefineEx.user_info.getUSER_ID());

                            int updated = -1;

                            try {
                                // The returned row count is only logged; success is decided by
                                // executeUpdate not throwing.
                                updated = prepStmt.executeUpdate();
                                Log.i("MSSQL", "Success Updating work rows : " + updated);
                                conn.commit();

                                mHandler.sendEmptyMessage(HANDLER_FLAG_SUBMIT_SUCCESS);
                            } catch (SQLException e) {
                                // Undoes the failed insert before the error text is passed to the
                                // handler.
                                conn.rollback();
                                Message failMsg = new Message();
                                failMsg.what = HANDLER_FLAG_SUBMIT_FAILED;
                                failMsg.obj = e.getMessage();
                                mHandler.sendMessage(failMsg);
                            } finally {
                                if (prepStmt != null) {
                                    prepStmt.close();
                                }
                                if (conn != null) {
                                    conn.close();
                                }
                            }
                        } catch (SQLException e) {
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
                } finally {
                    if (conn != null) try { conn.close(); } catch (SQLException ignored) { }
                }
            }
        });
        SignupThread.start();
    }


    /**
     * Converts an eight-digit yyyyMMdd string to the dotted yyyy.MM.dd form shown on the date
     * button; an empty input returns an empty string without parsing.
     */
    private String getDateString(String day) {
        if (day.isEmpty()) {
            return "";
        } else {
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);

            Date to = null;
            try {
                to = dateFormat1.parse(day);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return dateFormat2.format(to);
        }
    }

    /**
     * Formats a whole number with comma grouping, e.g. "1234567" becomes "1,234,567"; an empty
     * string returns "", and text that is not a long makes parseLong throw NumberFormatException.
     */
    protected String makeStringComma(String str) {
        if (str.length() == 0)
            return "";
        long value = Long.parseLong(str);
        DecimalFormat format = new DecimalFormat("###,###");
        return format.format(value);
    }
}
