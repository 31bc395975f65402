/*
 * Shows a dialog over a dimmed background, with a read-only content field, an editable input field
 * and two buttons. Callers set the texts and listeners through the Set methods. onCreate copies
 * them into the views from R.layout.custom_input_dialog when the dialog is first created. The
 * public view fields stay null until then, so a button listener reads the typed value from
 * custom_input_dialog_input_text only after the dialog has been shown.
 */
package com.belratra.core.system;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belratra.spms.R;

public class CustomInputDialog extends Dialog {
    public String title = "다이얼로그";
    public String content_title = "";
    public String content_text = "";
    public String input_title = "";
    public String input_text = "";
    public String pbtn_title = "확인";
    public String nbtn_title = "취소";
    public TextView custom_input_dialog_content_title;
    public EditText custom_input_dialog_content_text;
    public TextView custom_input_dialog_input_title;
    public EditText custom_input_dialog_input_text;
    private View.OnClickListener mPositiveListener;
    private View.OnClickListener mNegativeListener;
    private Button mPositiveButton;
    private Button mNegativeButton;

    /**
     * SetPositiveButton and SetNegativeButton may replace these listeners later, as long as that
     * happens before creation.
     */
    public CustomInputDialog(@NonNull Context context, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        super(context);
        this.mPositiveListener = positiveListener;
        this.mNegativeListener = negativeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh LayoutParams with FLAG_DIM_BEHIND and dimAmount 0.8 darkens what lies behind the
        // dialog, on a scale where 0 is no dimming and 1 is fully dark.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        // InitControls looks views up by id, so it must run after setContentView; before that,
        // findViewById has no layout to search.
        setContentView(R.layout.custom_input_dialog);

        InitControls();
    }

    private void InitControls() {

        this.setTitle(title);

        custom_input_dialog_content_title = (TextView) findViewById(R.id.custom_input_dialog_content_title);
        custom_input_dialog_content_title.setText(content_title);

        custom_input_dialog_content_text = (EditText) findViewById(R.id.custom_input_dialog_content_text);
        custom_input_dialog_content_text.setText(content_text);
        // TYPE_NULL gives the content field no text input type, so the soft keyboard does not open
        // to edit it. Only the input field is meant for typing.
        custom_input_dialog_content_text.setInputType(InputType.TYPE_NULL);

        custom_input_dialog_input_title = (TextView) findViewById(R.id.custom_input_dialog_input_title);
        custom_input_dialog_input_title.setText(input_title);

        custom_input_dialog_input_text = (EditText) findViewById(R.id.custom_input_dialog_input_text);
        custom_input_dialog_input_text.setText(input_text);

        mPositiveButton = (Button) findViewById(R.id.custom_input_dialog_p_btn);
        mNegativeButton = (Button) findViewById(R.id.custom_input_dialog_n_btn);
        mPositiveButton.setText(pbtn_title);
        mNegativeButton.setText(nbtn_title);

        // The listeners are attached as given and nothing here calls dismiss, so a listener that
        // should close the dialog must dismiss it itself.
        mPositiveButton.setOnClickListener(mPositiveListener);
        mNegativeButton.setOnClickListener(mNegativeListener);

    }

    /**
     * These setters only store values. InitControls reads them once, at creation, so calls made
     * after the first show do not change what is displayed.
     */
    public void SetTitle(String title) {
        this.title = title;
    }

    public void SetContentTitle(String title) {
        this.content_title = title;
    }

    public void SetContentText(String text) {
        this.content_text = text;
    }

    public void SetInputTitle(String title) {
        this.input_title = title;
    }

    public void SetInputText(String text) {
        this.input_text = text;
    }

    /**
     * pbtn_title and nbtn_title are put on the buttons by InitControls, so call these before the
     * dialog is first shown.
     */
    public void SetPositiveButton(String title, View.OnClickListener listener) {
        this.pbtn_title = title;
        this.mPositiveListener = listener;
    }

    /**
     * The same timing rule as SetPositiveButton applies to the negative title and listener.
     */
    public void SetNegativeButton(String title, View.OnClickListener listener) {
        this.nbtn_title = title;
        this.mNegativeListener = listener;
    }

}
