// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): the app's hook for take-off. automaticTakeOff
// creates the Autopilot named by the manifest meta-data "com.urbanairship.autopilot".
package com.urbanairship

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

open class Autopilot {
    open fun createAirshipConfigOptions(context: Context): AirshipConfigOptions? = null
    open fun onAirshipReady(airship: UAirship) {}

    companion object {
        const val AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot"

        @JvmStatic fun automaticTakeOff(application: Application) {
            if (UAirship.isFlying) return
            val info = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            val name = info.metaData?.getString(AUTOPILOT_MANIFEST_KEY) ?: return
            val autopilot = try {
                Class.forName(name).getDeclaredConstructor().newInstance() as Autopilot
            } catch (e: ReflectiveOperationException) {
                android.util.Log.e("UALib", "Unable to create autopilot instance $name", e)
                return
            }
            UAirship.takeOff(application, autopilot.createAirshipConfigOptions(application)) { autopilot.onAirshipReady(it) }
        }
    }
}
