package com.belratra.spms.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belratra.spms.AppTest;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.DeviceRunner;

/** What the screen tests share: taps on touch-driven fields and dialogs. */
abstract class ScreenSupport extends AppTest {
    static void idle(java.util.function.BooleanSupplier done, String what) throws InterruptedException {
        if (!DeviceRunner.idleUntil(done)) throw new AssertionError("timed out waiting for " + what);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The text of view id in the row the list's adapter makes for position. */
    static String cell(ListView list, int position, int id) {
        return text(list.getAdapter().getView(position, null, list), id);
    }

    /** Touches a field that reacts on ACTION_DOWN, picks y-m-d in the date picker it opens and taps OK. */
    static DatePickerDialog pickDate(View field, int year, int month, int day) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // dialog buttons post their clicks
        return picker;
    }

    /** Taps signup and answers the confirm dialog with "예" (its negative button). */
    static void confirmYes(View signup) {
        signup.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        if (!"예".equals(confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString()))
            throw new AssertionError("confirm dialog without 예");
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String latestAlertTitle() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getTitle());
    }
}
