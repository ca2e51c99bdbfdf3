// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (its vendor's servers can't be had here): a
// plain Service; messages reach the app's subclass through onMessageReceived, called by a test or a run.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
