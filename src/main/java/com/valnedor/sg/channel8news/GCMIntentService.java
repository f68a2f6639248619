/*
 * Handles push traffic from the older GCM client library. Registration callbacks report the
 * registration ID to the server through ServerUtilities. Each incoming message becomes a system
 * notification. onMessage makes sure the notification channel exists on Android O and later, reads
 * the msgid, message and url extras, and passes non-empty messages to generateNotification. That
 * method builds an Intent for SplashActivity carrying the push extras, wraps it in a
 * PendingIntent, and posts the notification on CHANNEL_ID.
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
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.velneria.channel8news.util.AppLog;
import com.velneria.channel8news.util.Const;
import com.velneria.channel8news.util.Tools;
import com.valnedor.sg.channel8news.ui.activity.SplashActivity;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.Date;
import java.util.Random;

/**
 * IntentService responsible for handling GCM messages.
 */
public class GCMIntentService extends GCMBaseIntentService {
	/**
	 * the notification channel used by the app
	 */
	private static final String CHANNEL_ID = "com.valnedor.sg.channel8news.gcm.GCM_CHANNEL_ID";

	static int menu_id = 0;
	static int submenu_id = 0;

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		// Sends the registration ID with the device ID first, then makes the push-on and
		// tag-all-sections calls, in that order.
		ServerUtilities.register(context, registrationId, Tools.getDeviceId(context));
		ServerUtilities.OnPushService(context);
		ServerUtilities.addTagAllSection(context);

	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		AppLog.log("Device unregistered");
		// The server is told about the unregistration only if GCMRegistrar records this device as
		// registered there; otherwise the callback is only logged.
		if (GCMRegistrar.isRegisteredOnServer(context)) {
			ServerUtilities.unregister(context, registrationId);
		} else {
			AppLog.log("Ignoring unregister callback");
		}
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.d("onMessage","in onMessage");
		// The channel is created on every message. Creating a channel whose ID already exists does
		// not duplicate it; it only refreshes its name and description.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel();
		}
		AppLog.log("Registration::Got a message!");
		String msgid = intent.getStringExtra("msgid");
		String message = intent.getStringExtra("message");
		String url = "";
		try{
			// A missing extra yields null, not the empty string; the empty fallback applies only
			// when an exception is thrown.
			url = intent.getStringExtra("url");
		}
		catch (Exception ex){
			url = "";
		}

		// Null or empty messages produce no notification.
		if (message != null && !message.isEmpty())
			generateNotification(context, message,url, msgid);
	}

	/**
	 * Creates a notification channel for Channel8 News.
	 * Notification channels are required since Android Oreo.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void createNotificationChannel() {
		NotificationManager notificationManager = (NotificationManager)
				getSystemService(Context.NOTIFICATION_SERVICE);

		// IMPORTANCE_HIGH lets notifications on this channel make sound and appear as heads-up.
		NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
				getString(R.string.notification_channel), NotificationManager.IMPORTANCE_HIGH);
		channel.setDescription(getString(R.string.notification_channel_description));
		notificationManager.createNotificationChannel(channel);
	}

	/**
	 * Deleted-message counts from the server are ignored.
	 */
	@Override
	protected void onDeletedMessages(Context context, int total) {
	}

	@Override
	public void onError(Context context, String errorId) {
		AppLog.log("Received error: " + errorId);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		AppLog.log("Received recoverable error: " + errorId);
		// The base class's return value decides whether the registration is retried; this override
		// only adds logging.
		return super.onRecoverableError(context, errorId);
	}

	/**
	 * Issues a notification to inform the user that server has sent a message.
	 */
	private static void generateNotification(Context context, String message,String url, String msgid) {

		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notificationIntent = null;
		// generate unique integer so notification content can be separate
		Random r = new Random();
		// A random request code in 0..543253 keeps this PendingIntent from matching one issued for
		// an earlier push, so FLAG_UPDATE_CURRENT does not overwrite that push's extras.
		int dummyuniqueInt = r.nextInt(543254);
		// The cast keeps only the low 32 bits of the millisecond clock, so the value can be
		// negative.
		int pushid = (int) when;

		notificationIntent = new Intent(context, SplashActivity.class);

		// pass data to main screen
		notificationIntent.putExtra(Const.DATA_PUSHID, pushid);
		notificationIntent.putExtra(Const.DATA_PUSHURL, url);
		notificationIntent.putExtra(Const.DATA_PUSHMSGID, msgid);
		// A URI built from the current time makes each Intent distinct under Intent.filterEquals,
		// so extras from different pushes are not merged.
		notificationIntent.setData(Uri.parse("channel8news://" + System.currentTimeMillis()));
		// NO_HISTORY keeps SplashActivity off the back stack. CLEAR_TOP together with SINGLE_TOP
		// reuses a running instance and finishes the activities above it.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent intent5 = PendingIntent.getActivity(context, dummyuniqueInt, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		long now = new Date().getTime();
		String tmpStr = String.valueOf(now);
		// Keeps the last five digits: a clock value ending in ...12345 gives notification ID
		// 12345. IDs therefore range over 0..99999, and a later post with the same ID replaces a
		// notification still on screen.
		String last4Str = tmpStr.substring(tmpStr.length() - 5);
		int notificationId = Integer.valueOf(last4Str);

		Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Bitmap iconbitmap = BitmapFactoryInstrumentation.decodeResource( context.getResources(),R.drawable.appicon);

		// On Android O and later the channel's settings govern sound and vibration; the builder's
		// sound and vibrate values apply on older versions. The pattern alternates off and on:
		// wait 300 ms, vibrate 300, pause 100, vibrate 300.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.drawable.ch8news_large2)
				.setLargeIcon(iconbitmap)
				.setContentTitle(context.getText(R.string.app_name))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
				.setContentText(message)
				.setVibrate(new long[]{300, 300, 100, 300})
				.setSound(alarmSound)
				.setAutoCancel(true)
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

		// Tapping opens SplashActivity with the push extras, and setAutoCancel then removes the
		// notification.
		mBuilder.setContentIntent(intent5);
		notificationManager.notify(notificationId, mBuilder.build());
  	
	}
}
