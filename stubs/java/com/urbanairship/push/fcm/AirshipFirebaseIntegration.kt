// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): hands Firebase messages to Airship; new tokens have no Airship server to go to.
package com.urbanairship.push.fcm

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage

object AirshipFirebaseIntegration {
    @JvmStatic fun processMessageSync(context: Context, message: RemoteMessage) {
        if (UAirship.isFlying) UAirship.shared().pushManager.deliverPush(PushMessage(message.data))
    }

    @JvmStatic fun processNewToken(context: Context, token: String) {}
}
