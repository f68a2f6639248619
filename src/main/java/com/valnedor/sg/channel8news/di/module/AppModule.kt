/*
 * Provides app-wide Android and SDK objects: two private SharedPreferences files, a notification
 * manager, a preferences utility, a clock, and shared Mixpanel, Airship and SSO instances. Every
 * binding except the Clock is @Singleton. The Mixpanel provider can also start session replay when
 * the SDK config enables it.
 */
package com.valnedor.sg.channel8news.di.module

import android.content.Context
import android.content.SharedPreferences

import androidx.core.app.NotificationManagerCompat

import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.security.NativeConstant
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.sessionreplay.MPSessionReplay
import com.mixpanel.android.sessionreplay.MPSessionReplayConfig
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageCenter
import com.valnedor.mobilesso.MCMobileSSO

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import org.threeten.bp.Clock

import kotlin.jvm.JvmStatic

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    const val DEP_PREF_APP = "DEP_PREF_APP"

    @JvmStatic
    @Named(DEP_PREF_APP)
    @Singleton
    @Provides
    fun provideAppManagerPreference(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(
            DEP_PREF_APP,
            Context.MODE_PRIVATE
        )

    /**
     * Same pattern as DEP_PREF_APP: the key and the file name are one value.
     */
    const val DEP_PREF_USER = "DEP_PREF_USER"

    @JvmStatic
    @Named(DEP_PREF_USER)
    @Singleton
    @Provides
    fun provideUserManagerPreference(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(
            DEP_PREF_USER,
            Context.MODE_PRIVATE
        )

    @Provides
    @Singleton
    fun provideNotificationManagerCompat(@ApplicationContext context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * Calls init with the application context before handing out the object, so any consumer
     * injected with it gets an initialized instance.
     */
    @Provides
    @Singleton
    fun provideSharedPreferenceUtils(@ApplicationContext context: Context): SharedPreferenceUtils {
        SharedPreferenceUtils.init(context)
        return SharedPreferenceUtils
    }

    /**
     * Unscoped: each injection calls systemDefaultZone, which fixes the zone that is current at
     * that moment.
     */
    @Provides
    fun providesClock(): Clock {
        return Clock.systemDefaultZone()
    }

    @Provides
    @Singleton
    fun providesMixPanel(@ApplicationContext context: Context): MixpanelAPI {
        val projectToken = NativeConstant.mpProjectToken
        // One shared instance per project token and application context; without the INTERNET
        // permission Mixpanel makes none.
        val mpAPI: MixpanelAPI? = MixpanelAPI.getInstance(context, projectToken, false)
        // Replay is started with the instance's distinctId, so replay sessions use the same id as
        // Mixpanel events; the !! throws NullPointerException if getInstance returned null.
        if (context.isSDKConfigEnabled(SDKConfigType.MIXPANEL_REPLAY_SESSION)) {
            MPSessionReplay.initialize(
                context,
                NativeConstant.mpProjectToken,
                mpAPI!!.distinctId,
                MPSessionReplayConfig()
            )
        }
        return mpAPI!!
    }

    /**
     * These bindings only wrap the SDKs' own shared instances so they can be injected.
     */
    @Provides
    @Singleton
    fun providesMessageCenter(): MessageCenter {
        return MessageCenter.shared()
    }

    @Provides
    @Singleton
    fun providesUAirship(): UAirship {
        return UAirship.shared()
    }

    @Provides
    @Singleton
    fun providesMCMobileSSO(): MCMobileSSO = MCMobileSSO()

}
