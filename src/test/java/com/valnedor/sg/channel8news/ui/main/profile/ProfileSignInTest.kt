package com.valnedor.sg.channel8news.ui.main.profile

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.WebAuthProvider
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.closeAndDrain
import com.valnedor.sg.channel8news.ui.goOnline
import com.valnedor.sg.channel8news.ui.visibleTexts
import java.net.URI
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer

/** Sign-in from the profile screen through the sign-in stand-in; My Feed then lists the followed categories' stories. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileSignInTest {
    // Started before the app: its Auth0 objects take the sign-in domain when they are made.
    private val api = ApiStandIn(signIn = true)
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.closeAndDrain()
        api.close()
        listOf("algolia.hosts", "algolia.appId", "algolia.apiKey").forEach(System::clearProperty)
        UAirship.land()
    }

    @Test
    fun loginFromTheProfileScreenThenMyFeedShowsStories() {
        api.put("signin/user", """{"sub":"auth0|7","name":"Mei Lin","email":"mei@example.com"}""")
        api.put("sso/v1/user-data", """{"eightworldrevamp":{"subscriptions":{"categories":[{"uuid":"c-1","entity_id":"1","name":"新闻"}]}}}""")
        api.put("1/indexes/${AlgoliaSearchModule.provideSearchIndex()}", """[
            {"objectID":"a1","nid":11,"title":"港口灯光","type":"article","8w_my_feed":["c-1"]},
            {"objectID":"a2","nid":12,"title":"夜市开张","type":"article","8w_my_feed":["c-2"]}]""")
        System.setProperty("algolia.hosts", "127.0.0.1:${URI(System.getProperty(NetworkModule.API_URL_PROPERTY)).port}")
        System.setProperty("algolia.appId", "TESTAPP")
        System.setProperty("algolia.apiKey", "test-key")
        val app = RuntimeEnvironment.getApplication()
        // The device is online and has a browser, where the sign-in page opens.
        goOnline()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } })
        // An off-screen tab's loading spinner runs forever: frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        val navController = activity.requireMainNavController()
        awaitIdling("the main tabs") { navController.currentDestination?.takeIf { it.id == R.id.mainFragment } }

        navController.navigate(R.id.profile_nav_graph)
        awaitIdling("the log in button") { activity.findViewById<View>(R.id.bt_log_in)?.takeIf { it.isShown } }.performClick()
        val browser = awaitIdling("the sign-in page") { shadowOf(app).nextStartedActivity }
        // The browser opens the hosted page, which sends it back to the app's callback address.
        val page = browser.getParcelableExtra<Uri>(AuthenticationActivity.EXTRA_AUTHORIZE_URI).toString()
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(page).build()).execute().use { it.header("Location")!! }
        WebAuthProvider.resume(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        // The screen scrolls to the top on sign-in, but the signed-in rows are diffed on another thread while the test
        // moves the clock: when they land after that scroll, the list keeps its place below the header, and the user scrolls up.
        awaitIdling("the signed-in profile") {
            activity.findViewById<RecyclerView>(R.id.rv_menu)?.scrollToPosition(0)
            activity.findViewById<TextView>(R.id.tv_username)?.takeIf { it.text == "Mei Lin" }
        }

        navController.popBackStack(R.id.mainFragment, false)
        val tab = awaitIdling("the My Feed tab") { find(activity.window.decorView) { it is TextView && it.text == "My Feed" } }
        (tab.parent as View).performClick()
        awaitIdling("the followed category's story") { visibleTexts(activity.window.decorView).takeIf { "港口灯光" in it } }
        assertFalse("夜市开张" in visibleTexts(activity.window.decorView))
    }

    private fun find(view: View, test: (View) -> Boolean): View? =
        if (test(view)) view
        else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), test) } }
}
