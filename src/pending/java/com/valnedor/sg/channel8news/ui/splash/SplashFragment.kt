package com.valnedor.sg.channel8news.ui.splash

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.gson.Gson
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.LaunchEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.AppVersion
import com.valnedor.sg.channel8news.content.model.AuthState
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import com.valnedor.sg.channel8news.content.model.PreBidData
import com.valnedor.sg.channel8news.content.model.RefreshAuthState
import com.valnedor.sg.channel8news.content.model.Status
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.utils.SPLASH_TIMEOUT
import com.valnedor.sg.channel8news.utils.createDialog
import com.valnedor.sg.channel8news.utils.isGmsAvailable
import com.valnedor.sg.channel8news.utils.logException
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import dagger.hilt.android.AndroidEntryPoint
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.api.data.InitializationStatus
import unnamed.FrameLayoutHolder

@AndroidEntryPoint
class SplashFragment :
    Hilt_SplashFragment<FrameLayoutHolder>(R.layout.fm_splash) {

    override val pageType: String = MixPanelKeys.PageType.HOME_PAGE.type

    private var isForceUpgradeEnabled = false

    private var onVersionCheckComplete: ((Boolean) -> Unit)? = null

    private val appInfoObserver = Observer<Resource<AppVersion>> { onAppInfoChanged(it) }

    private fun onAppInfoChanged(appInfoResource: Resource<AppVersion>) {
        when (appInfoResource) {
            is Resource.Success -> {
                navigationViewModel.setPageLaunchType(MixPanelKeys.LaunchType.FORCE_UPDATE)
                appInfoResource.availableData?.let {
                    it.appInfo?.let { appInfo ->
                        try {
                            // A version string that is not a whole number, such as "2.3.5", makes
                            // toInt() throw and counts as no forced update.
                            val version = appInfo.version
                            // Server versions above 235 require an update
                            if (!version.isNullOrEmpty() && version.toInt() > 235) {
                                isForceUpgradeEnabled = true
                                requireContext().createDialog(
                                    title = getString(R.string.app_update),
                                    message = appInfo.message.orEmpty(),
                                    positiveText = R.string.update_text,
                                    onPositiveClick = ::onUpdateDialogClicked
                                ).setCancelable(false)
                            } else {
                                isForceUpgradeEnabled = false
                                commenceFurtherNavigation()
                            }
                        } catch (e: NumberFormatException) {
                            isForceUpgradeEnabled = false
                            commenceFurtherNavigation()
                        }
                        // This runs once per Success that carries appInfo. A Success with null
                        // data or null appInfo neither navigates nor reports.
                        onVersionCheckComplete?.invoke(isForceUpgradeEnabled)
                    }
                }
            }

            else -> {
                // Every non-Success state skips the version check and goes on to navigation, so
                // the splash never waits on app info.
                isForceUpgradeEnabled = false
                commenceFurtherNavigation()
                onVersionCheckComplete?.invoke(isForceUpgradeEnabled)
            }
        }
    }

    private fun openMain() {
        safeNavigate(
            navController = NavHostFragment.findNavController(this),
            direction = SplashFragmentDirections.navigateMainFragment()
        )
    }

    // Navigates only when the current destination defines the action
    private fun safeNavigate(navController: NavController, direction: NavDirections) {
        // NavController.navigate throws IllegalArgumentException for an action the current
        // destination lacks. This guard makes repeat calls harmless once the splash has already
        // left.
        if (navController.currentDestination?.getAction(direction.actionId) != null) {
            navController.navigate(direction)
        }
    }

    private fun commenceFurtherNavigation() {
        // viewLifecycleOwner throws while the view is null, so this skips the wait when the view
        // is gone.
        if (view != null) {
            mainViewModel.awaitFetchResult(SPLASH_TIMEOUT)
                .observe(viewLifecycleOwner) { status ->
                    if (status == Status.SUCCESS || status == Status.TIMEOUT || status == Status.ERROR) {
                        openMain()
                        // Stop observing so a later appInfo emission does not run the version
                        // check again after leaving the splash.
                        mainViewModel.appInfo.removeObserver(appInfoObserver)
                    }
                }
        }
    }

    private fun onUpdateDialogClicked(dialog: DialogInterface, which: Int) {
        // If no store opens, the non-cancelable dialog stays up and the user cannot proceed.
        if (openPlayStore()) {
            dialog.dismiss()
        }
    }

    private fun onRootDialogDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The root dialog's only button backs out, because registerObserver set up no navigation.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun openPlayStore(): Boolean {

        val context = requireContext()
        val storeIntents = getStoreIntents(context)

        val isSuccessful = storeIntents.any { intent ->
            startActivitySafely(context, intent)
        }

        if (isSuccessful) {
            // Finish activity only if the Store intent opened successfully
            activity?.finish()
        } else {
            logException("SplashFragment: No activity can open update store intent")
        }
        return isSuccessful
    }

    private fun getStoreIntents(context: Context): List<Intent> {
        // Devices without Google Play services get the AppGallery link instead.
        return if (context.isGmsAvailable()) {
            listOf(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")),
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                )
            )
        } else {
            listOf(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://appgallery.huawei.com/#/app/APPGALLERY_APP_ID?appId=APPGALLERY_APP_ID&source=appshare&subsource=APPGALLERY_APP_ID")
                )
            )
        }
    }

    private fun startActivitySafely(context: Context, intent: Intent): Boolean {
        if (context !is Activity) {
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            logException("SplashFragment: No activity can open update store intent", e)
            false
        } catch (e: SecurityException) {
            logException("SplashFragment: Failed to open update store intent", e)
            false
        } catch (e: Exception) {
            logException("SplashFragment: Failed to open update store intent", e)
            false
        }
    }

    private fun onAuthStateChanged(authState: AuthState) {
        when (authState) {
            is AuthenticatedState -> {
                // apply() writes asynchronously, so a read right after may still come from the
                // in-memory value.
                val editor = authOktaViewModel.sharedPreferences.edit()
                editor.putBoolean("is_user_migrated", true)
                editor.apply()
            }

            is RefreshAuthState -> {
                // States other than these two are ignored here.
                authOktaViewModel.refreshToken()
            }

            else -> {}
        }
    }

    private fun onPreBidDataChanged(preBidData: PreBidData?) {
        // Null data skips all Prebid setup and leaves any saved "android_config" unchanged.
        preBidData?.let { prebidModel ->
            val prebidConigHostUrl = prebidModel.prebidHostURL

            val host = Host.CUSTOM

            host.setHostUrl(prebidModel.prebidHostURL)
            PrebidMobile.setPrebidServerAccountId(prebidModel.prebidAccountid)

            PrebidMobile.getPrebidServerHost().setHostUrl(host.toString())
            PrebidMobile.setDisableStatusCheck(true)
            PrebidMobile.setShareGeoLocation(true)

            // Initialize the current SDK
            PrebidMobile.initializeSdk(
                requireContext().applicationContext,
                prebidConigHostUrl
            ) { status: InitializationStatus ->
                when (status) {
                    // The callback only logs, so a failed init never blocks navigation.
                    InitializationStatus.SUCCEEDED -> MLog.d(
                        "Prebid",
                        "Prebid SDK initialized successfully!"
                    )

                    InitializationStatus.SERVER_STATUS_WARNING -> MLog.e(
                        "Prebid",
                        "Prebid Server status checking failed:" + status + "\n " + status.description
                    )

                    else -> MLog.e(
                        "Prebid",
                        "Prebid SDK initialization error: " + status + " \n " + status.description
                    )
                }
            }

            // Validate Google Mobile Ads SDK version
            val googleMobileAdsVersion = MobileAds.getVersion().toString()

            PrebidMobile.checkGoogleMobileAdsCompatibility(googleMobileAdsVersion)

            prebidModel._8World?.let { eightWorldAndroidModels ->
                eightWorldAndroidModels.eightWorldAndroidList?.let {
                    // The value is only overwritten when both _8World and its list are present.
                    // Readers must parse this Gson JSON shape.
                    val json = Gson().toJson(it)
                    SharedPreferenceUtils.saveString("android_config", json)
                }
            }

        }
    }

    private fun onForceUpdateChanged(isForceUpdate: Boolean) {

        // The launch event's page name follows the version-check outcome.
        val pageLName = if (isForceUpdate) {
            MixPanelKeys.PageType.FORCE_UPDATE.type
        } else {
            MixPanelKeys.PageType.HOME_PAGE.type
        }

        mixPanelViewModel.trackMixPanelEvents(
            LaunchEvent(
                "8world_launch", pageLName
            )
        )
    }



    /**
     * The fm_splash root must be a FrameLayout, or this cast throws ClassCastException.
     */
    override fun createViewBinding(view: View): FrameLayoutHolder = FrameLayoutHolder(view as FrameLayout)
    override fun initView() {
        mainViewModel.fetchMainData()
        mixPanelViewModel.forceFetchMixpanelConfig()

        // This is called through onVersionCheckComplete for every version-check outcome.
        onVersionCheckComplete = { onForceUpdateChanged(it) }
    }

    override fun registerObserver() {
        view?.let {
            // On a rooted device no observers are registered, so nothing navigates and only the
            // dialog is shown.
            if (CommonUtils.isRooted()) {
                onRootDetected()
                return
            }

            mainViewModel.appInfo.observe(viewLifecycleOwner, appInfoObserver)
            mainViewModel.mePreBid.observe(viewLifecycleOwner) { onPreBidDataChanged(it) }
            // Observed without handling the emitted values
            mainViewModel.catList.observe(viewLifecycleOwner) { }
            // A refresh is requested before authState is observed, and RefreshAuthState requests
            // another.
            authOktaViewModel.refreshToken()
            authOktaViewModel.authState.observe(
                viewLifecycleOwner
            ) { onAuthStateChanged(it) }
        }
    }

    private fun onRootDetected() {
        requireContext().createDialog(
            title = getString(R.string.root_detected_title),
            message = getString(R.string.root_detected_message),
            positiveText = R.string.ok_text,
            onPositiveClick = ::onRootDialogDismissed
        ).apply {
            setCancelable(false)
        }
    }
}
