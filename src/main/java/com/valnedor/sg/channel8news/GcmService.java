/*
 * Receives downstream messages through the Play Services GCM listener and shows each non-empty one
 * as a notification. onMessageReceived makes sure the notification channel exists on Android O and
 * later, then reads msgid, message and url from the data Bundle and logs them. It then calls
 * generateNotification, which posts a notification on CHANNEL_ID. Tapping that notification opens
 * SplashActivity with the push ID, url and msgid as extras.
 */
package com.valnedor.sg.channel8news;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.velneria.channel8news.util.Const;
import com.valnedor.sg.channel8news.ui.activity.SplashActivity;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class GcmService extends GcmListenerService {

    /**
     * Same channel ID string as GCMIntentService, so both services post to one channel.
     */
    private static final String CHANNEL_ID = "com.valnedor.sg.channel8news.gcm.GCM_CHANNEL_ID";
    private static final int LIGHTS_OFF_TIME_MILLISECONDS = 3000;
    private static final int LIGHTS_ON_TIME_MILLISECONDS = 1000;
    private static final long[] VIBRATION_PATTERN = {300, 300, 100, 300};
    
    private static final AtomicInteger idGenerator = new AtomicInteger(0);

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Log.d("onMessage", "GcmService onMessageReceived");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        String msgid = data.getString("msgid");
        String message = data.getString("message");
        Log.d("onMessage", "GcmService msgid:" +msgid);
        Log.d("onMessage", "GcmService message:" +message);
        String url = "";
        try{
            // Bundle.getString returns null for a missing key, so url can be null here; the empty
            // default survives only if an exception is thrown.
            url = data.getString("url");
            Log.d("onMessage", "GcmService url:" +url);
        }
        catch (Exception ex){
            url = "";
        }

        // Null or empty messages are dropped without a notification.
        if (message != null && !message.isEmpty())
            generateNotification(this, message, url, msgid);

    }

    /**
     * Creates a notification channel for Channel8 News.
     * Notification channels are required since Android Oreo.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        Log.d("onMessage", "GcmService createNotificationChannel");
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                getString(R.string.notification_channel), NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(getString(R.string.notification_channel_description));
        notificationManager.createNotificationChannel(channel);
    }

    private static void generateNotification(Context context, String message,String url, String msgid) {

        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = null;
        // generate unique integer so notification content can be separate
        Random r = new Random();
        // A random request code in 0..543253 keeps the PendingIntents of different pushes apart,
        // so FLAG_UPDATE_CURRENT does not overwrite an earlier push's extras.
        int dummyuniqueInt = r.nextInt(543254);
        // The cast keeps the low 32 bits of the clock, so the result may be negative.
        int pushid = (int) when;

        notificationIntent = new Intent(context, SplashActivity.class);

        // pass data to main screen
        notificationIntent.putExtra(Const.DATA_PUSHID, pushid);
        notificationIntent.putExtra(Const.DATA_PUSHURL, url);
        notificationIntent.putExtra(Const.DATA_PUSHMSGID, msgid);
        // A time-based URI makes each Intent unequal under filterEquals.
        notificationIntent.setData(Uri.parse("channel8news://" + System.currentTimeMillis()));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent intent5 = PendingIntent.getActivity(context, dummyuniqueInt, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        long now = new Date().getTime();
        String tmpStr = String.valueOf(now);
        // Keeps five trailing digits: a clock ending in ...12345 gives ID 12345, so IDs stay
        // within 0..99999.
        String last4Str = tmpStr.substring(tmpStr.length() - 5);
        int notificationId = Integer.valueOf(last4Str);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Bitmap iconbitmap = BitmapFactoryInstrumentation.decodeResource( context.getResources(),R.drawable.appicon);
        // Unlike in GCMIntentService, no visibility is set here, so the default lock-screen
        // visibility applies. On Android O and later, sound and vibration follow the channel.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ch8news_large2)
                .setLargeIcon(iconbitmap)
                .setContentTitle(context.getText(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setVibrate(new long[]{300, 300, 100, 300})
                .setSound(alarmSound)
                .setAutoCancel(true);

        mBuilder.setContentIntent(intent5);
        notificationManager.notify(notificationId, mBuilder.build());

    }
}
