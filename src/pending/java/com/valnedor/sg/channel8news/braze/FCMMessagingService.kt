package com.valnedor.sg.channel8news.braze

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import em.a_2

/**
 * Both callbacks only forward to a_2, always passing the application context rather than this
 * service.
 */
class FCMMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // Hand the incoming push message to the messaging helper
        a_2.a(applicationContext, message)
    }

    override fun onNewToken(token: String) {
        // Hand the refreshed registration token to the messaging helper
        a_2.b(applicationContext, token)
    }
}
