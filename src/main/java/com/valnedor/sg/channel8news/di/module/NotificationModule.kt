/*
 * Supplies two app-wide singletons for notification work: a NotificationManagerCompat built from
 * the injected Context, and the shared UAirship instance.
 */
package com.valnedor.sg.channel8news.di.module

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.urbanairship.UAirship

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object NotificationModule {

    @Provides
    @Singleton
    @JvmStatic
    fun providesNotificationPermission(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    @Singleton
    @Provides
    fun providesUAirship(): UAirship {
        return UAirship.shared()
    }

}
