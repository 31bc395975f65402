/*
 * Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging (Google Play services, not
 * available here): only the members SPMS calls.
 */
package com.google.android.gms.gcm;

import android.content.Context;

public class GoogleCloudMessaging {

    private static GoogleCloudMessaging instance;

    private GoogleCloudMessaging() {
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) instance = new GoogleCloudMessaging();
        return instance;
    }
}
