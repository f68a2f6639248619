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
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<AirshipChannelListener>()

    val id: String? get() = prefs.getString("channel_id", null)

    fun addChannelListener(listener: AirshipChannelListener) { listeners.add(listener) }

    internal fun register() {
        if (id != null) return
        val newId = UUID.randomUUID().toString()
        prefs.edit().putString("channel_id", newId).apply()
        listeners.forEach { it.onChannelCreated(newId) }
    }

    fun updateRegistration() = register()
}
