/*
 * Airship autopilot hook. It creates one UrbanAirshipReceiver and passes that same instance to
 * airship.m().a three times and to airship.e().a once. Config options come unchanged from the base
 * class.
 */
package com.valnedor.sg.channel8news

import android.content.Context

import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.g_2
import com.urbanairship.push.h_2
import com.urbanairship.push.k_2

class World8AirshipAutopilot : Autopilot() {
    override fun a(airship: UAirship) {
        airship.m().e(true)
        val receiver = UrbanAirshipReceiver()
        // The casts choose which overload of a receives the receiver, because it implements
        // several of the accepted types.
        airship.m().a(receiver as h_2)
        airship.m().a(receiver as k_2)
        airship.m().a(receiver as g_2)
        airship.e().a(receiver)
    }

    override fun b(context: Context): AirshipConfigOptions {
        return super.b(context)
    }
}
