/*
 * Both callbacks use getClass() to throw NullPointerException on a null argument. Otherwise each
 * hands its value, with the application context rather than the service, to Airship's Firebase
 * integration.
 */
package com.valnedor.sg.channel8news.airship;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.urbanairship.push.fcm.AirshipFirebaseIntegration;

/**
 * Forwards incoming FCM messages and refreshed tokens to the push handler.
 */
public final class FCMMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        message.getClass();

        AirshipFirebaseIntegration.processMessageSync(this.getApplicationContext(), message);
    }

    @Override
    public final void onNewToken(String token) {
        token.getClass();

        AirshipFirebaseIntegration.processNewToken(this.getApplicationContext(), token);
    }

}
