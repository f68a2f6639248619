/*
 * Builds AnalyticsManagerImpl by hand from NetworkModule providers and generated factories, taking
 * its app, search and auth dependencies from MainAppSingletonComponent. It then checks the Adobe
 * events the manager produces. A page view fetches page data that ApiStandIn serves, and the next
 * action has to carry that page. Inbox deletions are checked for their count fields. Events are
 * read back as text from the AdobeMobileCore log tag and matched by key=value entries.
 */
package com.valnedor.sg.channel8news.analytics.impl

import android.app.Application
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.MainAppSingletonComponent
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository_Factory
import com.valnedor.sg.channel8news.analytics.adobe.impl.AdobeRepositoryImpl_Factory
import com.valnedor.sg.channel8news.analytics.event.HomeActionEvent
import com.valnedor.sg.channel8news.content.network.CountrySgQueryInterceptor
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.content.repository.GeoRegionRepository
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.inbox.models.analytics.InboxDeleteType
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.InboxDeleteEvent

/**
 * The manager as its generated factory builds it (AnalyticsModule's trackers aside: comScore's
 * native library does not load on a JVM), with the page analytics API answered by the stand-in and
 * Adobe's events read from the log of the MobileCore stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerImplTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun land() = UAirship.land()

    /**
     * Each call takes off Airship and builds a new manager whose analytics and UIDT services both
     * go through CountrySgQueryInterceptor, which is fed by a GeoRegionRepository.
     */
    private fun manager(): AnalyticsManager {
        SharedPreferenceUtils.init(app)
        UAirship.takeOff(app, null)
        val component = MainAppSingletonComponent(ApplicationContextModule(app))
        val logging = NetworkModule.provideLoggingInterceptor()
        val timeOut = NetworkModule.provideDynamicTimeOutInterceptor()
        val geoRegion = GeoRegionRepository(
            NetworkModule.provideGeoRegionService(NetworkModule.provideLocationRetrofit(logging, timeOut))
        )
        // A local function, so the analytics service and the UIDT service each get their own
        // Retrofit built from the same parts.
        fun retrofit() = NetworkModule.provideArticleAnalyticsRetrofit(
            NetworkModule.provideOkHttpClientBuilder(logging, timeOut, CountrySgQueryInterceptor(geoRegion)),
            NetworkModule.provideRetrofitBuilder(NetworkModule.provideGson()),
            NetworkModule.provideCommonInterceptor(),
            NetworkModule.provideGson()
        )
        return AnalyticsManagerImpl_Factory.newInstance(
            AnalyticsRepository_Factory.newInstance(
                app, NetworkModule.provideAnalyticsService(retrofit()), NetworkModule.provideUidtService(retrofit())
            ),
            AdobeRepositoryImpl_Factory.newInstance(app),
            LotameRepositoryImpl_Factory.newInstance(app),
            component.appManagerProvider.get(),
            component.algoliaRepositoryProvider.get(),
            component.authenticationRepositoryProvider.get()
        )
    }

    private fun adobeEvents() = ShadowLog.getLogsForTag("AdobeMobileCore").map { it.msg }

    /** The first event whose data (a map's text, as the stand-in logs it) holds [entry] at its top level. */
    private fun awaitAdobe(entry: String): String {
        // Polls for up to 20 s because events arrive from background work; on timeout the error
        // lists every event seen.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // The entry must follow "{" or ", " and end with "," or "}": for state=sg:8world:home,
            // "{state=sg:8world:home, ..." matches, but a key like pagestate=sg:8world:home does
            // not.
            adobeEvents().firstOrNull { "{$entry," in it || ", $entry," in it || ", $entry}" in it }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no Adobe event with $entry in ${adobeEvents()}")
    }

    /**
     * Everything after the first contextdata=, so context checks ignore the event's top-level
     * entries.
     */
    private fun String.context() = substringAfter("contextdata=")

    @Test
    fun pageViewSendsThePageAndTheNextActionCarriesItAsThePreviousPage() {
        ApiStandIn().use { api ->
            api.put("section", """{"adobe":{"pageview":{"mcs.sdk4.custompagename":"sg:8world:home","mcs.sdk4.server":"8world.example"}}}""")
            val manager = manager()
            // Cleared after building so no earlier events can match.
            ShadowLog.clear()

            manager.trackPage("/home", "light")

            val page = awaitAdobe("state=sg:8world:home")
            assertTrue(page, "mcs.sdk4.server=8world.example" in page.context())
            // The action is sent only once currentPath is set, so it follows the recorded page
            // view.
            while (manager.currentPath == null) Thread.sleep(50)

            manager.trackAction("home_view-more_click", HomeActionEvent())

            val action = awaitAdobe("action=home_view-more_click").context()
            assertTrue(action, "mcs.sdk4.custompagename=sg:8world:home" in action)
            assertTrue(action, "mcs.sdk4.server=8world.example" in action)
        }
    }

    @Test
    fun inboxDeleteIsSentUnderItsTypesNameWithTheCount() {
        val manager = manager()
        ShadowLog.clear()

        // The name passed here is not used; the action is expected under
        // InboxDeleteType.MULTIPLE's eventName, with a count of 3 and the multiple-delete flag.
        manager.trackAction("ignored", InboxDeleteEvent(InboxDeleteType.MULTIPLE, 3))

        val action = awaitAdobe("action=${InboxDeleteType.MULTIPLE.eventName}").context()
        assertTrue(action, "mcs.sdk4.deletemsgcount=3" in action)
        assertTrue(action, "mcs.sdk4.multipledeletecount=true" in action)
    }
}
