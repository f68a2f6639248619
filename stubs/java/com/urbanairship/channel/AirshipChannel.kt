// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): the channel. With no Airship server, the id is
// a random one made once and kept in the app's preferences.
package com.urbanairship.channel

import android.content.Context
import java.util.UUID

interface AirshipChannelListener {
    fun onChannelCreated(channelId: String)
    fun onChannelUpdated(channelId: String)
}

class AirshipChannel(context: Context) {
    private val prefs = context.getSharedPreferences("com.urbanairship.channel", Context.MODE_PRIVATE)

    val id: String? get() = prefs.getString("channel_id", null)

    internal fun register() {
        if (id != null) return
        prefs.edit().putString("channel_id", UUID.randomUUID().toString()).apply()
    }

    fun updateRegistration() = register()
}
