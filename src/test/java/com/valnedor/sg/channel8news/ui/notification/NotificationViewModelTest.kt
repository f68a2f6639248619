/*
 * Robolectric test of how NotificationViewModel keeps Airship's push setting in step with the
 * user's stored choice and the system notification permission. The view model is built by hand
 * from an AppManager over the app's preferences and a NotificationRepository over the shared
 * Airship instance and NotificationManagerCompat. The test then calls updateNotification,
 * syncPermissionGranted and initialiseAirshipTags in turn and reads pushManager's flag after each
 * step.
 */
package com.valnedor.sg.channel8news.ui.notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.content.repository.NotificationRepository_Factory
import com.valnedor.sg.channel8news.di.module.AppModule
import com.valnedor.sg.channel8news.manager.AppManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun land() = UAirship.land()

    @Test
    fun airshipPushesOnlyWhileTheUserChoiceAndThePermissionAreBothOn() {
        val appManager = AppManager(AppModule.provideAppManagerPreference(app), Gson())
        val viewModel = NotificationViewModel_Factory.newInstance(
            appManager,
            NotificationRepository_Factory.newInstance(appManager, UAirship.shared(), NotificationManagerCompat.from(app))
        )
        val push = UAirship.shared().pushManager

        // The choice is passed as a string; with it off, a granted permission still leaves pushes
        // off.
        viewModel.updateNotification("false")
        viewModel.syncPermissionGranted(true)
        assertFalse(push.userNotificationsEnabled)
        assertFalse(viewModel.areBothNotificationsSettingsEnabled())

        viewModel.updateNotification("true")
        viewModel.syncPermissionGranted(true)
        assertTrue(push.userNotificationsEnabled)
        assertTrue(viewModel.areBothNotificationsSettingsEnabled())

        // The system permission withdrawn: the next start turns Airship's pushes off.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        // The stored user choice survives, as notificationEnableByUser shows; only Airship's flag
        // and the combined state drop.
        viewModel.initialiseAirshipTags()
        assertFalse(push.userNotificationsEnabled)
        assertTrue(viewModel.notificationEnableByUser)
        assertFalse(viewModel.areBothNotificationsSettingsEnabled())
    }
}
