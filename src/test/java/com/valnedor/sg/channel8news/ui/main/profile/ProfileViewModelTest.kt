/*
 * Builds a real ProfileViewModel from the application's Hilt graph and checks the profile menu it
 * publishes. Each test takes the singleton component from the Robolectric application, wraps a
 * freshly set-up ComponentActivity in an activity-retained and an activity component, and gets the
 * view model from a HiltViewModelFactory. Because the view model shares the application's
 * singleton repositories, a test can seed one, such as the text size, before creating the view
 * model. LiveData values are read by observing them forever and then draining the main looper, so
 * transformations run and post their values before the test asserts.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.ActivityComponentImpl
import com.valnedor.sg.channel8news.ActivityRetainedComponentImpl
import com.valnedor.sg.channel8news.MainApp
import com.valnedor.sg.channel8news.MainAppSingletonComponent
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ProfileMenuToggle
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.model.UnauthenticatedState
import com.valnedor.sg.channel8news.content.model.enumclass.ProfileMenuType.*
import com.valnedor.sg.channel8news.content.network.response.MeRewardsUserData
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.profile.adapter.getLocalizedTitle
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The cast requires the running application to be MainApp; the same singleton component also
     * feeds the view model, so repositories fetched from it here are the ones the view model
     * reads.
     */
    private val component = (app as MainApp).generatedComponent() as MainAppSingletonComponent

    /**
     * Lands the Airship singleton after each test, so the next test's application starts without
     * this one's Airship instance.
     */
    @After
    fun land() = UAirship.land()

    private fun profileViewModel(): ProfileViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Builds the component chain by hand: an activity-retained component over the singleton
        // one, then an activity component bound to the new activity, whose view-model keys and
        // builder the Hilt factory needs.
        val activityComponent = ActivityRetainedComponentImpl(component).activityComponentBuilder()
            .activity(activity).build() as ActivityComponentImpl
        // The delegate factory overrides nothing, so it can only serve classes that are not in
        // viewModelKeys; ProfileViewModel is expected to be created through the Hilt keys instead.
        val factory = HiltViewModelFactory(
            activityComponent.viewModelKeys,
            object : ViewModelProvider.Factory {},
            activityComponent.viewModelComponentBuilder,
        )
        return ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[ProfileViewModel::class.java]
    }

    /**
     * An active observer makes the LiveData and any sources behind it compute. Idling the main
     * looper delivers posted values, and the !! fails the test if nothing was published.
     */
    private fun <T> LiveData<T>.latest(): T {
        observeForever {}
        ShadowLooper.idleMainLooper()
        return value!!
    }

    @Test
    fun signedOutUserSeesTheSettingsTermsAndAboutRows() {
        // Set before the view model exists, so the combined menu data carries LARGE from the
        // shared repository.
        component.textSizeRepositoryProvider.get().setTextSize(TextSize.LARGE)
        val viewModel = profileViewModel()
        // With no stored sign-in, the token check is expected to leave authState at
        // UnauthenticatedState.
        runBlocking { component.authenticationRepositoryProvider.get().checkAndRefreshAccessToken(app) }
        assertEquals(UnauthenticatedState, viewModel.authState.latest())

        viewModel.loadProfileMenu()
        // The combined value is a triple: the (Profile, menu groups) pair, the text size and a
        // third part that these tests ignore.
        val (menu, textSize, _) = viewModel.menuGroupListLiveDataCombine.latest()

        assertFalse(menu.first.isLoggedIn)
        assertEquals(TextSize.LARGE, textSize)
        assertEquals(
            listOf(
                listOf(FONT_VARIANT, APP_FONT, NOTIFICATIONS, VIEW_MODE),
                listOf(TERMS_OF_USE, PRIVACY_POLICY),
                listOf(ABOUT, VIBES_PROFILE, OUR_TALENT, CONTACT_US)
            ),
            menu.second.map { group -> group.list.map { it.id } }
        )
        val rows = menu.second.flatMap { it.list }
        // No SDK config is stored yet, so the language toggle counts as enabled and its row shows.
        assertTrue(rows.first { it.id == FONT_VARIANT }.isVisible)
        // The APP_FONT row's sub-label is the chosen text size's label, here LARGE.label.
        assertEquals(TextSize.LARGE.label, rows.first { it.id == APP_FONT }.subLabel)
        // The cast fails unless the notifications row is built as a toggle.
        assertTrue((rows.first { it.id == NOTIFICATIONS } as ProfileMenuToggle).isChecked)
    }

    @Test
    fun meRewardsCountsFillTheirGroupInPlaceAndTheirTitles() {
        val viewModel = profileViewModel()
        viewModel.loadLoggedInProfileMenu(Profile(isLoggedIn = true, name = "读者"))
        val before = viewModel.menuGroupListLiveDataCombine.latest().first.second

        // The counts 12.5, 3 and 2 should reach the three reward rows' titles, in that order.
        viewModel.updateMeRewardsMenuGroup(MeRewardsUserData(cashbackEarned = 12.5, couponCount = 3, surveyCount = 2))
        val after = viewModel.menuGroupListLiveDataCombine.latest().first.second

        // The group ids before and after are equal, so updating the counts keeps every group in
        // its place.
        assertEquals(before.map { it.id }, after.map { it.id })
        val titles = after.first { it.id == ProfileViewModel.MENU_GROUP_ME_REWARDS }.list
            .map { it.getLocalizedTitle(app.resources).toString() }
        assertEquals(
            listOf(
                app.getString(R.string.action_me_rewards, 12.5),
                app.getString(R.string.action_coupon, 3),
                app.getString(R.string.action_survey, 2)
            ),
            titles
        )
        // 12.5 is shown with two decimals as 12.50.
        assertTrue(titles[0].contains("12.50"))
    }
}
