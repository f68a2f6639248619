package com.valnedor.sg.channel8news.di.module

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle

import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.security.NativeConstant
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import com.mixpanel.android.sessionreplay.MPSessionReplay
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageCenter

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import org.threeten.bp.Clock

import kotlin.jvm.JvmStatic

import unnamed.AppLogger
import unnamed.ErrorReporter
import unnamed.InstanceOptions
import unnamed.MetaDataBundle
import unnamed.OptionsBuilder
import com.mixpanel.android.sessionreplay.MPSessionReplayConfig
import unnamed.a37
import unnamed.cl7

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
     * Same dual use as DEP_PREF_APP, but for the user preference file.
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
    fun provideNotificationManagerCompat(@ApplicationContext context: Context): cl7 {
        return cl7(context)
    }

    @Provides
    @Singleton
    fun provideSharedPreferenceUtils(@ApplicationContext context: Context): SharedPreferenceUtils {
        // The util is an object, so init runs with the application context before the object is
        // injected.
        SharedPreferenceUtils.init(context)
        return SharedPreferenceUtils
    }

    @Provides
    fun providesClock(): Clock {
        return Clock.b()
    }

    @Provides
    @Singleton
    fun providesMixPanel(@ApplicationContext context: Context): a37 {
        val projectToken = NativeConstant.MP_PROJECT_TOKEN
        val optionsBuilder = OptionsBuilder()
        var mpAPI: a37? = null
        optionsBuilder.initialProperties = null
        val options = InstanceOptions(optionsBuilder)
        if (projectToken != null) {
            // One shared instance per project token and application context.
            val instances = a37.q
            synchronized(instances) {
                val applicationContext = context.applicationContext
                // Referral info is loaded once and then shared by every instance created
                // afterwards.
                if (a37.s == null) {
                    a37.s = a37.r.a(context, "com.mixpanel.android.mpmetrics.ReferralInfo", null)
                }
                var contextInstances = instances[projectToken]
                // The inner map is created the first time a token is seen.
                if (contextInstances == null) {
                    contextInstances = HashMap()
                    instances[projectToken] = contextInstances
                }
                mpAPI = contextInstances[applicationContext]
                // An instance already stored for this application context is reused, so repeated
                // calls do not create another.
                if (mpAPI == null) {
                    val packageManager = applicationContext.packageManager
                    val packageName = applicationContext.packageName
                    if (packageManager != null && packageName != null) {
                        // Without the INTERNET permission no instance is created; only warnings
                        // are logged.
                        if (packageManager.checkPermission(
                                "android.permission.INTERNET",
                                packageName
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            AppLogger.log(
                                "MixpanelAPI.ConfigurationChecker",
                                "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!"
                            )
                            // The manifest hint is logged only when level 4 is loggable.
                            if (AppLogger.isLoggable(4)) {
                                LogInstrumentation.i(
                                    "MixpanelAPI.ConfigurationChecker",
                                    "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />"
                                )
                            }
                        } else {
                            var config: MetaDataBundle? = null
                            val referralInfo = a37.s
                            val appContext = context.applicationContext
                            val appPackageName = appContext.packageName
                            // If the package is not found, the error is reported and config stays
                            // null. The instance is still created.
                            try {
                                val metaData = appContext.packageManager
                                    .getApplicationInfo(appPackageName, PackageManager.GET_META_DATA).metaData
                                // A missing metadata bundle is replaced with an empty one.
                                val bundle = metaData ?: Bundle()
                                config = MetaDataBundle(bundle)
                            } catch (exception: PackageManager.NameNotFoundException) {
                                ErrorReporter.report(
                                    "Can't configure Mixpanel with package name $appPackageName",
                                    exception
                                )
                            }
                            mpAPI = a37(applicationContext, referralInfo, projectToken, config, options)
                            a37.j(context, mpAPI)
                            // Stored so that later calls with the same token and context return
                            // this same instance.
                            contextInstances[applicationContext] = mpAPI
                        }
                    } else {
                        AppLogger.log(
                            "MixpanelAPI.ConfigurationChecker",
                            "Can't check configuration when using a Context with null packageManager or packageName"
                        )
                    }
                }
                // Runs on every call, whether or not a new instance was made.
                a37.d(context)
            }
        }
        // Session replay starts only when enabled in SDK config. It uses the same project token
        // and a value taken from the instance.
        if (isSDKConfigEnabled(context, SDKConfigType.MIXPANEL_REPLAY_SESSION)) {
            MPSessionReplay.initialize(
                context,
                NativeConstant.MP_PROJECT_TOKEN,
                mpAPI!!.g.b(),
                MPSessionReplayConfig()
            )
        }
        return mpAPI!!
    }

    @Provides
    @Singleton
    fun providesMessageCenter(): MessageCenter {
        // Returns the SDK's shared instance instead of building a new one.
        return MessageCenter.shared()
    }

    @Provides
    @Singleton
    fun providesUAirship(): UAirship {
        // Returns the SDK's shared instance instead of building a new one.
        return UAirship.shared()
    }

}
