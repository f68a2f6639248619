package com.valnedor.sg.channel8news.ui.main

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification
import com.valnedor.reusablecodes.agesignal.repository.AgeConfigRepository
import com.valnedor.sg.channel8news.content.model.AppVersion
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.Menu
import com.valnedor.sg.channel8news.content.model.PreBidData
import com.valnedor.sg.channel8news.content.model.RoutingData
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.ScrollAttribute
import com.valnedor.sg.channel8news.content.model.Status
import com.valnedor.sg.channel8news.content.model.pathtranslation.PathTranslationResponse
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.content.repository.ArticleRepository
import com.valnedor.sg.channel8news.content.repository.LandingRepository
import com.valnedor.sg.channel8news.content.repository.NewsletterRepository
import com.valnedor.sg.channel8news.content.model.NewsletterSubscriptionData
import com.valnedor.sg.channel8news.content.network.response.NewsletterSubscriptionResponse
import com.valnedor.sg.channel8news.content.repository.PathTranslationRepository
import com.valnedor.sg.channel8news.content.repository.PodcastRepository
import com.valnedor.sg.channel8news.content.repository.PreBidRepository
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository
import com.valnedor.sg.channel8news.inbox.repositories.InboxRepository
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.texttospeech.model.TextToSpeech
import com.valnedor.sg.channel8news.ui.AwaitFetchResultFilterFlow
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.ui.timeoutStatusFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The activity-wide state of the main screen: start-up data for the splash, the age gate, deep
 * links, the selected tab, scroll positions kept across tabs, and the TTS player's state.
 */
@HiltViewModel
class MainViewModel @Inject internal constructor(
    @ApplicationContext val appContext: Context,
    val landingRepository: LandingRepository,
    private val podcastRepository: PodcastRepository,
    private val inboxRepository: InboxRepository,
    private val newsletterRepository: NewsletterRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val appManager: AppManager,
    private val preBidRepository: PreBidRepository,
    private val pathTranslationRepository: PathTranslationRepository,
    private val articleRepository: ArticleRepository,
    private val sdkConfigRepository: SdkConfigRepository,
    private val textSizeRepository: TextSizeRepository,
    private val fontVariantRepository: FontVariantRepository,
) : BaseViewModel() {

    // Start-up data (splash)
    private val _appInfo = MutableLiveData<Resource<AppVersion>>()
    val appInfo: LiveData<Resource<AppVersion>> = _appInfo

    private val _mePreBid = MutableLiveData<PreBidData?>()
    val mePreBid: LiveData<PreBidData?> = _mePreBid

    private val _catList = MutableLiveData<Resource<List<CategoryListResponse?>?>>()
    val catList: LiveData<Resource<List<CategoryListResponse?>?>> = _catList

    private val fetchResult = MutableStateFlow(Status.LOADING)

    // Age gate, filled by CheckAgeRestriction
    internal val _ageRestrictedFlow = MutableStateFlow<AgeSignalVerification?>(null)
    val ageRestrictedFlow: StateFlow<AgeSignalVerification?> = _ageRestrictedFlow.asStateFlow()
    internal val _popupMessageFlow = MutableStateFlow("")
    val popupMessage: LiveData<String> = _popupMessageFlow.asLiveData()
    internal val _shouldVerifyAge = MutableStateFlow(true)

    // Deep links
    private val _deepLink = MutableStateFlow("")
    val deepLink: StateFlow<String> = _deepLink.asStateFlow()
    private val _deepLinkRoute = MutableSharedFlow<RoutingData>(replay = 1)
    val deepLinkRouteFlow: SharedFlow<RoutingData> = _deepLinkRoute.asSharedFlow()
    val isProcessingNotificationLink = MutableLiveData(false)

    // Tabs and pages
    private val _selectedTab = MutableStateFlow<HomeMenu?>(null)
    val selectedTab: StateFlow<HomeMenu?> = _selectedTab.asStateFlow()
    private val _selectedNavigationMenu = MutableStateFlow<Menu?>(null)
    val selectedNavigationMenu: StateFlow<Menu?> = _selectedNavigationMenu.asStateFlow()
    private val _podcastOpen = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val podcastOpen: SharedFlow<String> = _podcastOpen.asSharedFlow()
    private val _videoTabPosition = MutableLiveData(0)
    val videoTabPosition: LiveData<Int> = _videoTabPosition
    private val _videoTabCategory = MutableLiveData<String?>()
    val videoTabCategory: LiveData<String?> = _videoTabCategory
    private val scrollPositions = mutableMapOf<Int, ScrollAttribute>()

    var isFromAppLaunch = true
        private set
    var isPerformAction = false

    private val _loginExecuting = MutableLiveData(false)
    val loginExecuting: LiveData<Boolean> = _loginExecuting
    private val _actionTriggered = MutableLiveData(false)
    val actionTriggered: LiveData<Boolean> = _actionTriggered

    private val _webAuthRequest = MutableSharedFlow<WebAuthRequest>(extraBufferCapacity = 1)
    val webAuthRequest: SharedFlow<WebAuthRequest> = _webAuthRequest.asSharedFlow()

    private val connected = MutableStateFlow(true)
    private val securedScreen = MutableStateFlow(false)

    private val _isEmbedFullscreen = MutableStateFlow(false)
    val isEmbedFullscreen: StateFlow<Boolean> = _isEmbedFullscreen.asStateFlow()

    // Text size and menus
    private val _textSize = MutableLiveData(textSizeRepository.getCurrentTextSize())
    val textSizeLiveData: LiveData<TextSize> = _textSize
    val currentTextSize: TextSize get() = textSizeRepository.getCurrentTextSize()

    private val _homeMenuListWithTxtSize = MutableLiveData<Pair<List<HomeMenu>, TextSize>>()
    val homeMenuListWithTxtSize: LiveData<Pair<List<HomeMenu>, TextSize>> = _homeMenuListWithTxtSize

    // TTS player: first is whether the player shows, second whether it plays
    private val _ttsPlayerVisibility = MutableLiveData(false to false)
    val ttsPlayerVisibility: LiveData<Pair<Boolean, Boolean>> = _ttsPlayerVisibility
    private val _ttsPlaylistNavEnabled = MutableLiveData(true)
    val ttsPlaylistNavEnabled: LiveData<Boolean> = _ttsPlaylistNavEnabled
    private val _textToSpeechFlow = MutableStateFlow<TextToSpeech?>(null)
    val textToSpeechFlow: StateFlow<TextToSpeech?> = _textToSpeechFlow.asStateFlow()
    private val _audioButtonClick = MutableSharedFlow<TextToSpeech>(extraBufferCapacity = 1)
    val audioButtonClick: SharedFlow<TextToSpeech> = _audioButtonClick.asSharedFlow()
    private val _ttsPaused = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val ttsPaused: SharedFlow<Unit> = _ttsPaused.asSharedFlow()
    private val _ttsEnd = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val ttsEnd: SharedFlow<Unit> = _ttsEnd.asSharedFlow()
    private val _ttsPlayed = MutableStateFlow<String?>(null)
    private val _navigateToPodcast = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val navigateToPodcast: SharedFlow<String> = _navigateToPodcast.asSharedFlow()

    init {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val menus = landingRepository.getHomeMenuList().map { (it as? List<HomeMenu>).orEmpty() }
            // My Feed is always the last page.
            MyFeedMenuFlow(menus).collect { list ->
                _homeMenuListWithTxtSize.value = applyFontVariantToMenus(
                    ArrayList(list), textSizeRepository.getCurrentTextSize(),
                    fontVariantRepository.getCurrentFontVariant(),
                )
            }
        }
    }

    /** Loads what the splash waits for: the menus, the app version, Prebid and the categories. */
    fun fetchMainData() {
        viewModelScope.launch {
            flow { emitFetchResult(this@MainViewModel) }.collect { fetchResult.value = it }
        }
        viewModelScope.launch { _appInfo.value = landingRepository.fetchAppInfo() }
        viewModelScope.launch { _mePreBid.value = preBidRepository.fetchPreBidData() }
        viewModelScope.launch { _catList.value = articleRepository.getCategoryList() }
        viewModelScope.launch { runCatching { sdkConfigRepository.fetchSDKConfig() } }
    }

    /** SUCCESS once the menus are stored, or TIMEOUT after [timeout] ms, whichever comes first. */
    fun awaitFetchResult(timeout: Long): LiveData<Status> =
        merge(AwaitFetchResultFilterFlow(fetchResult), timeoutStatusFlow(timeout)).take(1).asLiveData()

    suspend fun verifyAge() {
        if (_shouldVerifyAge.value && isSdkEnabled(SDKConfigType.AGE_VERIFICATION)) {
            val useTestMode = isSdkEnabled(SDKConfigType.AGE_VERIFICATION_TEST_MODE)
            CheckAgeRestriction(useTestMode, AgeConfigRepository(), this).run()
        }
    }

    fun getPathTranslation(path: String): LiveData<PathTranslationResponse?> = liveData {
        emit(pathTranslationRepository.getPathTranslation(path))
    }

    /** Resolves [url]'s path and hands the route to the landing page. */
    fun handleDeepLinkIntent(url: String) {
        _deepLink.value = url
        viewModelScope.launch {
            val path = android.net.Uri.parse(url).path ?: return@launch
            val entity = pathTranslationRepository.getPathTranslation(path)?.entity ?: return@launch
            _deepLinkRoute.emit(
                RoutingData(
                    type = entity.bundle ?: entity.type.orEmpty(),
                    id = entity.id.orEmpty(),
                    uuid = entity.uuid.orEmpty(),
                    path = path,
                    errorListener = object : BaseFragment.ErrorListener {
                        override fun onError() = clearDeepLink()
                    },
                    source = entity.source,
                )
            )
        }
    }

    fun clearDeepLink() {
        _deepLink.value = ""
        _deepLinkRoute.resetReplayCache()
    }

    fun getLandingPageByIdFromApi(id: Int) = liveData {
        emit(landingRepository.fetchLandingPageByIdFromApi(id))
    }

    fun fetchSubscriptionData() {
        viewModelScope.launch { subscriptionRepository.fetchSubscriptionData() }
    }

    fun isSdkEnabled(type: SDKConfigType): Boolean = sdkConfigRepository.isSDKConfigEnabled(type)

    /** Screens such as the login ones ask for FLAG_SECURE while they show. */
    fun isSecuredScreen(): LiveData<Event<Boolean>> = BooleanEventFlow(securedScreen).asLiveData()

    fun setSecuredScreen(isSecured: Boolean) {
        securedScreen.value = isSecured
    }

    fun updateNetworkStatus(isAvailable: Boolean) {
        connected.value = isAvailable
    }

    fun isConnected(): Flow<Boolean> = connected

    /** MainActivity runs the web sign-in; screens only ask for it. */
    fun requestWebAuthLogin(extraReferrerAnalytics: String, extraReferrerPageUrl: String) {
        _webAuthRequest.tryEmit(WebAuthRequest.Login(extraReferrerAnalytics, extraReferrerPageUrl))
    }

    fun requestWebAuthLogout() {
        _webAuthRequest.tryEmit(WebAuthRequest.Logout)
    }

    fun getScrollPositionForId(id: Int): ScrollAttribute? = scrollPositions[id]

    fun setScrollPositionForId(id: Int, scrollAttribute: ScrollAttribute) {
        scrollPositions[id] = scrollAttribute
    }

    fun getScrollPosition(menu: HomeMenu): ScrollAttribute? = scrollPositions[menu.uuid.hashCode()]

    fun setScrollPosition(menu: HomeMenu, scrollAttribute: ScrollAttribute) {
        scrollPositions[menu.uuid.hashCode()] = scrollAttribute
    }

    fun updateSelectedTab(menu: HomeMenu) {
        _selectedTab.value = menu
    }

    fun setSelectedNavigationMenu(menu: Menu?) {
        _selectedNavigationMenu.value = menu
    }

    fun setIsFromAppLaunch(value: Boolean) {
        isFromAppLaunch = value
    }

    fun loginExecuting(value: Boolean) {
        _loginExecuting.value = value
    }

    fun actionTriggered(value: Boolean) {
        _actionTriggered.value = value
    }

    fun triggerHandlePodcastOpen(screenMode: String) {
        _podcastOpen.tryEmit(screenMode)
    }

    fun setVideoTabPosition(position: Int) {
        _videoTabPosition.value = position
    }

    fun setVideoTabCategory(category: String?) {
        _videoTabCategory.value = category
    }

    // Callers use both this and the property; the JVM name keeps them apart.
    @JvmName("homeMenuListWithTxtSizeData")
    fun getHomeMenuListWithTxtSize(): LiveData<Pair<List<HomeMenu>, TextSize>> = homeMenuListWithTxtSize

    fun onEnterFullscreen() {
        _isEmbedFullscreen.value = true
    }

    fun onExitFullscreen() {
        _isEmbedFullscreen.value = false
    }

    // TTS player

    /** An article's audio button: the player shows with this audio. */
    fun onAudioPlayerClick(textToSpeech: TextToSpeech) {
        _textToSpeechFlow.value = textToSpeech
        _ttsPlayerVisibility.value = true to false
        _audioButtonClick.tryEmit(textToSpeech)
    }

    fun onTtsPlayed() {
        _ttsPlayerVisibility.value = true to true
        _ttsPlayed.value = _textToSpeechFlow.value?.audioId
    }

    fun getTtsPlayed(): Flow<String> = _ttsPlayed.filterNotNull()

    /** Another sound started (a video or the dictionary voice): the player pauses. */
    fun onVideoPlayed() {
        if (_ttsPlayerVisibility.value?.second == true) {
            _ttsPlayerVisibility.value = true to false
        }
        _ttsPaused.tryEmit(Unit)
    }

    fun onAudioInterrupt() = onVideoPlayed()

    fun hideTtsPlayer() {
        _ttsPlayerVisibility.value = false to false
    }

    fun onTtsPlayerClosed() {
        _textToSpeechFlow.value = null
        _ttsPlayed.value = null
        hideTtsPlayer()
        _ttsEnd.tryEmit(Unit)
    }

    /** A playlist item started: next stays enabled except in a single-item playlist. */
    fun onTtsPlaylistItemClicked(screenMode: String) {
        _ttsPlaylistNavEnabled.value = true
        _ttsPlayerVisibility.value = true to true
    }

    fun navigateToPodcastPage(screenMode: String) {
        _navigateToPodcast.tryEmit(screenMode)
    }

    /** Subscribes to the newsletter from an article; emits the response, or null when the call failed. */
    fun subscribe8WorldNewsLetter(data: NewsletterSubscriptionData): LiveData<NewsletterSubscriptionResponse?> = liveData {
        emit(newsletterRepository.subscribe(data).availableData)
    }
}
