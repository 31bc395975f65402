/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a high-priority notification
 * and a directly started GcmPopup activity. onMessageReceived passes the data payload's "message"
 * value and the notification body, each when present, to sendNotification, so a message carrying
 * both is handled twice. sendNotification filters on the bracketed code, strips it, and picks one
 * of three kinds by a tag in the text. The two call kinds are also gated by an enable flag and a
 * time window kept in the "SHARE FACTORY" preferences. The kind reaches the popup as the pushGbn
 * extra (1, 2 or 0), with the stripped text as pushMsg and the notification's id as notiId.
 */
package com.belratra.spms;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FireBaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Called when message is received.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData().get("message"));

            // Only the "message" key of the data map is used; any other data keys are ignored.
            sendNotification(remoteMessage.getData().get("message"));

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a notification containing the received FCM message and open the popup.
     */
    private void sendNotification(String messageBody) {
        // This intent is started directly at the end of the method. FLAG_ACTIVITY_NEW_TASK is
        // required because a Service is not an Activity context. CLEAR_TOP clears any activities
        // that sit above an existing GcmPopup in that task.
        Intent intent = new Intent(this, GcmPopup.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A second intent for the same activity, wrapped below in the full-screen PendingIntent;
        // both intents get the same extras.
        Intent popupIntent = new Intent(getApplicationContext(), GcmPopup.class);
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The two call branches set this to 1 or 2; the general branch writes 0 into the extras
        // directly.
        int pushGbn = -1;

        // A push without text (no "message" key, or a notification without a body) is dropped.
        if (messageBody == null) {
            return;
        }
        String pjtCd = "";
        // The code between '<' and '>' selects the call group of the message
        Matcher matcher = Pattern.compile("[<](.*?)[>]").matcher(messageBody);
        // Loops over every <...> group, so when there are several the last one wins; for example
        // "<A1><B2>text" leaves pjtCd as "B2".
        while (matcher.find()) {
            pjtCd = matcher.group(1);
            if (matcher.group(1) == null) {
                return;
            }
        }

        // A message with no bracketed code, or only "<>", is dropped without any notification.
        if (pjtCd.isEmpty()) {
            return;
        }
        // Codes that are not an entry of DefineEx.PUSH_MGRCALLCD_GBN ("A1,B2,") are also dropped,
        // so only listed groups reach the user.
        if (!("," + DefineEx.PUSH_MGRCALLCD_GBN).contains("," + pjtCd + ",")) {
            return;
        }

        // Removes every bracketed segment, so "<A1>[관리자호출] text" becomes "[관리자호출] text". The tag
        // checks below run on this stripped text.
        String pushMsg = messageBody.replaceAll("[<](.*?)[>]", "");

        long[] vibrationPattern;
        // The two call branches ring the alarm sound; the general branch keeps the notification sound.
        Uri notiAlarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The first matching tag wins, so a text containing both tags takes this branch.
        if(pushMsg.contains("[관리자호출]")) {

            SharedPreferences sharedRef = getSharedPreferences(this);
            // The flag defaults to false, so messages with this tag are dropped until the
            // preference is set to true.
            boolean push_mgrcall_enable = sharedRef.getBoolean("PUSH_MGRCALL_ENABLE",false);
            if(push_mgrcall_enable == false){
                return;
            }

            // Stored times have the form of the default "00시00분". Removing the two unit characters
            // leaves digits such as "2230", which parse to 2230; the default parses to 0.
            String push_mgrcall_from = sharedRef.getString("PUSH_MGRCALL_FROM", "00시00분").replace("시","").replace("분","");
            String push_mgrcall_to = sharedRef.getString("PUSH_MGRCALL_TO", "00시00분").replace("시","").replace("분","");

            String formatStr = "HHmm";
            // Current local time in the same HHmm form, so 14:05 becomes "1405" and compares
            // numerically with the stored bounds.
            String time = new SimpleDateFormat(formatStr).format(new Date(System.currentTimeMillis()));

            if(push_mgrcall_from != push_mgrcall_to){
                // When from is later than to, the window wraps past midnight. With from 2200 and
                // to 0600, times after 2200 or before 0600 are dropped, while exactly 2200 or 0600
                // still notify.
                if(Integer.parseInt(push_mgrcall_from) > Integer.parseInt(push_mgrcall_to)){
                    if(Integer.parseInt(time) > Integer.parseInt(push_mgrcall_from)){
                        return;
                    }else if(Integer.parseInt(time) < Integer.parseInt(push_mgrcall_to)){
                        return;
                    }
                }else{
                    // Otherwise the window lies within one day. With from 0900 and to 1800, times
                    // strictly between them are dropped; with both at the default 0, nothing is
                    // dropped.
                    if(Integer.parseInt(time) > Integer.parseInt(push_mgrcall_from) && Integer.parseInt(time) < Integer.parseInt(push_mgrcall_to)){
                        return;
                    }
                }
            }

            // Integer division by ten: the default 10 gives one block, 35 gives three, and
            // anything below 10 gives zero blocks and an empty array.
            int push_run_time = sharedRef.getInt("PUSH_MGRCALL_TIME", 10) / 10;
            vibrationPattern = new long[push_run_time * 8];
            for (int i = 0; i < push_run_time; i++) {
                // Each block holds eight durations summing to 250+2000+250+2000+250+2000+250+3000
                // = 10000, so the array totals 10000 times the block count.
                vibrationPattern[(i * 8) + 0] = 0 + 250;
                vibrationPattern[(i * 8) + 1] = 2000;
                vibrationPattern[(i * 8) + 2] = 250;
                vibrationPattern[(i * 8) + 3] = 2000;
                vibrationPattern[(i * 8) + 4] = 250;
                vibrationPattern[(i * 8) + 5] = 2000;
                vibrationPattern[(i * 8) + 6] = 250;
                vibrationPattern[(i * 8) + 7] = 2000 + 1000;
            }

            // Kind 1 marks the "[관리자호출]" tag. It is copied into both intents as the pushGbn extra.
            pushGbn = 1;

            popupIntent.putExtra("pushGbn",pushGbn);
            notiAlarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            intent.putExtra("pushGbn",1);


        }else if(pushMsg.contains("[비가동 알림]")) {

            // Uses the same enable flag, stored window and block count as the branch above, so one
            // set of preferences governs both tags.
            SharedPreferences sharedRef = getSharedPreferences(this);
            boolean push_mgrcall_enable = sharedRef.getBoolean("PUSH_MGRCALL_ENABLE",false);
            if(push_mgrcall_enable == false){
                return;
            }

            String push_mgrcall_from = sharedRef.getString("PUSH_MGRCALL_FROM", "00시00분").replace("시","").replace("분","");
            String push_mgrcall_to = sharedRef.getString("PUSH_MGRCALL_TO", "00시00분").replace("시","").replace("분","");

            String formatStr = "HHmm";
            String time = new SimpleDateFormat(formatStr).format(new Date(System.currentTimeMillis()));

            if(Integer.parseInt(push_mgrcall_from) > Integer.parseInt(push_mgrcall_to)){
                if(Integer.parseInt(time) > Integer.parseInt(push_mgrcall_from)){
                    return;
                }else if(Integer.parseInt(time) < Integer.parseInt(push_mgrcall_to)){
                    return;
                }
            }else{
                if(Integer.parseInt(time) > Integer.parseInt(push_mgrcall_from) && Integer.parseInt(time) < Integer.parseInt(push_mgrcall_to)){
                    return;
                }
            }

            int push_run_time = sharedRef.getInt("PUSH_MGRCALL_TIME", 10) / 10;
            vibrationPattern = new long[push_run_time * 8];
            for (int i = 0; i < push_run_time; i++) {
                // Alternates 500 and 2000, which also sums to 10000 per block.
                vibrationPattern[(i * 8) + 0] = 0 + 500;
                vibrationPattern[(i * 8) + 1] = 2000;
                vibrationPattern[(i * 8) + 2] = 500;
                vibrationPattern[(i * 8) + 3] = 2000;
                vibrationPattern[(i * 8) + 4] = 500;
                vibrationPattern[(i * 8) + 5] = 2000;
                vibrationPattern[(i * 8) + 6] = 500;
                vibrationPattern[(i * 8) + 7] = 2000;
            }

            pushGbn = 2;

            popupIntent.putExtra("pushGbn",pushGbn);
            notiAlarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            intent.putExtra("pushGbn",2);

        }else{
            // Messages with neither tag skip the enable flag and the time window, so they notify
            // whenever they pass the code filter.
            popupIntent.putExtra("pushGbn",0);
            vibrationPattern = new long[]{0, 300, 1000, 300, 3000};
            intent.putExtra("pushGbn", 0);
        }
        popupIntent.putExtra("pushMsg",pushMsg);
        popupIntent.putExtra("notiId", 0);
        intent.putExtra("pushMsg", pushMsg);
        intent.putExtra("notiId", 0);

        // Request code 0 with FLAG_ONE_SHOT, so this pending intent can be sent only once. It
        // carries popupIntent's pushGbn and pushMsg extras; FLAG_UPDATE_CURRENT puts this message's
        // extras into a pending intent of an earlier message that is still unsent. Android 12 and
        // later refuse a pending intent without FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent popupPendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, popupIntent , PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Each call kind has its own channel, since from Android 8 the channel holds the sound and
        // the vibration pattern.
        String channelId = getString(R.string.default_notification_channel_id) + (pushGbn > 0 ? pushGbn : "");
        // Below Android 8 the kind's sound and vibration pattern are set on the notification; only
        // the lights are left to the default.
        // The full-screen intent, marked high priority, lets the popup launch over the current screen.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.share_pms_logo)
                        .setContentText(pushMsg)
                        .setAutoCancel(true)
                        .setSound(notiAlarmUri)
                        .setVibrate(vibrationPattern)
                        .setDefaults(Notification.DEFAULT_LIGHTS)
                        .setColor(Color.RED)
                        .setFullScreenIntent(popupPendingIntent, true);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(notiAlarmUri, null);
            channel.setVibrationPattern(vibrationPattern);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 means each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        // Opens the popup right away as well, independently of the notification's full-screen
        // intent.
        startActivity(intent);
        Log.i("PUSH", "mgrcallTo : SUCCESS");
    }
    /**
     * Reads the app-private "SHARE FACTORY" file through the service's own
     * getSharedPreferences(String, int); the context argument is not consulted.
     */
    private SharedPreferences getSharedPreferences(Context context) {
        return getSharedPreferences("SHARE FACTORY", Context.MODE_PRIVATE);

    }
}
