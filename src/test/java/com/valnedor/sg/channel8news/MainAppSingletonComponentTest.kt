/*
 * Exercises the Hilt-generated MainAppSingletonComponent directly and also through MainApp as
 * Robolectric starts it from the manifest. One test builds the activity-retained and activity
 * components by hand and resolves a ViewModel through HiltViewModelFactory. Others check that
 * scoped providers return one instance, that MainApp's injected fields and an entry point share
 * the component's objects, and that a fragment inside EmbedVideoActivity receives those same
 * managers. Airship is landed after each test so the next one starts without it.
 */
package com.valnedor.sg.channel8news

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.di.EntryPointsProvider
import com.valnedor.sg.channel8news.ui.article.EmbedVideoActivity
import com.valnedor.sg.channel8news.ui.main.webview.PageNotFoundFragment
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeSettingsViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainAppSingletonComponentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A second component separate from the one MainApp generated at startup; the last two tests
     * fetch that one instead.
     */
    private val component = MainAppSingletonComponent(ApplicationContextModule(app))

    @After
    fun land() = UAirship.land()

    @Test
    fun viewModelComesFromTheComponentFactory() {
        // A plain ComponentActivity has no Hilt wiring, so the component chain is built by hand
        // from the singleton component downward.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val activityComponent = ActivityRetainedComponentImpl(component).activityComponentBuilder()
            .activity(activity).build() as ActivityComponentImpl
        // Classes listed in viewModelKeys are created through viewModelComponentBuilder; any other
        // class falls to the second argument.
        val factory = HiltViewModelFactory(
            activityComponent.viewModelKeys,
            object : ViewModelProvider.Factory {}, // throws: only the component may make it
            activityComponent.viewModelComponentBuilder,
        )
        val provider = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)

        val viewModel = provider[ThemeModeSettingsViewModel::class.java]

        // A second lookup returns the instance held in the activity's viewModelStore instead of
        // creating another.
        assertSame(viewModel, provider[ThemeModeSettingsViewModel::class.java])
    }

    @Test
    fun singletonsAreMadeOnceUnderTheirOwnNames() {
        // bindingProvider20, the binding behind networkMonitor, is scoped: two get() calls give
        // one object.
        assertSame(component.bindingProvider20.get(), component.bindingProvider20.get())
        val appPrefs = component.provideAppManagerPreferenceProvider.get()
        // Android hands back one cached SharedPreferences object per file name, so sameness here
        // shows the app preferences provider opens DEP_PREF_APP; the user preferences are another
        // object.
        assertSame(app.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE), appPrefs)
        assertNotSame(appPrefs, component.provideUserManagerPreferenceProvider.get())
    }

    @Test
    fun mainAppFromTheManifestIsInjectedAndItsRepositoriesFetchFromTheApiStandIn() = runBlocking {
        // Robolectric creates the manifest's application class, so the cast holds and its fields
        // can be compared with the providers of its own component.
        val mainApp = app as MainApp
        val component = mainApp.generatedComponent() as MainAppSingletonComponent
        assertSame(component.mixPanelRepositoryProvider.get(), mainApp.mixPanelRepository)
        // bindingProvider14 is the binding behind geoRegionStartupCoordinator.
        assertSame(component.bindingProvider14.get(), mainApp.geoRegionStartupCoordinator)
        assertSame(component.bindingProvider20.get(), mainApp.networkMonitor)
        // Code that Hilt cannot inject reaches the same singletons through the application's entry point.
        assertSame(mainApp.mixPanelRepository, EntryPointsProvider.videoActivityEntryPoint(mainApp).mixPanelRepository())
        // ApiStandIn answers each path registered with put using its JSON body, and use closes it
        // after the block.
        ApiStandIn().use { api ->
            api.put("v1/entity-list/taxonomy/watch_program/category=synopsis/page=0",
                """{"results":[{"name":"Drama 11","tid":"11"}],"uuid":"listing"}""")
            api.put("v1/episodes/11", """{"results":[{"nid":"a1","title":"a1"}],"pager":null}""")

            // Asks for page 0 of the synopsis categories with one episode each; the listing yields
            // tid 11, which leads to the v1/episodes/11 path and its single episode a1.
            val listing = component.synopsisRepositoryProvider.get().getSynopsisListing(page = 0, episodeCount = 1)!!

            assertEquals(listOf("11"), listing.synopsisList!!.map { it.tid })
            assertEquals(listOf("a1"), listing.synopsisList!![0].episodeList!!.map { it.title })
        }
    }

    @Test
    fun fragmentAddedToAHiltActivityIsInjectedFromTheSingletons() {
        val article = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The bare activity records the intent built by the start helper instead of launching it,
        // so EmbedVideoActivity is then built with those exact extras.
        EmbedVideoActivity.start(article, "<p></p>", null, null)
        val intent = shadowOf(article).nextStartedActivity
        val activity = Robolectric.buildActivity(EmbedVideoActivity::class.java, intent).setup().get()
        val fragment = PageNotFoundFragment.newInstance()

        // commitNow attaches the fragment synchronously, so Hilt has set its fields before the
        // assertions run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val component = (app as MainApp).generatedComponent() as MainAppSingletonComponent
        assertSame(component.appManagerProvider.get(), fragment.appManager)
        assertSame(component.analyticsManagerProvider.get(), fragment.analyticsManager)
        assertSame(component.spotlightManagerProvider.get(), fragment.spotLightManager)
        // The fragment's ViewModels come from the activity's Hilt factory.
        ViewModelProvider(fragment)[ThemeModeSettingsViewModel::class.java]
    }
}
