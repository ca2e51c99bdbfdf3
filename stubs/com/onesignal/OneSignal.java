// Stand-in for OneSignal (its vendor's servers can't be had here): the external user id the app registers is
// recorded for this process.
package com.onesignal;

import android.util.Log;

public class OneSignal {

    private static String externalUserId;

    public static void setExternalUserId(String externalId) {
        externalUserId = externalId;
        Log.d("OneSignal", "external user id: " + externalUserId);
    }
}
