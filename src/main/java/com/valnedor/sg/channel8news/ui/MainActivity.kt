/*
 * Hosts the app's main navigation graph and a floating text-to-speech player, and connects many
 * view models, analytics tools and system services to them. onCreate builds the binding by hand
 * from the inflated layout, installs edge-to-edge inset handling that depends on the current
 * destination, optionally starts New Relic, and then calls registerObserver to attach every flow
 * and LiveData observer. Incoming intents with data are routed once, and only after the lifecycle
 * reaches STARTED, both from onCreate and from onNewIntent. The player view is shared state: its
 * callbacks feed the main and podcast view models and the analytics trackers, showTtsArticleTitle
 * turns it into an error display, and updatePlayerListener reloads it for a single article. A
 * local share receiver is registered in onResume and removed in onDestroy, and the saved language
 * is forced onto every configuration through attachBaseContext and applyOverrideConfiguration.
 */
package com.valnedor.sg.channel8news.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification
import com.valnedor.sg.channel8news.NavGraphDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleShareEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.DefaultMixpanelEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.LoginSuccessEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.SuperPropertyEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.TTSEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.VideoShareEvent
import com.valnedor.sg.channel8news.auth.AuthViewModel
import com.valnedor.sg.channel8news.content.model.AuthState
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.analytics.BeyondWordsPlayerEvent
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository
import com.valnedor.sg.channel8news.security.NativeConstant
import com.valnedor.sg.channel8news.texttospeech.model.TextToSpeech
import com.valnedor.sg.channel8news.texttospeech.view.TTSBeyondWordsPlayerView
import com.valnedor.sg.channel8news.texttospeech.view.TTSPlayerMode
import com.valnedor.sg.channel8news.ui.article.ArticleViewModel
import com.valnedor.sg.channel8news.ui.authentication.AuthenticationViewModel
import com.valnedor.sg.channel8news.ui.main.MainFragment
import com.valnedor.sg.channel8news.ui.main.MainViewModel
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationViewModel
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastViewModel
import com.valnedor.sg.channel8news.ui.notification.NotificationViewModel
import com.valnedor.sg.channel8news.ui.viewMode.ThemeModeViewModel
import com.valnedor.sg.channel8news.utils.BLUE_THEME_WINDOW_BACKGROUND_DARK
import com.valnedor.sg.channel8news.utils.DEFAULT_DARKER_THEME_WINDOW_BACKGROUND
import com.valnedor.sg.channel8news.utils.DEFAULT_DARK_THEME_WINDOW_BACKGROUND
import com.valnedor.sg.channel8news.utils.DEFAULT_LIGHT_THEME_WINDOW_BACKGROUND
import com.valnedor.sg.channel8news.utils.DEFAULT_MAIN_BOTTOM_BAR_BG
import com.valnedor.sg.channel8news.utils.DEFAULT_PINK_THEME_WINDOW_BACKGROUND
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.NetworkMonitor
import com.valnedor.sg.channel8news.utils.SO_YOUNG_THEME
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.TRANSPARENT_THEME
import com.valnedor.sg.channel8news.utils.applyEdgeToEdgeInsets
import com.valnedor.sg.channel8news.utils.enableEdgeToEdgeCompat
import com.valnedor.sg.channel8news.utils.getAnalyticsSiteName
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.hideKeyboard
import com.valnedor.sg.channel8news.utils.isAndroidApi33OrAbove
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.isTablet
import com.valnedor.sg.channel8news.utils.openAppNotificationSettings
import com.valnedor.sg.channel8news.utils.setAppTheme
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.withAppLocale
import com.valnedor.sg.channel8news.utils.wordCount
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import io.beyondwords.player.PlayerSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ActivityMainBinding
import unnamed.AppStartTracker
import unnamed.FastActionEvent
import unnamed.MixpanelAudioSetting

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Built by hand in onCreate from four required views rather than by inflating the binding
     * class; it stays uninitialized until then, which handleInAppArticleLink checks before
     * touching any view.
     */
    lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var mixpanelAPI: MixpanelAPI

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var sdkConfigRepository: SdkConfigRepository

    /**
     * Handed to the player view in registerObserver; its onClose resets the podcast and main TTS
     * state and reports a close event to both analytics paths.
     */
    interface PlayerCloseListener {
        fun onClose()
    }

    companion object {
        /** Shows [message] in the listen player in place of its title, as its own errors are. */
        fun showErrorMessage(activity: MainActivity, message: String) = activity.showTtsArticleTitle(message)
    }

    val mainViewModel by viewModels<MainViewModel>()
    private val notificationViewModel by viewModels<NotificationViewModel>()
    private val themeViewModel by viewModels<ThemeViewModel>()
    val themeModeViewModel by viewModels<ThemeModeViewModel>()
    private val articleViewModel by viewModels<ArticleViewModel>()
    private val authOktaViewModel by viewModels<AuthViewModel>()
    private val authenticationViewModel by viewModels<AuthenticationViewModel>()
    private val podcastViewModel by viewModels<PodcastViewModel>()

    val navigationViewModel by viewModels<NavigationViewModel>()
    private val mixPanelViewModel by viewModels<MixPanelViewModel>()

    /**
     * Reapplied through setAppTheme on every onResume, together with currentBottomNavColor, so
     * whatever values these hold when the activity resumes are what the window shows.
     */
    var currentStatusBarState = StatusBarState.WHITE
    var currentBottomNavColor = DEFAULT_MAIN_BOTTOM_BAR_BG
    /**
     * Guards registration because onResume runs many times while onDestroy runs once; it keeps
     * register and unregister calls paired.
     */
    private var isSharedReceiverRegistered = false
    /**
     * Not saved in the instance state, so it starts again at zero whenever the activity is
     * recreated.
     */
    private var loginArticleCount = 0

    // True while the current destination (main or fast screen) handles the bottom insets itself.
    private var currentDestinationHandlesBottomInsets = false

    /**
     * Read through a lambda by the inset handler installed in onCreate, so each inset pass uses
     * the current value rather than the one at install time.
     */
    var overlapsStatusBar = false

    // Set by notifyExitFullscreen(); the next onConfigurationChanged consumes it.
    private var suppressNextConfigChange = false

    /**
     * Returns null if the container holds no NavHostFragment, for example if the layout changes
     * the fragment class.
     */
    private fun findMainNavHostFragment(): NavHostFragment? {
        return supportFragmentManager.findFragmentById(binding.mainNavHostFragment.id) as? NavHostFragment
    }

    /**
     * Throws IllegalStateException through error() instead of returning null, so callers only use
     * it once the layout is set.
     */
    fun requireMainNavController(): NavController = findMainNavHostFragment()?.navController
        ?: error("Main NavHostFragment is missing from MainActivity")

    /**
     * Prefers the nav host's primary navigation fragment and falls back to the first MainFragment
     * among its children; null when neither exists or the nav host is missing.
     */
    private fun getCurrentMainFragment(): MainFragment? {
        val navHostFragment = findMainNavHostFragment() ?: return null
        return navHostFragment.childFragmentManager.primaryNavigationFragment as? MainFragment
            ?: navHostFragment.childFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()
    }

    /**
     * Registered as a field initializer so it exists before the activity is STARTED, as the
     * Activity Result API requires; a denial changes nothing.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                notificationViewModel.syncPermissionGranted(true)
            }
        }

    /**
     * Turns share broadcasts into analytics events; a broadcast without extras is ignored.
     */
    private val sharedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras ?: return
            val contentType = extras.getString("EXTRA_CONTENT_TYPE")
            val platform = extras.getString("target_platform_key") ?: ""
            // Video and article shares become Mixpanel events; every other content type yields
            // null here and can still match the fast_share branch below.
            val event: DefaultMixpanelEvent? = when {
                contentType == "shorts_share" -> {
                    val shortsId = extras.getString("EXTRA_VIDEO_ID")
                    val videoType = extras.getString("EXTRA_VIDEO_TYPE")
                    val sectionTitle = extras.getString("EXTRA_SECTION_TITLE")
                    VideoShareEvent(
                        shareTo = platform,
                        videoId = shortsId,
                        sectionTitle = sectionTitle,
                        videoType = videoType
                    )
                }
                contentType == "article_share" -> {
                    // Article shares replace missing extras with empty strings or an empty author
                    // list, while video shares pass missing extras on as null.
                    val articleId = extras.getString("EXTRA_ARTICLE_ID") ?: ""
                    val url = extras.getString("EXTRA_URL") ?: ""
                    val sectionTitle = extras.getString("EXTRA_SECTION_TITLE") ?: ""
                    val author = extras.getStringArrayList("EXTRA_AUTHOR")?.toList() ?: emptyList()

                    ArticleShareEvent(
                        shareTo = platform,
                        articleUrl = url,
                        articleId = articleId,
                        authorName = author,
                        sectionTitle = sectionTitle
                    )
                }
                else -> null
            }
            if (event != null) {
                mixPanelViewModel.trackMixPanelEvents(event)
            }

            // Fast shares go to analyticsManager, not Mixpanel; with platform "whatsapp" and no
            // screen mode extra the action name is "fast article_share|whatsapp_click - " followed
            // by "light".getAnalyticsSiteName().
            if (contentType == "fast_share") {
                val screenMode = extras.getString("EXTRA_SCREEN_MODE") ?: "light"
                analyticsManager.trackAction(
                    "fast article_share|${platform}_click - ${screenMode.getAnalyticsSiteName()}",
                    FastActionEvent()
                )
            }
        }
    }

    /**
     * Values are discarded; repeatOnLifecycle keeps networkMonitor.observe collected only while
     * the activity is at least STARTED, cancelling it on stop and starting a new collection on the
     * next start.
     */
    private fun observeNetworkStatus() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                networkMonitor.observe(this@MainActivity).collect { }
            }
        }
    }

    /**
     * doOnPreDraw runs its action once, just before the first frame of the decor view is drawn, so
     * the cold start runnable sees the moment the UI first appears.
     */
    private fun initNewRelicColdStartTracking() {
        val rootView = window.decorView
        rootView.doOnPreDraw {
            ColdStartTrackingRunnable(it).run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up for edge-to-edge before any
        // fragment is created or restored.
        enableEdgeToEdgeCompat()
        super.onCreate(savedInstanceState)

        // Only a fresh launch clears the stored Mixpanel values; a recreation after rotation or
        // process restore keeps them.
        if (savedInstanceState == null) {
            SharedPreferenceUtils.clearMixPanelPrefValues()
        }

        // Tablets follow the sensor and user settings, phones are locked to portrait.
        requestedOrientation = if (isTablet()) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // withStarted delays routing until the activity is STARTED, so navigation does not happen
        // during creation; the coroutine is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            lifecycle.withStarted { handleExternalTrigger(intent) }
        }

        val inflater = layoutInflater
        // Inflated without a parent and later cast to ConstraintLayout, so a different root type
        // in the layout throws ClassCastException.
        val root: View = inflater.inflate(R.layout.activity_main, null, false)
        val bottomView = root.findViewById<View>(R.id.bottomView)

        // Each required view is checked in turn, and a missing one throws NullPointerException
        // naming its resource id, before the binding or setContentView is reached.
        if (bottomView != null) {
            val navHostFragmentContainer = root.findViewById<FragmentContainerView>(R.id.main_nav_host_fragment)

            if (navHostFragmentContainer != null) {
                val ttsPlayerView = root.findViewById<TTSBeyondWordsPlayerView>(R.id.tts_player_view)
                if (ttsPlayerView != null) {
                    val resolvedRoot = root as ConstraintLayout
                    this.binding = ActivityMainBinding(resolvedRoot, bottomView, navHostFragmentContainer, ttsPlayerView)

                    setContentView(binding.root)
                    // The main and fast screens handle their own bottom insets; requestApplyInsets
                    // re-dispatches insets so the handler below re-reads the flag for the new
                    // destination.
                    requireMainNavController().addOnDestinationChangedListener { _, destination, _ ->
                        currentDestinationHandlesBottomInsets =
                            destination.id == R.id.mainFragment || destination.id == R.id.fastFragment
                        ViewCompat.requestApplyInsets(binding.root)
                    }

                    // Edge-to-edge inset handling
                    binding.root.applyEdgeToEdgeInsets(
                        { overlapsStatusBar },
                        { currentDestinationHandlesBottomInsets }
                    )
                } else {
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tts_player_view))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.main_nav_host_fragment))
            }
        } else {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bottomView))
        }

        // New Relic and cold start tracking only run when the NEWRELIC SDK config is enabled.
        if (isSDKConfigEnabled(applicationContext, SDKConfigType.NEWRELIC)) {
            NewRelic.withApplicationToken(
                NativeConstant.NEWRELIC_APP_TOKEN
            )
                .withLaunchActivityName(MainActivity::class.java.name)
                .start(this.application)
            initNewRelicColdStartTracking()
        }

        // Handled-exception reporting is switched independently by its own config, on or off on
        // every creation.
        if (isSDKConfigEnabled(applicationContext, SDKConfigType.NEWRELIC_LOGGING)) {
            NewRelic.enableFeature(FeatureFlag.HandledExceptions)
        } else {
            NewRelic.disableFeature(FeatureFlag.HandledExceptions)
        }

        // Needs the binding, so it must stay after setContentView.
        registerObserver()

        notificationViewModel.initialiseAirshipTags()
        lifecycleScope.launch {
            // Collected in lifecycleScope without repeatOnLifecycle, so deep links are handled
            // from creation until destruction, not only while STARTED.
            mainViewModel.deepLink.collect(MainNavigationCollector(this@MainActivity))
        }
        // Runs in its own coroutine so the age check does not hold up the collectors launched
        // around it.
        lifecycleScope.launch { mainViewModel.verifyAge() }
        // A blocked age check leaves only the age gate, whose exit button closes the app.
        lifecycleScope.launch {
            // Results other than Blocked leave navigation as it is.
            mainViewModel.ageRestrictedFlow.collect { result ->
                if (result is AgeSignalVerification.Blocked) {
                    requireMainNavController().navigate(NavGraphDirections.openAgeRestrictedFragment())
                }
            }
        }

        // Called with the default argument, so on first launch it either records an existing grant
        // or asks; it never opens settings from here.
        requestNotificationGrantPermission()

        setTtsPlayerViewPosition()

        observeNetworkStatus()
    }

    override fun onResume() {
        super.onResume()
        registerShareReceiver()
        if (isSDKConfigEnabled(applicationContext, SDKConfigType.NEWRELIC)) {
            // Reports a pending hot start as a New Relic breadcrumb, then resets the tracker.
            window.decorView.post {
                // Synchronized on AppStartTracker.Instance because its fields are shared and reset
                // together here.
                synchronized(AppStartTracker.Instance) {
                    // Nothing is reported unless the app came to the foreground and a start time
                    // was recorded; zero means no start is pending.
                    if (!AppStartTracker.isForeground || AppStartTracker.startTimeMs == 0L) {
                        return@post
                    }
                    // Measured only once per pending start; with a start at 10_000 ms of elapsed
                    // realtime and this post running at 10_450 ms, the duration is 450 ms.
                    if (AppStartTracker.resumeTimeMs == 0L) {
                        AppStartTracker.resumeTimeMs = SystemClock.elapsedRealtime() - AppStartTracker.startTimeMs
                    }
                    val duration = AppStartTracker.resumeTimeMs
                    if (duration > 0L) {
                        val recorded = NewRelic.recordBreadcrumb(
                            "AppHotStart",
                            mapOf(
                                "launchType" to "hot",
                                "screenName" to "MainActivity",
                                "durationMs" to duration,
                                "isActualColdStart" to false
                            )
                        )
                        // If the breadcrumb is not recorded, the tracker keeps its values, so the
                        // next resume tries again with the same duration.
                        if (recorded) {
                            AppStartTracker.isForeground = false
                            AppStartTracker.startTimeMs = 0L
                            AppStartTracker.resumeTimeMs = 0L
                        }
                    } else {
                        // A duration of zero or less is dropped and the tracker reset without
                        // reporting.
                        AppStartTracker.isForeground = false
                        AppStartTracker.startTimeMs = 0L
                        AppStartTracker.resumeTimeMs = 0L
                    }
                }
            }
        }
        // Posted so the theme is applied after the work already queued on the decor view.
        window.decorView.post {
            setAppTheme(currentStatusBarState, currentBottomNavColor)
        }
    }

    /**
     * Only an intent with data is treated as an external trigger; any other intent marks the
     * launch as organic.
     */
    private fun handleExternalTrigger(intent: Intent?) {
        if (intent != null && intent.data != null) {
            if (intent.getBooleanExtra("deeplink_handled", false)) {
                return
            }
            // Marked here, so the intent that a recreated activity gets again is not routed twice.
            intent.putExtra("deeplink_handled", true)
            // The trigger action is stored before the intent is routed, so it is already set when
            // routing runs.
            intent.getStringExtra("trigger_action")?.let { permalink ->
                navigationViewModel.setTriggerAction(triggerAction = permalink)
            }
            lifecycleScope.launch {
                handleExternalTriggerIntent(intent)
            }
        } else {
            setAppLaunchEntrySource()
        }
    }

    /**
     * Returns false only when the binding is not built yet; otherwise returns true whether the
     * link was routed directly or handed to handleDeepLinkIntent.
     */
    suspend fun handleInAppArticleLink(url: String): Boolean {
        if (!::binding.isInitialized) return false
        val path = getPathFromUrl(url)
        // Waits for the first value of the path translation LiveData; a null response, a home
        // path, or a missing id or bundle all fall back to deep link handling.
        val response = mainViewModel.getPathTranslation(path).asFlow().first()
        val isArticleRouted = response?.takeIf { !it.isHomePath }?.entity?.let { entity ->
            val bundle = entity.bundle
            val id = entity.id
            if (id != null && bundle != null) routeInAppArticleLink(bundle, id, url) else false
        } ?: false

        if (!isArticleRouted) {
            mainViewModel.handleDeepLinkIntent(url)
        }
        return true
    }

    /**
     * Tries the current tab first when the main screen is showing, then opens a listing screen for
     * the bundle type; returns false for unknown types.
     */
    private fun routeInAppArticleLink(bundle: String, id: String, articleLink: String): Boolean {
        val navController = requireMainNavController()
        val screenMode = getScreenModeForInAppLink(articleLink)
        val handledByCurrentTab = if (navController.currentDestination?.id == R.id.mainFragment) {
            getCurrentMainFragment()?.routeInCurrentTabArticleLink(bundle, id, screenMode) == true
        } else {
            false
        }
        if (handledByCurrentTab) return true
        // runCatching turns any navigation exception into false, so the caller falls back to deep
        // link handling instead of crashing.
        return runCatching {
            when (bundle) {
                "category" -> {
                    val bundle = Bundle().apply {
                        putString("KEY_SCREEN_MODE", screenMode)
                        putString("KEY_ID", id)
                        // Only category listings get the router flag; topic listings get the
                        // screen mode and id only.
                        putBoolean("KEY_FROM_ROUTER_API", true)
                    }
                    navController.navigate(R.id.navigateCategoryListingFragment, bundle)
                    true
                }
                "topic" -> {
                    val bundle = Bundle().apply {
                        putString("KEY_SCREEN_MODE", screenMode)
                        putString("KEY_ID", id)
                    }
                    navController.navigate(R.id.navigateTopicListingFragment, bundle)
                    true
                }
                "source" -> {
                    // Source ids must be numeric: "42" opens the source listing for 42, while
                    // "abc" returns false.
                    id.toIntOrNull()?.let { categoryId ->
                        navController.navigate(NavGraphDirections.navigateSourceListingFragment(categoryId))
                        true
                    } ?: false
                }
                else -> false
            }
        }.getOrDefault(false)
    }

    /**
     * Checks are case-insensitive and the first match wins, so a link containing both "vibes" and
     * "so-young" gives "dark".
     */
    private fun getScreenModeForInAppLink(articleLink: String): String = when {
        articleLink.contains("vibes", ignoreCase = true) -> "dark"
        articleLink.contains("so-young", ignoreCase = true) ||
            articleLink.contains("soyoung", ignoreCase = true) -> "green"
        else -> "light"
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return the new one, including the deeplink_handled
        // mark added while routing it.
        setIntent(intent)
        lifecycleScope.launch {
            lifecycle.withStarted { handleExternalTrigger(intent) }
        }
    }

    /**
     * Attaches all UI observers; LiveData observers follow the activity lifecycle, while the
     * lifecycleScope collectors run until destruction.
     */
    private fun registerObserver() {
        // On close, the pending landing playlist launch is cancelled before the player state is
        // cleared and the close is reported.
        binding.ttsPlayerView.setPlayer(object : PlayerCloseListener {
            override fun onClose() {
                podcastViewModel.cancelPendingLandingTtsPlaylistLaunch()
                mainViewModel.onTtsPlayerClosed()
                podcastViewModel.onTtsPlayed("NA")
                podcastViewModel.updateTtsPlaylistPlaying(null)
                analyticsManager.trackTtsEvent(BeyondWordsPlayerEvent.CloseEvent)
                triggerMixpanelEvents(BeyondWordsPlayerEvent.CloseEvent)
            }
        })
        binding.ttsPlayerView.setBeyondWordsPlayerEventListener {
            handleBeyondWordsEvent(it)
        }
        binding.ttsPlayerView.setBeyondWordsPlayerErrorListener {
            showTtsArticleTitle(it)
        }
        // Each new article id counts once toward the review prompt.
        articleViewModel.getArticleIdLiveData().observe(this) {
            countLoginArticleForReview()
        }
        // Observe authentication state
        authenticationViewModel.authState.observe(this) { authState ->
            onAuthStateChanged(authState)
        }
        lifecycleScope.launch {
            mainViewModel.webAuthRequest.collect(WebAuthRequestCollector(this@MainActivity))
        }
        notificationViewModel.notifications.observe(this, EventObserver { token ->
            onPushTokenChanged(token)
        })

        lifecycleScope.launch {
            // collectLatest cancels any unfinished handling of an older theme when a new one
            // arrives.
            themeViewModel.appTheme.collectLatest(StatusBarStateHandler(this@MainActivity)::handle)
        }
        mainViewModel.isSecuredScreen().observe(this, EventObserver { isSecuredScreen ->
            securedScreen(isSecuredScreen)
        })
        lifecycleScope.launch {
            mainViewModel.textToSpeechFlow.collect(TtsSpeechCollector(this@MainActivity))
        }
        lifecycleScope.launch {
            mainViewModel.audioButtonClick.collect { }
        }
        // wasVisible is read before isPlayerVisible is updated; hiding releases the player, and
        // showing it again loads the playlist only if it was initialized but not loaded yet.
        mainViewModel.ttsPlayerVisibility.observe(this) { (isVisible, _) ->
            binding.ttsPlayerView.setVisibility(isVisible)
            binding.ttsPlayerView.apply {
                val wasVisible = isPlayerVisible
                isPlayerVisible = isVisible
                if (!isVisible) {
                    release()
                } else if (!wasVisible && isPlaylistInitialized && !isPlaylistLoaded) {
                    loadPlaylist()
                }
            }
        }
        mainViewModel.ttsPlaylistNavEnabled.observe(this) { isEnabled ->
            val nextButton = binding.ttsPlayerView.playerBinding.fullPlayer.nextButton
            nextButton.isEnabled = isEnabled
            // The next button is dimmed to 0.39 alpha while disabled and restored to full opacity
            // when enabled.
            nextButton.alpha = if (isEnabled) 1.0f else 0.39f
        }
        lifecycleScope.launch {
            mainViewModel.ttsPaused.collect(PausePlaybackCollector(this@MainActivity))
        }
        lifecycleScope.launch {
            mainViewModel.ttsEnd.collect(StopPlaybackCollector(this@MainActivity))
        }
        lifecycleScope.launch {
            podcastViewModel.fetchTtsPlaylistResultCombine.collect(TtsPlaylistCollector(this@MainActivity))
        }
        lifecycleScope.launch {
            podcastViewModel.podcastTtsPlaylistFlow.collectLatest(PodcastSelectionHandler(this@MainActivity)::handle)
            // Collecting a SharedFlow never returns normally.
            throw IllegalStateException("SharedFlow never completes, this call should never return.")
        }
        lifecycleScope.launch {
            // collectLatest abandons a launch still in progress when a newer start request
            // arrives.
            podcastViewModel.startPlaylistFlow.collectLatest(TtsPlaylistLaunchHandler(this@MainActivity)::handle)
            throw IllegalStateException("SharedFlow never completes, this call should never return.")
        }
        lifecycleScope.launch {
            themeViewModel.fullscreenFlow.collect(OverlapStatusBarCollector(this@MainActivity))
        }
        lifecycleScope.launch {
            themeModeViewModel.theme.collectLatest(ThemeChangeHandler(this@MainActivity)::handle)
        }
    }

    /**
     * Play reports the event id to the podcast view model, while pause, completion and end report
     * "NA"; every event, matched or not, is then passed to both analytics paths.
     */
    private fun handleBeyondWordsEvent(beyondWordsPlayerEvent: BeyondWordsPlayerEvent) {
        when (beyondWordsPlayerEvent) {
            is BeyondWordsPlayerEvent.PlayEvent -> {
                mainViewModel.onTtsPlayed()
                podcastViewModel.onTtsPlayed(beyondWordsPlayerEvent.id)
            }
            is BeyondWordsPlayerEvent.PauseEvent,
            is BeyondWordsPlayerEvent.CompletedEvent -> {
                podcastViewModel.onTtsPlayed("NA")
            }
            is BeyondWordsPlayerEvent.NavigationEvent -> {
                mainViewModel.navigateToPodcastPage(beyondWordsPlayerEvent.screenMode)
            }
            is BeyondWordsPlayerEvent.EndEvent -> {
                podcastViewModel.onTtsPlayed("NA")
            }
            else -> Unit
        }
        analyticsManager.trackTtsEvent(beyondWordsPlayerEvent)
        triggerMixpanelEvents(beyondWordsPlayerEvent)
    }

    private fun onPushTokenChanged(token: String) {
        notificationViewModel.enableAirshipPush(token)
    }

    /**
     * Puts the message where the title goes in both player layouts and hides the loading
     * indicator, play button and controls, leaving only the close buttons so the user can dismiss
     * it.
     */
    private fun showTtsArticleTitle(description: String) {
        podcastViewModel.onTtsPlayed("NA")
        binding.ttsPlayerView.apply {
            applyScreenMode(screenMode)
            playerBinding.apply {
                miniPlayer.titleText.text = description
                fullPlayer.titleText.text = description
                miniPlayer.loadingIndicator.setVisibility(false, false)
                miniPlayer.titleText.setVisibility(true)
                fullPlayer.loadingIndicator.setVisibility(false, false)
                fullPlayer.titleText.setVisibility(true)
                miniPlayer.playButton.setVisibility(false)
                miniPlayer.controls.setVisibility(false)
                fullPlayer.playButton.setVisibility(false)
                fullPlayer.controls.setVisibility(false)
                fullPlayer.closeButton.setVisibility(true)
                miniPlayer.closeButton.setVisibility(true)
            }
        }
    }

    /**
     * The count only grows while authenticated, and the dialog is requested on any article load
     * where the count equals 6.
     */
    private fun countLoginArticleForReview() {
        if (authenticationViewModel.authState.value is AuthenticatedState) loginArticleCount++
        if (loginArticleCount == 6) showReviewDialog()
    }

    /**
     * A subscription fetch after authentication is skipped unless isProcessingNotificationLink is
     * exactly false, so a null value also skips it; the Algolia token is updated on every state
     * change, logout included.
     */
    private fun onAuthStateChanged(state: AuthState) {
        if (state is AuthenticatedState) {
            hideKeyboard()
            if (mainViewModel.isProcessingNotificationLink.value == false)
                mainViewModel.fetchSubscriptionData()
        }
        analyticsManager.updateAlgoliaToken()
    }

    /**
     * FLAG_SECURE blocks screenshots and shows the window as blank on non-secure displays;
     * clearing it restores normal capture.
     */
    private fun securedScreen(isSecured: Boolean) {
        if (isSecured) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * LocalBroadcastManager only delivers in-process broadcasts, and the action string must match
     * the one the sender uses.
     */
    private fun registerShareReceiver() {
        if (!isSharedReceiverRegistered) {
            val filter = IntentFilter("com.valnedor.sg.channel8news.SharedReceiver.action_platform")
            LocalBroadcastManager.getInstance(this).registerReceiver(sharedReceiver, filter)
            isSharedReceiverRegistered = true
        }
    }

    private fun unregisterShareReceiver() {
        if (isSharedReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(sharedReceiver)
            isSharedReceiverRegistered = false
        }
    }

    /**
     * Does nothing below API 33. With the permission granted it syncs the grant; with no rationale
     * needed it asks directly; only when a rationale is needed and isActionClicked is non-zero
     * does it open the app notification settings.
     */
    private fun requestNotificationGrantPermission(isActionClicked: Int = 0) {
        if (isAndroidApi33OrAbove()) {
            // Check if permission is already granted
            when { ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    notificationViewModel.syncPermissionGranted(true)
                }
                // Request the permission directly when no rationale is needed
                !shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                ) -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                // Open the app notification settings
                isActionClicked != 0 -> {
                    openAppNotificationSettings()
                }
            }
        }
    }

    fun notifyEnterFullscreen() {
        mainViewModel.onEnterFullscreen()
    }

    /**
     * The flag lets the configuration change that follows leaving fullscreen pass without
     * reapplying day/night.
     */
    fun notifyExitFullscreen() {
        mainViewModel.onExitFullscreen()
        suppressNextConfigChange = true
    }

    /**
     * On phones, day/night is skipped while an embed is fullscreen and for the single change right
     * after exit, which clears the flag; tablets always reapply it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isTablet() && (mainViewModel.isEmbedFullscreen.value || suppressNextConfigChange)) {
            if (suppressNextConfigChange) {
                suppressNextConfigChange = false
                return
            }
            return
        }
        delegate.applyDayNight()
        if (isTablet()) {
            binding.ttsPlayerView.playerBinding.container.post {
            }
        }
    }

    /**
     * Passes an empty Configuration through applyOverrideConfiguration so the saved app locale is
     * applied to this activity's resources.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        val config = Configuration()
        applyOverrideConfiguration(config)
    }

    /**
     * A null override stays null; any other is replaced by a copy carrying the saved locale.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        val updatedOverrideConfiguration = overrideConfiguration?.let { updateConfigurationIfSupported(it) }
        super.applyOverrideConfiguration(updatedOverrideConfiguration)
    }

    /**
     * WHITE and any state without its own branch use the light window background.
     */
    fun getColorFromStatusBarState(state: StatusBarState): Int {
        return when (state) {
            StatusBarState.TRANSPARENT -> getColorCompat(TRANSPARENT_THEME)
            StatusBarState.DARK -> getColorCompat(DEFAULT_DARK_THEME_WINDOW_BACKGROUND)
            StatusBarState.PINK -> getColorCompat(DEFAULT_PINK_THEME_WINDOW_BACKGROUND)
            StatusBarState.BLACK -> getColorCompat(DEFAULT_DARKER_THEME_WINDOW_BACKGROUND)
            StatusBarState.BLUE -> getColorCompat(BLUE_THEME_WINDOW_BACKGROUND_DARK)
            StatusBarState.GREEN -> getColorCompat(SO_YOUNG_THEME)
            else -> getColorCompat(DEFAULT_LIGHT_THEME_WINDOW_BACKGROUND)
        }
    }

    /**
     * Falls back to "zh_SG" when no language has been saved in DEP_PREF_APP.
     */
    fun updateConfigurationIfSupported(config: Configuration): Configuration {
        val savedLanguageCode = getSharedPreferences(
            "DEP_PREF_APP",
            Context.MODE_PRIVATE
        )
            ?.getString("PREF_LANGUAGE", "zh_SG")
        return config.withAppLocale(savedLanguageCode)
    }

    /**
     * The receiver and player are released before super.onDestroy, while the binding is still
     * usable.
     */
    override fun onDestroy() {
        unregisterShareReceiver()
        binding.ttsPlayerView.apply {
            playerView.release()
            cleanUp()
        }
        super.onDestroy()
    }

    // Adjusts the player's constraint biases for tablets and for a non-zero bottom system bar inset.
    private fun setTtsPlayerViewPosition() = with(binding.ttsPlayerView) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val layoutParams = view.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                val tablet = this@MainActivity.isTablet()
                // A phone with a non-zero bottom bar inset, such as 48 px of button navigation,
                // gets 0.85; a phone with no bottom inset and every tablet get 0.9, and tablets
                // also get a horizontal bias of 0.1.
                val verticalBias = if (!tablet && insets.bottom != 0) 0.85f else 0.9f
                val horizontalBias = if (tablet) 0.1f else layoutParams.horizontalBias
                // Only a changed bias triggers requestLayout, so repeated inset passes do not
                // cause endless layouts.
                if (layoutParams.verticalBias != verticalBias ||
                    (tablet && layoutParams.horizontalBias != horizontalBias)
                ) {
                    layoutParams.verticalBias = verticalBias
                    layoutParams.horizontalBias = horizontalBias
                    view.requestLayout()
                }
            }
            // Insets are returned unconsumed so child views still receive them.
            windowInsets
        }
    }

    /**
     * Gated by the IN_APP_RATING_LOGIN config; a failed request is ignored, and the Play review
     * flow decides whether any dialog is actually shown.
     */
    private fun showReviewDialog() {
        if (!sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.IN_APP_RATING_LOGIN)) return
        val manager = ReviewManagerFactory.create(applicationContext)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                manager.launchReviewFlow(this, reviewInfo)
            }
        }
    }

    fun openDefaultBrowser(url: String) {
        // Any exception from parsing or starting the view intent, such as no app to handle it, is
        // logged with MLog and not rethrown.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            MLog.e("IntentException")
        }
    }

    /**
     * A null result from the login call tracks nothing; the coroutine belongs to lifecycleScope
     * and stops if the activity is destroyed.
     */
    fun startWebAuthLogin(extraReferrerAnalytics: String, extraReferrerPageUrl: String) {
        lifecycleScope.launch {
            authOktaViewModel.webAuthManager.webAuthLoginAsync(
                this@MainActivity,
                extraReferrerAnalytics,
                extraReferrerPageUrl
            )?.let { trackLoginSuccess(it) }
        }
    }

    fun startWebAuthLogout() {
        lifecycleScope.launch {
            authOktaViewModel.webAuthManager.webLogoutAsync(this@MainActivity)
        }
    }

    /**
     * Defaults to ORGANIC_LAUNCH, which handleExternalTrigger uses for intents without data.
     */
    fun setAppLaunchEntrySource(source: MixPanelKeys.EntrySource = MixPanelKeys.EntrySource.ORGANIC_LAUNCH) =
        navigationViewModel.setAppEntrySource(source)

    /**
     * The profile id is used as both the unique user id and the SSO id; the super properties are
     * registered before the login event is tracked.
     */
    private fun trackLoginSuccess(profile: Profile) {
        mixPanelViewModel.apply {
            recallAliasIdentity()
            val superProperty = SuperPropertyEvent(
                superPropertyMap = mapOf(
                    "unique_userid" to profile.id,
                    "sso_id" to profile.id,
                    "logged_in" to true
                )
            )
            registerSuperProperty(superProperty)
            // The login date is the time of this login, in the events' own date format.
            trackMixPanelEvents(
                LoginSuccessEvent(
                    loginType = profile.identityProvider,
                    uniqueUserId = profile.id,
                    ssoId = profile.id,
                    loggedIn = true,
                    lastLoginDate = superProperty.currentDateTimeString
                )
            )
        }
    }

    // MixPanel TTS event name for this player event, null for events that are not tracked.
    private fun BeyondWordsPlayerEvent.mixPanelAudioEventName(): String? = when (this) {
        is BeyondWordsPlayerEvent.PlayEvent -> "tts_play"
        is BeyondWordsPlayerEvent.CompletedEvent -> "tts_completed"
        is BeyondWordsPlayerEvent.CloseEvent -> "tts_exit"
        else -> null
    }

    /**
     * Sends a Mixpanel TTS event only when the player has audio settings and the event maps to a
     * name; a null title counts as 0 words and a null duration as 0.
     */
    private fun triggerMixpanelEvents(beyondWordsPlayerEvent: BeyondWordsPlayerEvent) {
        when (val audio = binding.ttsPlayerView.mixpanelAudioSetting) {
            null -> Unit
            else -> {
                val event = beyondWordsPlayerEvent.mixPanelAudioEventName()
                if (event != null) {
                    val title = audio.title
                    val duration = audio.duration
                    mixPanelViewModel.trackMixPanelEvents(
                        TTSEvent(
                            event,
                            audio.articleId,
                            title?.wordCount() ?: 0,
                            audio.category,
                            audio.authors,
                            duration?.toLong() ?: 0L
                        )
                    )
                }
            }
        }
    }

    /**
     * Resets the player, leaving playlist mode if needed, and loads one article's audio in SINGLE
     * mode.
     */
    fun updatePlayerListener(textToSpeech: TextToSpeech) {
        with(binding.ttsPlayerView) {
            release()
            sourceType = "Article"
            // Playlist teardown runs only when a playlist was initialized; exceptions during it
            // are ignored, so the switch to the article still goes ahead.
            if (playerMode == TTSPlayerMode.PLAYLIST && isPlaylistInitialized) {
                try {
                    playerView.release()
                    resetPlaylistState()
                    isPlaylistInitialized = false
                    isPlaylistLoaded = false
                    isPlaylistPlaying = false
                    playlistCurrentTime = 0.0f
                    playlistDuration = 0.0f
                } catch (e: Exception) {
                }
            }
            // Set before loading so analytics for the new article's events read this article's
            // data rather than the previous audio's.
            mixpanelAudioSetting = MixpanelAudioSetting(
                id = textToSpeech.audioId,
                title = textToSpeech.audioTitle,
                duration = textToSpeech.audioDuration,
                publishedAt = textToSpeech.audioPublishedDate,
                screenMode = textToSpeech.screenMode,
                articleId = textToSpeech.articleId,
                sectionTitle = textToSpeech.fontVariant
            )
            // Arguments are positional: the audio id is third and the audio title last.
            val settings = PlayerSettings(
                null, 36754, textToSpeech.audioId, null, null, null, null, null, null,
                null, null, null, null, null, false, null, textToSpeech.audioTitle
            )
            fontVariant = textToSpeech.fontVariant
            articleId = textToSpeech.articleId

            // The player is prepared before the settings are loaded into playerView.
            preparePlayer()

            playerView.load(settings)

            // Falls back to "NA" when the article has no audio id.
            currentAudioId = textToSpeech.audioId ?: "NA"

            applySettings(settings)

            applyScreenMode(textToSpeech.screenMode)

            switchMode(TTSPlayerMode.SINGLE)
        }
    }
}
