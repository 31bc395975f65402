/*
 * Drives the chart popup of PopupWindowCaller under Robolectric. A GcmPopup activity started with
 * the "chart" push message hosts it. showChart builds four series of n points one minute apart and
 * returns the newest window the window manager holds. touch and pinch build MotionEvents and
 * dispatch them straight to the XYPlot. Every check reads the plot's computed x range, which tests
 * how pinching narrows the domain, how a one-finger drag shifts it, how reset restores it, and
 * that the same gestures work with two points and with large millisecond timestamps.
 */
package com.belratra.core.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidplot.xy.XYPlot;
import com.belratra.spms.GcmPopup;
import com.belratra.spms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import stubs.host.DeviceRunner;

/** The four-series chart popup, its pinch zoom and pan on the x axis, and reset. */
@RunWith(DeviceRunner.class)
public class PopupWindowCallerTest {
    /**
     * One minute in milliseconds, the x spacing between points.
     */
    private static final float MINUTE = 60000f;

    @Test
    public void chartPopupZoomsPansAndResets() {
        View popup = showChart(0, 10);
        // The title joins the caller's label and the chart name with a space.
        assertEquals("1호기 온도", ((TextView) popup.findViewById(R.id.chart_popup_title_txt)).getText().toString());
        XYPlot plot = popup.findViewById(R.id.chart_xy_plot);
        assertTrue(plot.isShown() && plot.getWidth() > 0);
        assertEquals(4, plot.getSeriesSet().size());
        // Ten points at 0 through 9 minutes give a domain of 0 to 9 minutes.
        assertDomain(plot, 0, 9 * MINUTE);

        // pinch: the fingers move from 100 px to 200 px apart, halving the window around its middle
        pinch(plot);
        // The finger distance doubles from 100 px to 200 px, so the 9-minute span halves to 4.5
        // minutes around its middle (4.5): 4.5 ± 2.25 gives 2.25 to 6.75.
        assertDomain(plot, 2.25f * MINUTE, 6.75f * MINUTE);

        // one-finger drag to the left moves the window right by the same span
        touch(plot, MotionEvent.ACTION_DOWN, 200);
        touch(plot, MotionEvent.ACTION_MOVE, 150);
        touch(plot, MotionEvent.ACTION_UP, 150);
        // A 50 px drag is converted to data units as 50 × the 4.5-minute visible span ÷ the plot
        // width in pixels. Dragging left moves the window toward later x.
        float shift = 50 * 4.5f * MINUTE / plot.getWidth();
        assertDomain(plot, 2.25f * MINUTE + shift, 6.75f * MINUTE + shift);

        popup.findViewById(R.id.chart_popup_reset_btn).performClick();
        assertDomain(plot, 0, 9 * MINUTE);
    }

    @Test
    public void pinchOnTwoPointsAndPanOnTimestamps() {
        XYPlot two = showChart(0, 2).findViewById(R.id.chart_xy_plot);
        pinch(two);
        // With only two points (0 and 1 minute), the pinch leaves the domain at the full
        // 0-to-1-minute range.
        assertDomain(two, 0, MINUTE);

        // x as this day's millisecond timestamps: a 50 px drag moves the window about half a minute
        long day = 1714521600000L;
        XYPlot plot = showChart(day, 10).findViewById(R.id.chart_xy_plot);
        pinch(plot);
        // The expected values are computed in double: at this magnitude a float can only step in
        // units of 131072 ms, which is over two minutes.
        assertDomain(plot, day + 2.25 * MINUTE, day + 6.75 * MINUTE);
        touch(plot, MotionEvent.ACTION_DOWN, 200);
        touch(plot, MotionEvent.ACTION_MOVE, 150);
        touch(plot, MotionEvent.ACTION_UP, 150);
        double shift = 50 * 4.5 * MINUTE / plot.getWidth();
        assertDomain(plot, day + 2.25 * MINUTE + shift, day + 6.75 * MINUTE + shift);
    }

    /** Shows the four-series chart of n points a minute apart from x0 and returns its popup. */
    private static View showChart(long x0, int n) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GcmPopup.class).putExtra("pushMsg", "chart");
        // setup().visible() attaches and lays out the views, so the anchor and the popup get real
        // sizes.
        Activity activity = Robolectric.buildActivity(GcmPopup.class, intent).setup().visible().get();
        LinearLayout anchor = (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<Number> x = new ArrayList<>(), c = new ArrayList<>(), m = new ArrayList<>(), u = new ArrayList<>(), b = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // The offset i * MINUTE is computed as a float and then added to x0 as a long.
            x.add(x0 + (long) (i * MINUTE));
            // The first series cycles through 20, 21 and 22, and the other three are constant. All
            // four share the same x list.
            c.add(20 + i % 3);
            m.add(21);
            u.add(25);
            b.add(17);
        }

        new PopupWindowCaller(activity, anchor, "1호기").showPopupChart("온도", "2024.05.01", x, c, x, m, x, u, x, b);
        // Running the main looper's queued work lets the popup be shown and laid out before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        // The popup is the most recently added window.
        return windows.get(windows.size() - 1);
    }

    private static void pinch(View plot) {
        touch(plot, MotionEvent.ACTION_DOWN, 100);
        // The second finger goes down at 200 px, with pointer index 1 encoded in the action's
        // index bits, so the starting distance is 100 px.
        touch(plot, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200);
        // The second finger moves to 300 px, a distance of 200 px.
        touch(plot, MotionEvent.ACTION_MOVE, 100, 300);
        touch(plot, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300);
        touch(plot, MotionEvent.ACTION_UP, 100);
    }

    private static void assertDomain(XYPlot plot, double min, double max) {
        // Recomputes the plot's bounds before reading them; the tolerance is 1 ms.
        plot.calculateMinMaxVals();
        assertEquals(min, plot.getCalculatedMinX().doubleValue(), 1);
        assertEquals(max, plot.getCalculatedMaxX().doubleValue(), 1);
    }

    private static void touch(View view, int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            // Every pointer has the same y, so only horizontal distances affect the gestures.
            coords[i].y = 100;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool once it has been dispatched.
        event.recycle();
    }
}
