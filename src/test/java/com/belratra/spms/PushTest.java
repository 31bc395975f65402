/*
 * Tests FireBaseMessagingService on data pushes, GcmPopup's buttons, and the token-refresh
 * service. A push is shown only if its "<code>" prefix is in DefineEx.PUSH_MGRCALLCD_GBN. Call and
 * downtime pushes also depend on the enable flag and on the reject window kept in "SHARE FACTORY"
 * preferences. deliver() resets notifications and the queue of started activities before each
 * push, so every result belongs to that push alone. The service must post a notification and start
 * a popup together, or do neither.
 */
package com.belratra.spms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.RingtoneManager;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.LocalTime;
import java.util.Collections;

/** Receiving a push, the push popup, and token refresh. */
public class PushTest extends AppTest {
    /**
     * A call push tagged A1. The notification and popup both show the text without the "<A1>"
     * prefix.
     */
    private static final String CALL = "<A1>[관리자호출] 3번 설비 호출";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the notification manager, used to count and inspect what each push posts.
     */
    private final ShadowNotificationManager notes =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /** Delivers a data push to the service; returns the GcmPopup intent it started, or null when it posted nothing. */
    private Intent deliver(String message) {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Drains earlier started intents so the intent read after delivery comes from this push.
        // Cancelling first lets notes.size() count only this push.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        Robolectric.setupService(FireBaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("message", message), null));
        Intent started = shadowOf(app).getNextStartedActivity();
        // Fails if a popup starts without exactly one notification, or a notification is posted
        // without a popup.
        assertEquals("a notification goes with every popup", started != null, notes.size() == 1);
        return started;
    }

    /**
     * commit() writes synchronously, so the service reads these values on the next delivery.
     */
    private void prefs(boolean enable, String from, String to) {
        app.getSharedPreferences("SHARE FACTORY", Context.MODE_PRIVATE).edit()
                .putBoolean("PUSH_MGRCALL_ENABLE", enable)
                .putString("PUSH_MGRCALL_FROM", from).putString("PUSH_MGRCALL_TO", to).commit();
    }

    /** "HH시mm분" the given minutes from now. */
    private static String at(int minutes) {
        // Two-digit hour and minute. At 09:05, at(2) gives "09시07분". Near midnight the result
        // wraps, so at 23:59 at(2) gives "00시01분".
        LocalTime t = LocalTime.now().plusMinutes(minutes);
        return String.format("%02d시%02d분", t.getHour(), t.getMinute());
    }

    @Test
    public void callPushPostsNotificationAndStartsPopup() {
        DefineEx.PUSH_MGRCALLCD_GBN = "A1,B2,";
        // With the flag on and from equal to to, the call still goes through in this test.
        prefs(true, "00시00분", "00시00분");

        Intent popup = deliver(CALL);

        Notification n = notes.getAllNotifications().get(0);
        // A call uses the default channel id plus "1", rings the default alarm sound, and uses the
        // long vibration pattern. The popup gets pushGbn 1 and notiId 0.
        assertEquals(app.getString(R.string.default_notification_channel_id) + "1", n.getChannelId());
        assertEquals("[관리자호출] 3번 설비 호출", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel(n.getChannelId());
        assertEquals("a call rings the alarm", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), channel.getSound());
        assertArrayEquals(new long[]{250, 2000, 250, 2000, 250, 2000, 250, 3000}, channel.getVibrationPattern());
        assertEquals(GcmPopup.class.getName(), popup.getComponent().getClassName());
        assertEquals("[관리자호출] 3번 설비 호출", popup.getStringExtra("pushMsg"));
        assertEquals(1, popup.getIntExtra("pushGbn", -1));
        assertEquals(0, popup.getIntExtra("notiId", -1));
    }

    @Test
    public void codeFilterAndEnableFlag() {
        DefineEx.PUSH_MGRCALLCD_GBN = "A1,B2,";
        // The flag is off. An unselected code, a message without a code, and the call and downtime
        // kinds all post nothing.
        prefs(false, "00시00분", "00시00분");
        assertNull("code not selected", deliver("<C9>일반 공지"));
        assertNull("no code", deliver("일반 공지"));
        assertNull("call with flag off", deliver(CALL));
        assertNull("downtime with flag off", deliver("<B2>[비가동 알림] 2번 설비"));
        // A selected code with a plain message ignores the flag. It gets pushGbn 0, the
        // notification sound and the short vibration pattern.
        Intent general = deliver("<B2>일반 공지");
        assertEquals("untagged kind ignores the flag", 0, general.getIntExtra("pushGbn", -1));
        assertEquals("일반 공지", general.getStringExtra("pushMsg"));
        NotificationChannel channel = app.getSystemService(NotificationManager.class)
                .getNotificationChannel(notes.getAllNotifications().get(0).getChannelId());
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), channel.getSound());
        assertArrayEquals(new long[]{0, 300, 1000, 300, 3000}, channel.getVibrationPattern());
        // A data push with no "message" value posts nothing.
        assertNull("data push without a message", deliver(null));
    }

    @Test
    public void rejectWindow() throws InterruptedException {
        // Waits until the clock is outside 23:54–00:05, so from/to values within a few minutes of
        // now stay on the same day unless a window is built to cross midnight on purpose.
        while (LocalTime.now().isAfter(LocalTime.of(23, 54)) || LocalTime.now().isBefore(LocalTime.of(0, 5))) {
            Thread.sleep(1000);
        }
        DefineEx.PUSH_MGRCALLCD_GBN = "A1,B2,";
        // A window from two minutes ago to two minutes ahead contains now, so both call (pushGbn
        // 1) and downtime (pushGbn 2) pushes are dropped.
        prefs(true, at(-2), at(2));
        assertNull("call inside the window", deliver(CALL));
        assertNull("downtime inside the window", deliver("<B2>[비가동 알림] 2번 설비"));
        // A window lying wholly in the future lets both kinds through.
        prefs(true, at(2), at(4));
        assertEquals(1, deliver(CALL).getIntExtra("pushGbn", -1));
        assertEquals(2, deliver("<B2>[비가동 알림] 2번 설비").getIntExtra("pushGbn", -1));
        // When from is later than to, the window runs from "from" past midnight to "to". Now is
        // after "from", so it falls inside.
        prefs(true, at(-2), at(-4));   // across midnight, now inside
        assertNull("call inside a window across midnight", deliver(CALL));
        assertNull("downtime inside a window across midnight", deliver("<B2>[비가동 알림] 2번 설비"));
        // This window runs from two minutes ahead, past midnight, to two minutes ago, which leaves
        // now outside it.
        prefs(true, at(2), at(-2));    // across midnight, now outside
        assertNotNull(deliver(CALL));
        assertNotNull(deliver("<B2>[비가동 알림] 2번 설비"));
    }

    @Test
    public void popupShowsMessageAndEachButtonCancelsTheNotification() {
        DefineEx.PUSH_MGRCALLCD_GBN = "A1,";
        prefs(true, "00시00분", "00시00분");
        // Each button gets a fresh push and a fresh GcmPopup built from that push's intent,
        // because every press finishes the popup.
        for (int button : new int[]{R.id.gcm_popup_nobtn, R.id.gcm_popup_playstore, R.id.gcm_popup_close_btn}) {
            GcmPopup popup = Robolectric.buildActivity(GcmPopup.class, deliver(CALL)).setup().get();
            assertEquals("[관리자호출] 3번 설비 호출",
                    ((TextView) popup.findViewById(R.id.gcm_popup_msg)).getText().toString());

            popup.findViewById(button).performClick();

            // Every button cancels the notification and finishes the popup. Only the "no" button
            // and the store button start something next.
            assertEquals(0, notes.size());
            assertTrue(popup.isFinishing());
            Intent next = shadowOf(popup).getNextStartedActivity();
            if (button == R.id.gcm_popup_nobtn) {
                assertEquals(AppLoadingPage.class.getName(), next.getComponent().getClassName());
            } else if (button == R.id.gcm_popup_playstore) {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals("https://play.google.com/store/apps/details?id=com.belratra.spms", next.getDataString());
            } else {
                assertNull(next);
            }
        }
    }

    @Test
    public void tokenRefreshServiceIsRegisteredAndLogsToken() {
        // Resolving the INSTANCE_ID_EVENT action within this package shows the manifest maps it to
        // FirebaseInstanceIDService.
        ResolveInfo info = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(FirebaseInstanceIDService.class.getName(), info.serviceInfo.name);

        // onTokenRefresh logs the current token under the FirebaseInstanceService tag.
        Robolectric.setupService(FirebaseInstanceIDService.class).onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();
        assertFalse(token.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("FirebaseInstanceService").stream()
                .anyMatch(l -> l.msg.equals("Refreshed token: " + token)));
    }
}
