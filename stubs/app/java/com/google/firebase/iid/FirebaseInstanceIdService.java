/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase push, not available
 * here): only the members SPMS calls. A Service whose onTokenRefresh() subclasses override.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** Called when the instance ID token changes. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
