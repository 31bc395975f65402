/*
 * Shows a pushed message on a screen that can appear over the lock screen. Each of its three
 * buttons cancels the notification before leaving: one opens AppLoadingPage, one opens the app's
 * Play Store page, and one only closes the popup.
 */
package com.belratra.spms;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class GcmPopup extends Activity {
    private String pushMsg = "";
    private int notiId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gcm_popup);

        Intent intent = getIntent();

        pushMsg    = intent.getStringExtra("pushMsg");
        // Defaults to -1 when the extra is absent. The messaging service's popup carries the id
        // of the notification it posted.
        notiId     = intent.getIntExtra("notiId", -1);

        // Lets the popup show over the keyguard, dismiss it and wake the screen, so a message
        // arriving on a locked device is seen at once.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        ImageButton closeBtn = (ImageButton) findViewById(R.id.gcm_popup_close_btn);
        Button noBtn         = (Button) findViewById(R.id.gcm_popup_nobtn);
        Button playstoreBtn  = (Button) findViewById(R.id.gcm_popup_playstore);

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelNoti(notiId);
                Intent intent = new Intent(GcmPopup.this, AppLoadingPage.class);
                // Opens the loading screen with request code 0. This activity finishes right
                // after, so no result is handled here.
                GcmPopup.this.startActivityForResult(intent,0);
                finish();
            }
        });
        playstoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelNoti(notiId);
                String url = "https://play.google.com/store/apps/details?id=com.belratra.spms";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                finish();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelNoti(notiId);
                finish();
            }
        });

        TextView contentView = (TextView) findViewById(R.id.gcm_popup_msg);
        // Keeps the layout's default text when the message is empty. The messaging service puts
        // pushMsg on every intent it builds.
        if (!pushMsg.isEmpty()) {
            contentView.setText(pushMsg);
        }
    }
    /**
     * Cancels this app's notification with the given id; NotificationManager does nothing for an
     * id with no posted notification.
     */
    protected void cancelNoti(int notiId){
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.cancel(notiId);
    }
}
