/*
 * Wraps an AlertDialog.Builder. A constructor stores the title, message, icon and one click
 * listener, and each show method adds its buttons, applies the text and icon, and shows the
 * dialog.
 */
package com.belratra.core.system;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.belratra.spms.R;

public class CustomAlertDialog {

    /**
     * The builder is kept across show calls, so buttons set by one call remain for the next. After
     * showYesNoCancel, showOK still shows the negative and neutral buttons.
     */
    AlertDialog.Builder builder;

    String mTitle;
    String mContent;
    /**
     * The first constructor leaves this at 0, which AlertDialog treats as no icon.
     */
    int mIcon;
    DialogInterface.OnClickListener mListener;

    public CustomAlertDialog(Context context, String title, String content, DialogInterface.OnClickListener listener) {
        builder = new AlertDialog.Builder(context);
        mTitle = title;
        mContent = content;
        mListener = listener;
    }

    public CustomAlertDialog(Context context, String title, String content, int icon, DialogInterface.OnClickListener listener) {
        builder = new AlertDialog.Builder(context);
        mTitle = title;
        mContent = content;
        mIcon = icon;
        mListener = listener;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }

    public void showOK() {
        // Every button in this class gets mListener, which tells them apart by its which argument,
        // for example DialogInterface.BUTTON_POSITIVE.
        builder.setPositiveButton(R.string.word_confirm, mListener);
        builder.setMessage(mContent).setTitle(mTitle).setIcon(mIcon);
        builder.show();
    }

    public void showOKCalcel() {
        builder.setPositiveButton(R.string.word_confirm, mListener);
        builder.setNegativeButton(R.string.word_cancel, mListener);
        builder.setMessage(mContent).setTitle(mTitle).setIcon(mIcon);
        builder.show();
    }

    public void showYesNoCancel() {
        builder.setPositiveButton(R.string.word_yes, mListener);
        builder.setNegativeButton(R.string.word_no, mListener);
        builder.setNeutralButton(R.string.word_cancel, mListener);
        builder.setMessage(mContent).setTitle(mTitle).setIcon(mIcon);
        builder.show();
    }
}
