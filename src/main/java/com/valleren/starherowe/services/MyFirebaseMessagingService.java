/*
 * Turns each incoming Firebase message into a system notification. onMessageReceived hands the
 * message to setupNotice, which picks title, text and image from the data payload or the
 * notification payload and defaults url and action. It then posts to the main thread, where Glide
 * may load the image; every path that reaches a result calls showNotice. showNotice rewrites the
 * shared fields and builds the notification, whose tap either opens the url or launches Splash
 * with extras. On creation the service subscribes to the "all" topic.
 */
package com.valleren.starherowe.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.valleren.starherowe.R;
import com.valleren.starherowe.activities.Splash;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.prefs.AppConstants;

import java.util.Map;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * These fields are shared between setupNotice, showNotice and showNotification, and they keep
     * their values from one message to the next.
     */
    private String title, text, url, imageUrl, action;


    private void showNotification(Bitmap bitmap) {

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;

        // Channels exist only from Android O on. Creating the channel again with the same id does
        // not reset the importance a user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel notificationChannel = new NotificationChannel("101", "Notification", importance);
            notificationChannel.setDescription("Notifications");
            notificationChannel.enableLights(true);
            // The pattern is: wait 0 ms, vibrate 1000 ms, pause 500 ms, then vibrate 1000 ms.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The builder's channel id must match the "101" channel created above.
        builder = new NotificationCompat.Builder(this, "101")
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setSound(sound)
                .setLargeIcon(bitmap)
                .setWhen(System.currentTimeMillis())
                .setPriority(2);

        // Relies on setupNotice having replaced a null action or url. A redirect with a valid url
        // opens it directly instead of the app.
        if (action.equals(AppConstants.keyRedirect) && !url.isEmpty() && URLUtil.isValidUrl(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.parse(url));
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            builder.setContentIntent(pendingIntent);

        } else {
            // Otherwise Splash receives the action and url as extras to act on.
            Intent intent = new Intent(this, Splash.class);
            intent.putExtra(AppConstants.keyNoticeAction, action);
            intent.putExtra(AppConstants.keyNoticeUrl, url);
            // The request code keeps the low 28 bits of the time, so it is non-negative and
            // changes between notices. For example, 0x18F2A3B4C5D gives 0xA3B4C5D. Distinct codes
            // stop FLAG_UPDATE_CURRENT from overwriting the extras of an earlier notice's intent.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(this, (int) (System.currentTimeMillis() & 0xfffffff),
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);
        }

        // When an image loaded, the big-picture style replaces the text style set on the builder.
        if (bitmap != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bitmap);
            builder.setStyle(bigPictureStyle);
        }

        // The fixed id 1 means each new notice replaces any previous one still shown.
        notificationManager.notify(1, builder.build());

    }


    /**
     * Runs later than setupNotice, from a Glide callback or the posted runnable. It rewrites the
     * fields from the captured arguments, since another message may have changed them in between.
     */
    private synchronized void showNotice(Bitmap bitmap, String noticeTitle, String noticeText, String noticeUrl, String noticeAction) {
        title = noticeTitle;
        text = noticeText;
        url = noticeUrl;
        action = noticeAction;
        showNotification(bitmap);
    }


    private synchronized void setupNotice(RemoteMessage remoteMessage) {

        Map<String, String> map = remoteMessage.getData();

        // More than two data entries selects the data payload; otherwise the notification payload
        // is used. If neither applies, title, text and imageUrl keep the previous message's
        // values.
        if (remoteMessage.getData().size() > 2) {
            title = map.get(AppConstants.keyNoticeTitle);
            text = map.get(AppConstants.keyNoticeMessage);
            imageUrl = map.get(AppConstants.keyNoticeImage);
        } else if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            text = remoteMessage.getNotification().getBody();
            // A null image Uri becomes the string "null", which fails URLUtil.isValidUrl below, so
            // no image is loaded.
            imageUrl = String.valueOf(remoteMessage.getNotification().getImageUrl());
        }

        // Url and action are always read from the data map, even when the notification payload
        // supplied the title and text.
        url = map.get(AppConstants.keyNoticeUrl);
        action = map.get(AppConstants.keyNoticeAction);

        Log.d("MyFirebaseMessagingServ", "setupNotice: ACTION = " + action);
        Log.d("MyFirebaseMessagingServ", "setupNotice: URL = " + url);

        // These defaults keep action.equals and url.isEmpty in showNotification from meeting null.
        if (action == null) {
            action = "NONE";
        }

        if (url == null) {
            url = "";
        }

        if (imageUrl == null) {
            imageUrl = "";
        }

        // The values are captured as finals so the runnable and Glide callbacks use this message's
        // values even if the fields change.
        final String noticeTitle = title, noticeText = text, noticeUrl = url, noticeImageUrl = imageUrl, noticeAction = action;
        // Glide's into(target) has to be called on the main thread, and onMessageReceived runs off
        // it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!noticeImageUrl.isEmpty() && URLUtil.isValidUrl(noticeImageUrl)) {
                    Glide.with(MyFirebaseMessagingService.this)
                            .asBitmap()
                            .load(noticeImageUrl)
                            .into(new CustomTarget<Bitmap>() {

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    Log.d("MyFirebaseMessagingServ", "onLoadFailed: ");
                                    showNotice(null, noticeTitle, noticeText, noticeUrl, noticeAction);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                    Log.d("MyFirebaseMessagingServ", "onLoadCleared: ");
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                    Log.d("MyFirebaseMessagingServ", "onResourceReady: ");
                                    showNotice(resource, noticeTitle, noticeText, noticeUrl, noticeAction);
                                }
                            });
                } else {
                    showNotice(null, noticeTitle, noticeText, noticeUrl, noticeAction);
                }

            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Subscribes each time the service is created, so the device gets messages sent to the
        // "all" topic.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("MyFirebaseMessagingServ", "onMessageReceived: Data Payload = " + remoteMessage.getData().size());
        Log.d("MyFirebaseMessagingServ", "onMessageReceived: Notification Payload = " + remoteMessage.getNotification());

        setupNotice(remoteMessage);

    }
}
