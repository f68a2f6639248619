package com.valnedor.sg.channel8news.ui

import androidx.lifecycle.lifecycleScope
import com.fentario.OBSDK.Outbrain
import kotlinx.coroutines.launch
import com.valnedor.sg.channel8news.content.melsadex.MelsadexContent
import com.valnedor.sg.channel8news.utils.createErrorDialog
import com.valnedor.sg.channel8news.utils.showProgressDialogLight
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.NavGraphDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.auth.AuthViewModel
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.content.network.response.ArticleMetaDataResponse
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.article.ArticleNavigationDecision
import com.valnedor.sg.channel8news.ui.article.ArticleNavigationResolver
import com.valnedor.sg.channel8news.ui.article.ArticleViewModel
import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment
import com.valnedor.sg.channel8news.ui.astrology.AstrologyLandingFragment
import com.valnedor.sg.channel8news.ui.astrology.toAstrologyType
import com.valnedor.sg.channel8news.ui.authentication.AuthenticationViewModel
import com.valnedor.sg.channel8news.ui.bookmark.BookmarkViewModel
import com.valnedor.sg.channel8news.ui.fast.viewmodel.FastViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantViewModel
import com.valnedor.sg.channel8news.ui.main.MainViewModel
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingViewModel
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationViewModel
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastViewModel
import com.valnedor.sg.channel8news.ui.notification.NotificationViewModel
import com.valnedor.sg.channel8news.ui.spotlight.SpotlightManager
import com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingFragment
import com.valnedor.sg.channel8news.content.model.VidSection
import com.valnedor.sg.channel8news.utils.showProgressDialog
import java.util.Locale
import javax.inject.Inject

/**
 * Base of the app's fragments: inflates [layoutId], binds it through [createViewBinding], then runs
 * [initView] and [registerObserver] once the view exists.
 */
abstract class BaseFragment<T : ViewBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /** Injected by the fragment component (BaseFragment_MembersInjector) on attach. */
    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var spotLightManager: SpotlightManager

    /** Left from the dagger.android base for its screens' view models; Hilt does not set it. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // The activity's ViewModels, shared by every fragment of the activity.
    val mixPanelViewModel: MixPanelViewModel by ViewModelLazy(
        MixPanelViewModel::class, BaseFragmentMixPanelViewModelStoreProducer(this),
        BaseFragmentMixPanelViewModelFactoryProducer(this),
        BaseFragmentMixPanelViewModelExtrasProducer(null, this)
    )

    val authOktaViewModel: AuthViewModel by ViewModelLazy(
        AuthViewModel::class, BaseFragmentAuthViewModelStoreProducer(this),
        BaseFragmentAuthViewModelFactoryProducer(this),
        BaseFragmentAuthViewModelExtrasProducer(null, this)
    )

    val notificationViewModel: NotificationViewModel by ViewModelLazy(
        NotificationViewModel::class, BaseFragmentNotificationViewModelStoreProducer(this),
        BaseFragmentNotificationViewModelFactoryProducer(this),
        BaseFragmentNotificationViewModelExtrasProducer(null, this)
    )

    val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class, BaseFragmentMainViewModelStoreProducer(this),
        BaseFragmentMainViewModelFactoryProducer(this),
        BaseFragmentMainViewModelExtrasProducer(null, this)
    )

    val navigationViewModel: NavigationViewModel by ViewModelLazy(
        NavigationViewModel::class, BaseFragmentNavigationViewModelStoreProducer(this),
        BaseFragmentNavigationViewModelFactoryProducer(this), BaseFragmentNavigationViewModelExtrasProducer(null, this)
    )

    val themeViewModel: ThemeViewModel by ViewModelLazy(
        ThemeViewModel::class, BaseFragmentThemeViewModelStoreProducer(this),
        BaseFragmentThemeViewModelFactoryProducer(this),
        BaseFragmentThemeViewModelExtrasProducer(null, this)
    )

    val fontVariantViewModel: FontVariantViewModel by ViewModelLazy(
        FontVariantViewModel::class, BaseFragmentFontVariantViewModelStoreProducer(this),
        BaseFragmentFontVariantViewModelFactoryProducer(this),
        BaseFragmentFontVariantViewModelExtrasProducer(null, this)
    )

    val authenticationViewModel: AuthenticationViewModel by ViewModelLazy(
        AuthenticationViewModel::class, BaseFragmentAuthenticationViewModelStoreProducer(this),
        BaseFragmentAuthenticationViewModelFactoryProducer(this),
        BaseFragmentAuthenticationViewModelExtrasProducer(null, this)
    )
    /** The fragment's own bookmark state; BookmarkFragment overrides it. */
    open val bookmarkViewModel: BookmarkViewModel by viewModels()

    /** Runs [action] for a signed-in user; otherwise asks for the web login, naming [referrer]. */
    fun handleAuthorizationAction(referrer: String = "", action: () -> Unit) {
        if (authOktaViewModel.authenticationRepository.authStateFlow.value is AuthenticatedState) {
            action()
        } else {
            requestWebAuthLogin(referrer, getPath() ?: "")
        }
    }
    val podcastViewModel: PodcastViewModel by ViewModelLazy(
        PodcastViewModel::class, BaseFragmentPodcastViewModelStoreProducer(this),
        BaseFragmentPodcastViewModelFactoryProducer(this), BaseFragmentPodcastViewModelExtrasProducer(null, this)
    )

    /** Set between onViewCreated and onDestroyView. */
    var binding: T? = null
        protected set

    /** Reports a failed load to the screen that asked for it. */
    interface ErrorListener {
        fun onError()
    }

    /** The activity's NavController, resolved on first use; the fragment must be attached. */
    val mainNavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
    }

    /** The page type reported to analytics. */
    open val pageType: String = ""

    abstract fun createViewBinding(view: View): T?

    abstract fun initView()

    open fun registerObserver() {}

    open fun isShownBottomBar(): Boolean = true

    /** The screen mode ("light"/"dark") of the bottom bar and of the page reported to analytics. */
    open val screenModeBottomBar: String = "light"

    open fun getPath(): String? = null

    open fun isSecuredScreen(): Boolean = false

    open fun showPageNotFoundState(): Boolean = false

    open fun handlePodcastOpen(screenMode: String) {}

    open fun openNavigation() {}

    open fun closeNavigation() {}

    /** Called with each connectivity value (observeConnectionState); a screen reloads what it shows. */
    open fun refreshFragmentContent(isConnected: Boolean) {}

    /** Login and logout go through the activity's MainViewModel, which MainActivity observes. */
    fun requestWebAuthLogin(extraReferrerAnalytics: String, extraReferrerPageUrl: String?) =
        mainViewModel.requestWebAuthLogin(extraReferrerAnalytics, extraReferrerPageUrl.orEmpty())

    fun requestWebAuthLogout() = mainViewModel.requestWebAuthLogout()

    /** Lets the next "notifications disabled" action be sent again, once notifications are on. */
    fun resetNotificationActionSent() {
        appManager.shouldSendNotificationDisabled = true
    }

    /** The toolbar's back group goes back, recorded as a back-arrow trigger. */
    fun setupBackNavigation(backGroup: LinearLayout) {
        backGroup.setOnClickListener {
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
            findNavController().popBackStack()
        }
    }

    /** Marks the next navigation as reached from a deep link. */
    fun updateIsNavigationFromDeeplink() {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.DEEP_LINK)
    }

    /**
     * Opens the astrology landing page [id] whose [title] names its type ("zodiac" or "horoscope");
     * another title is reported to [errorListener].
     */
    fun openAstrologyLanding(id: String, title: String, errorListener: ErrorListener) {
        val type = title.lowercase(Locale.ROOT).toAstrologyType() ?: return errorListener.onError()
        findNavController().navigate(
            R.id.navigateAstrologyLandingFragment,
            bundleOf(AstrologyLandingFragment.KEY_ASTROLOGY_TYPE to type)
        )
    }

    /** The loading indicator; one dialog is kept and shown again on later calls. */
    private var progressDialog: Dialog? = null

    fun displayLoading(isShown: Boolean) {
        if (isShown) {
            if (progressDialog == null) {
                progressDialog = requireContext().showProgressDialog()
            }
            progressDialog?.show()
        } else {
            progressDialog?.run { if (isShowing) dismiss() }
        }
    }

    open fun showLoading(isShown: Boolean) = displayLoading(isShown)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createBinding(view)
        initView()
        registerObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    /** The uri of the page this screen shows; null where the screen has none. */
    open val screenPageUri: String? = null

    /** The dialog that openNavigation shows. */
    var dialogFragment: DialogFragment? = null

    /** Asks the activity for the web login; [afterLoginRequest] then watches for its result. */
    fun openLoginFragment(afterLoginRequest: () -> Unit) {
        requestWebAuthLogin("", getPath())
        afterLoginRequest()
    }

    /** Opens the category preferences, with the followed categories ticked. */
    fun openPreferenceSetting() {
        findNavController().navigate(
            NavGraphDirections.navigateEditCategoryDialogFragment(
                navigationViewModel.getSubscriptionCategories().toTypedArray()
            )
        )
    }

    /** Whether the user sees this page: of a pager's pages only the current one is resumed. */
    val visibleToUser: Boolean
        get() = isResumed

    /** Shows or hides the bottom bar for this screen, in its bottom-bar screen mode. */
    fun displayBottomBar() = themeViewModel.displayBottomBar(isShownBottomBar(), screenModeBottomBar)

    /** A shown screen tells the main tabs whether their bottom bar shows. */
    override fun onResume() {
        super.onResume()
        displayBottomBar()
    }

    /** The activity's landing pages' state, kept per home menu (landing part). */
    val landingViewModel: LandingViewModel by ViewModelLazy(
        LandingViewModel::class, BaseFragmentLandingViewModelStoreProducer(this),
        BaseFragmentLandingViewModelFactoryProducer(this),
        BaseFragmentLandingViewModelExtrasProducer(null, this)
    )

    /** The entry point reported when audio is started from this screen. */
    open val entryPoint: String = ""

    /** Re-evaluates the screen when its page is shown again; a no-op by default. */
    open fun forceTrigger() {}

    /** An HTTP-auth dialog is shown only over a resumed screen of a live activity. */
    fun canShowAuthDialog(): Boolean = isResumed && activity?.isFinishing == false

    /** Opens category [categoryId]'s listing in this tab's back stack, in [screenMode]. */
    fun openCategoryListingFragment(categoryId: String, screenMode: String) {
        findNavController().navigate(
            R.id.navigateCategoryListingFragment,
            bundleOf("KEY_ID" to categoryId, "KEY_SCREEN_MODE" to screenMode)
        )
    }

    /** Opens topic [topicId]'s listing in this tab's back stack, in [screenMode]. */
    fun openTopicListingFragment(topicId: String, screenMode: String) {
        findNavController().navigate(
            R.id.navigateTopicListingFragment,
            bundleOf("KEY_ID" to topicId, "KEY_SCREEN_MODE" to screenMode)
        )
    }

    /** The activity's ArticleViewModel: it fetches the metadata that decides how an article opens. */
    val articleViewModel: ArticleViewModel by ViewModelLazy(
        ArticleViewModel::class, BaseFragmentArticleViewModelStoreProducer(this),
        BaseFragmentArticleViewModelFactoryProducer(this),
        BaseFragmentArticleViewModelExtrasProducer(null, this)
    )

    /** Whether the next article opened takes this screen's place in the back stack. */
    private var clearFromBackOnArticleOpen = false

    /**
     * Opens the article [storyId] once its metadata is in: in the swipe article screen, or in a web
     * view when the metadata says so (a CIA item's click-through URL first). A [contentSection] is
     * tracked as a content click.
     */
    fun openArticleFragment(
        storyId: String,
        ciaDataObj: ItemCIA? = null,
        contentSection: String? = null,
        clearFromBack: Boolean = false,
    ) {
        clearFromBackOnArticleOpen = clearFromBack
        OpenArticleFragmentAction(this, storyId, contentSection, ciaDataObj)()
    }

    /** Shows [storyId] in the swipe article screen, in the metadata's theme, else this screen's. */
    fun createNavArticleFragment(storyId: String, item: ArticleMetaDataResponse?) {
        val navController = findNavController()
        val args = bundleOf(
            SwipeArticleFragment.KEY_STORY_ID to storyId,
            SwipeArticleFragment.KEY_DEFAULT_THEME to (item?.dataTheme ?: screenModeBottomBar),
            SwipeArticleFragment.KEY_OPENED_FROM_TRIGGER_ACTION to navigationViewModel.triggerAction,
            SwipeArticleFragment.KEY_OPENED_FROM_PAGE_TYPE to pageType,
        )
        val options = navController.currentDestination?.takeIf { clearFromBackOnArticleOpen }?.let {
            NavOptions.Builder().setPopUpTo(it.id, true).build()
        }
        navController.navigate(R.id.navigateSwipeArticleFragment, args, options)
    }

    /** Opens a web article in the generic web view; one without a URL is not opened. */
    fun openArticleInWebView(item: ArticleMetaDataResponse, ciaDataObj: ItemCIA? = null) {
        val decision = ArticleNavigationResolver.resolve(item.id.orEmpty(), item, ciaDataObj?.clickThroughUrl)
        if (decision is ArticleNavigationDecision.WebView) {
            findNavController().navigate(
                NavGraphDirections.navigateGenericWebViewFragment(
                    decision.url, decision.dataTheme ?: screenModeBottomBar, keyArticleId = decision.articleId
                )
            )
        }
    }

    /** Opens [url] in the app's web view. */
    fun openWebView(url: String?) {
        findNavController().navigate(NavGraphDirections.navigateWebView(url))
    }

    /** Opens the shorts player at [videoId] of [category] ([videoUrl] is its stream). */
    fun openShortsVideo(videoId: String, category: String?, videoUrl: String, statusBarManualHandle: Boolean) {
        findNavController().navigate(
            NavGraphDirections.openShortsComposeVideo(videoId, category, statusBarManualHandle, videoUrl)
        )
    }

    /** Opens the live stream [nid] titled [title]. */
    fun openLiveStreamDetailsFragment(nid: String?, title: String?) {
        findNavController().navigate(
            R.id.navigateLiveStreamDetailsFragment, bundleOf("KEY_NID" to nid, "KEY_TITLE" to title)
        )
    }

    /** Opens [section]'s video topic listing in this tab's back stack, on the tab named [categoryName]. */
    fun openTopicVideoListingFragment(section: VidSection, categoryName: String?) {
        findNavController().navigate(
            R.id.navigateTopicVideoListingFragment,
            bundleOf(
                TopicVideoListingFragment.KEY_VID_SECTION to section.withoutVideoItems(),
                TopicVideoListingFragment.KEY_VID_CATEGORY to categoryName
            )
        )
    }

    /** Makes this view's binding; a listing also binds its content layout here. */
    open fun createBinding(view: View) {
        binding = createViewBinding(view)
    }

    /** The activity's FAST view model, shared by the FAST tab and the article screen. */
    val fastViewModel: FastViewModel by ViewModelLazy(
        FastViewModel::class, BaseFragmentFastViewModelStoreProducer(this),
        BaseFragmentFastViewModelFactoryProducer(this),
        BaseFragmentFastViewModelExtrasProducer(null, this)
    )

    /** Shows the error page; its back button leaves [contextFragment]'s screen once this one is resumed. */
    fun showErrorPopup(error: Throwable?, contextFragment: Fragment) {
        requireContext().createErrorDialog {
            lifecycleScope.launch { showErrorPopupNavigation(contextFragment) }
        }
    }

    /** The loading indicator in its light style (dark screens); shares the one dialog with displayLoading. */
    fun displayLoadingLight(isShown: Boolean) {
        if (isShown) {
            if (progressDialog == null) {
                progressDialog = requireContext().showProgressDialogLight()
            }
            progressDialog?.show()
        } else {
            progressDialog?.run { if (isShowing) dismiss() }
        }
    }

    /** Opens a recommendation of the article's suggestions list: a paid one in the browser, an organic one in the app. */
    fun openMelsadexContent(content: MelsadexContent) {
        OpenMelsadexContentAction(content, this, Outbrain.getUrl(content.oBRecommendation))()
    }

    /** Opens an organic recommendation, the publisher's own content, in the app, as an in-app article link. */
    fun routeMelsadexOrganicContent(url: String) {
        val mainActivity = activity as? MainActivity ?: return
        lifecycleScope.launch { mainActivity.handleInAppArticleLink(url) }
    }

    /** Watches the auth state for the screen's life: any state but signed in clears the login-executing flag. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            authOktaViewModel.authenticationRepository.authStateFlow.collect(AuthStateCollector(this@BaseFragment))
        }
    }

    /** Opens the drama landing page of programme [tid]. */
    fun openDramaLandingFragment(tid: String) {
        findNavController().navigate(
            R.id.navigateDramaLandingFragment, bundleOf("KEY_DRAMA_LANDING_TID" to tid.toInt())
        )
    }
}
