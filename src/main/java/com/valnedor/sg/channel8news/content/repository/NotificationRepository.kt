package com.valnedor.sg.channel8news.content.repository

import androidx.core.app.NotificationManagerCompat
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.manager.AppManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The two notification switches: the system permission, and the user's own choice kept in
 * AppManager as "true" or "false". Airship posts pushes only while both are on.
 */
@Singleton
class NotificationRepository @Inject constructor(
    private val appManager: AppManager,
    private val uAirship: UAirship,
    private val notificationManagerCompat: NotificationManagerCompat,
) {

    /** Stores the user's choice; anything but "true" counts as off. */
    fun updateNotification(notification: String?) {
        appManager.notificationsCode = notification ?: "false"
    }

    fun getUserSelectedNotification(): Boolean = appManager.notificationsCode == "true"

    fun areNotificationsEnabled(): Boolean = notificationManagerCompat.areNotificationsEnabled()

    fun enableAirshipPush(enabled: Boolean) {
        uAirship.pushManager.userNotificationsEnabled = enabled
    }

    /** Airship follows a permission change, as far as the user's choice allows. */
    fun syncPermissionGranted(granted: Boolean) {
        enableAirshipPush(granted && getUserSelectedNotification())
    }

    /** At start, Airship takes the stored choice and the current permission. */
    fun initialiseAirshipTags() {
        syncPermissionGranted(areNotificationsEnabled())
    }
}
