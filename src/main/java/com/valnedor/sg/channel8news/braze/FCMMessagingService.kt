package com.valnedor.sg.channel8news.braze

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import com.braze.push.BrazeFirebaseMessagingService

/**
 * Both callbacks only forward to BrazeFirebaseMessagingService, always passing the application context rather than this
 * service.
 */
class FCMMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // Hand the incoming push message to the messaging helper
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(applicationContext, message)
    }

    override fun onNewToken(token: String) {
        // Hand the refreshed registration token to the messaging helper
        BrazeFirebaseMessagingService.handleOnNewToken(applicationContext, token)
    }
}
