/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase push, not
 * available here): only the members SPMS calls. A Service that gets each push through
 * onMessageReceived(RemoteMessage).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for every received message; subclasses override it. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
