/*
 * Builds the single AnalyticsManager: an AnalyticsManagerImpl given six dependencies, and then
 * three trackers attached through addTracker. Gson, UAirship, MixpanelAPI and MixPanelRepository
 * are injected here only to be passed to the MixPanel tracker. AuthenticationRepository goes to
 * both the manager and that tracker. Adding or removing a tracker means changing this method's
 * parameters as well, since Hilt resolves each one from the singleton component.
 */
package com.valnedor.sg.channel8news.di.module

import android.content.Context

import com.google.gson.Gson
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.analytics.adobe.impl.AdobeRepositoryImpl
import com.valnedor.sg.channel8news.analytics.impl.AnalyticsManagerImpl
import com.valnedor.sg.channel8news.analytics.impl.ComscoreTracker
import com.valnedor.sg.channel8news.analytics.impl.GFK2Tracker
import com.valnedor.sg.channel8news.analytics.impl.LotameRepositoryImpl
import com.valnedor.sg.channel8news.analytics.impl.MixPanelTracker
import com.valnedor.sg.channel8news.content.repository.AlgoliaRepository
import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository
import com.valnedor.sg.channel8news.content.repository.MixPanelRepository
import com.valnedor.sg.channel8news.manager.AppManager
import com.urbanairship.UAirship

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import com.mixpanel.android.mpmetrics.MixpanelAPI

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideAnalyticsManager(
        @ApplicationContext context: Context,
        analyticsRepository: AnalyticsRepository,
        adobeRepository: AdobeRepositoryImpl,
        lotameRepository: LotameRepositoryImpl,
        appManager: AppManager,
        algoliaRepository: AlgoliaRepository,
        gson: Gson,
        mixPanelRepository: MixPanelRepository,
        uAirship: UAirship,
        mixpanelAPI: MixpanelAPI,
        authenticationRepository: AuthenticationRepository
    ): AnalyticsManager {
        // apply runs the addTracker calls on the new manager before it is returned, so no consumer
        // receives the manager without its trackers.
        return AnalyticsManagerImpl(
            analyticsRepository,
            adobeRepository,
            lotameRepository,
            appManager,
            algoliaRepository,
            authenticationRepository
        ).apply {
            // The GFK2 and Comscore trackers need only the application context. They are added in
            // the order GFK2, Comscore, MixPanel.
            addTracker(GFK2Tracker(context))
            addTracker(ComscoreTracker(context))
            // The MixPanel tracker gets the MixpanelAPI singleton built by AppModule.providesMixPanel.
            addTracker(
                MixPanelTracker(
                    context, gson,
                    uAirship,
                    mixpanelAPI,
                    mixPanelRepository,
                    authenticationRepository
                )
            )
        }
    }


}
