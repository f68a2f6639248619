// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): the shared instance and its
// components. It takes off from UrbanAirshipProvider (or a direct takeOff call, or on first use); no Airship server
// is reached, and the channel id is made on the device.
package com.urbanairship

import android.app.Application
import android.content.Context
import com.urbanairship.analytics.Analytics
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.push.PushManager

class UAirship private constructor(val application: Application, val airshipConfigOptions: AirshipConfigOptions) {
    val privacyManager = PrivacyManager()
    val channel = AirshipChannel(application)
    val analytics = Analytics()
    val pushManager = PushManager(this)

    companion object {
        @Volatile private var instance: UAirship? = null

        @JvmStatic val isFlying: Boolean get() = instance != null

        /**
         * On a device the library's provider takes off before Application.onCreate; Robolectric starts no
         * manifest provider, so the first use in a new application takes off from the manifest's autopilot.
         */
        @JvmStatic fun shared(): UAirship {
            val app = currentApplication()
            if (app != null && instance?.application !== app) {
                land()
                Autopilot.automaticTakeOff(app)
            }
            return instance ?: throw IllegalStateException("Take off must be called before shared()")
        }

        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: ReflectiveOperationException) {
            null
        }

        @JvmStatic fun getApplicationContext(): Context = shared().application

        @JvmStatic @Synchronized
        fun takeOff(application: Application, options: AirshipConfigOptions?, ready: ((UAirship) -> Unit)? = null): UAirship {
            instance?.let { return it }
            val airship = UAirship(application, options ?: AirshipConfigOptions.Builder().build())
            instance = airship
            MessageCenter.shared()
            airship.channel.register()
            ready?.invoke(airship)
            return airship
        }

        /** Lands the shared instance, so that tests can take off again. */
        @JvmStatic @Synchronized fun land() {
            instance = null
            MessageCenter.reset()
        }
    }
}
