/*
 * Works out the status bar state, the home top bar icon colour and the bottom bar colours from UI
 * selection state and the repository's active app theme. Setters write into MutableStateFlows.
 * Combine and map pipelines derive the outputs again on each change and expose them as LiveData or
 * Flow. Status bar state merges two sources in a MediatorLiveData, and both resolve through
 * resolveStatusBarState. Some flags (home page, dark bottom nav, blue icon colour) are not combine
 * sources: they are read as current values, so they only take effect when some other source emits.
 * The lifecycle callbacks are empty.
 */
package com.valnedor.sg.channel8news.ui

import androidx.annotation.AttrRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.model.enumclass.ThemeData
import com.valnedor.sg.channel8news.content.repository.NavigationRepository
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository
import com.valnedor.sg.channel8news.ui.main.MainTabId
import com.valnedor.sg.channel8news.ui.main.navigation.model.WeatherData
import com.valnedor.sg.channel8news.ui.viewMode.ThemeRepository
import com.valnedor.sg.channel8news.utils.DEFAULT_MAIN_SELECTED_ITEM_TAB_COLOR
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ThemeViewModel @Inject constructor(
    navigationRepository: NavigationRepository,
    themeRepository: ThemeRepository,
    sdkConfigRepository: SdkConfigRepository
) : BaseViewModel(), DefaultLifecycleObserver {
    private val _selectedHomeTabChannel = MutableStateFlow(HomeMenu())
    val selectedHomeTabId = _selectedHomeTabChannel.asLiveData()

    private val _displayBottomBar = MutableStateFlow(true)
    val displayBottomBarLiveData = _displayBottomBar.asLiveData()

    private val _selectedMainTabChannel = MutableStateFlow(MainTabId.HOME)
    /**
     * The first element is the screen mode compared with "dark". The second is a timestamp:
     * StateFlow drops a value equal to the current one, so setting the same mode twice still emits
     * because the timestamp differs.
     */
    private val _screenModeChannel = MutableStateFlow("" to 6700L)
    private val _isFullScreenVideo = MutableStateFlow(false)
    private val _contentHandlesBottomInsets = MutableStateFlow(false)
    private val _isHomePage = MutableStateFlow(false)
    private val _isBlueBottomNavIconColor = MutableStateFlow(false)
    /**
     * Read only inside displayBottomBarThemeFlow's map and getLightModeTheme, so changing it alone
     * does not recompute the bottom bar theme until screen mode or the home tab emits.
     */
    private val isDarkBottomNav = MutableStateFlow(false)
    private val activeAppTheme = themeRepository.activeTheme

    /**
     * The selected home tab is combined only as a trigger and its value is ignored, so switching
     * tabs re-emits the current weather state.
     */
    val weatherLiveData = combine(navigationRepository.getWeatherData(), sdkConfigRepository.getIsSdkConfigEnabledFlow(SDKConfigType.WEATHER), _selectedHomeTabChannel) { weatherData, isWeatherEnabled, _ ->
        WeatherState(weatherData = weatherData, isWeatherEnabled = isWeatherEnabled)
    }.asLiveData()

    /**
     * The home page flag is read as a snapshot rather than combined, so toggling it alone does not
     * emit here; the mediator's second source covers that case.
     */
    private val _appTheme = combine(_selectedHomeTabChannel, _selectedMainTabChannel, themeRepository.activeTheme, _isFullScreenVideo, _screenModeChannel) { homeMenu, mainTabId, theme, screenMod, pair ->
        resolveStatusBarState(
            homeMenu,
            mainTabId,
            theme,
            screenMod,
            pair.first,
            _isHomePage.value,
        )
    }

    // Use MediatorLiveData
    val statusBarState = MediatorLiveData<StatusBarState>().apply {
        // Both sources are collected only while statusBarState is being collected, because the
        // mediator is exposed through asFlow.
        addSource(_appTheme.asLiveData()) { state -> postStatusBarState(this, state) }
        addSource(_isHomePage.asLiveData()) { postResolvedStatusBarState(this, this@ThemeViewModel, it) }
    }.asFlow()

    /**
     * Example: mode "dark" with isDarkBottomNav false gives the VIBES_THEME colours. Mode "dark"
     * with isDarkBottomNav true, or any other mode, goes to getLightModeTheme, which then passes
     * the dark bottom nav flag on to some branches.
     */
    val displayBottomBarThemeFlow =
        combine(_screenModeChannel, _selectedHomeTabChannel) { screenModePair, _ ->
            screenModePair
        }.map { (screenMode, _) ->
            if (screenMode == "dark" && !isDarkBottomNav.value) {
                ScreenTheme.VIBES_THEME.let {
                    ThemeData(
                        it.tabIndicatorColor,
                        it.tabIconColor,
                        it.tabBarColor
                    )
                }
            } else {
                getLightModeTheme()
            }
        }

    val displayBottomBarTheme =  displayBottomBarThemeFlow.asLiveData()

    val homeTopNavIconColor = statusBarState.map(::resolveHomeTopNavIconColorAttr).asLiveData()

    /**
     * Emits only after both flows have produced a value, then again whenever either one changes.
     * It pairs the status bar state with the bar colour attribute.
     */
    val appTheme = statusBarState.combine(displayBottomBarThemeFlow) { theme, themeData ->
        theme to themeData.tabBarColor
    }

    val fullscreenFlow = _isFullScreenVideo.asStateFlow()
    val contentHandlesBottomInsets = _contentHandlesBottomInsets.asStateFlow()
    /**
     * Snapshot of the current main tab, not observable.
     */
    val mainMenuId: MainTabId
        get() = _selectedMainTabChannel.value

    fun setSelectedHomeTab(homeMenu: HomeMenu) {
        _selectedHomeTabChannel.value = homeMenu
    }

    fun setSelectedMainTab(mainTabId: MainTabId) {
        _selectedMainTabChannel.value = mainTabId
    }

    /**
     * Updates whether the current content displays fullscreen videos.
     */
    fun updateIsFullscreenVideo(isFullscreen: Boolean) {
        if (_isFullScreenVideo.value != isFullscreen) {
            _isFullScreenVideo.value = isFullscreen
        }
    }

    fun updateContentHandlesBottomInsets(handlesInsets: Boolean) {
        if (_contentHandlesBottomInsets.value != handlesInsets) {
            _contentHandlesBottomInsets.value = handlesInsets
        }
    }

    /**
     * No equality check is needed to trigger anything; an unchanged value is dropped by the
     * StateFlow and does not reach the mediator.
     */
    fun updateIsHomePageActive(isHome: Boolean) {
        _isHomePage.value = isHome
    }

    /**
     * Emits asynchronously on viewModelScope. Null becomes "light".
     */
    fun updateScreenMode(@ScreenMode screenMode: String? = null) {
        viewModelScope.launch {
            val currentTimeMillis = System.currentTimeMillis()
            _screenModeChannel.emit((screenMode ?: "light") to currentTimeMillis)
        }
    }

    data class WeatherState(
        val weatherData: WeatherData?,
        val isWeatherEnabled: Boolean
    )

    /**
     * Resolves synchronously for a candidate uri without changing any state. copy keeps the
     * selected menu's screenTheme and replaces only the uri. Example: main tab HOME, no fullscreen
     * video, home page active and uri "/mobile-news" give BLUE, so the result is commonColorWhite.
     */
    fun getHomeTopNavIconColorAttr(homeMenuUri: String, @ScreenMode screenMode: String?): Int {
        return resolveHomeTopNavIconColorAttr(resolveStatusBarState(
            _selectedHomeTabChannel.value.copy(uri = homeMenuUri), _selectedMainTabChannel.value,
            activeAppTheme.value, _isFullScreenVideo.value, screenMode ?: "light", _isHomePage.value))
    }

    /**
     * Screen mode is emitted before the visibility flag, so the theme flow sees the new mode no
     * later than observers see the bar shown.
     */
    fun displayBottomBar(isShown: Boolean, @ScreenMode screenMode: String? = null) {
        viewModelScope.launch {
            val currentTimeMillis = System.currentTimeMillis()
            _screenModeChannel.emit((screenMode ?: "light") to currentTimeMillis)
            _displayBottomBar.emit(isShown)
        }
    }

    fun isDarkBottomNav(isDark: Boolean) {
        isDarkBottomNav.value = isDark
    }

    /**
     * Ignored while the main tab is HOME. A value set on another tab is kept after switching back
     * to HOME.
     */
    fun setBlueBottomNavIconColor(isBlue: Boolean) {
        if (_selectedMainTabChannel.value != MainTabId.HOME) {
            _isBlueBottomNavIconColor.value = isBlue
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    /**
     * In the getDefault path the bar is always the NEWS bar colour and the isDarkBottomNav
     * parameter is ignored. The indicator is the NEWS indicator when light and blue,
     * DEFAULT_MAIN_SELECTED_ITEM_TAB_COLOR when light and not blue, and the fallback when not
     * light. In the other path, a dark bottom nav turns icons white and the bar commonColorBlack6.
     */
    private fun createThemeData(screenTheme: ScreenTheme, isLightTheme: Boolean,
                                @AttrRes fallbackTabIndicatorColor : Int, getDefault: Boolean,
                                isDarkBottomNav: Boolean = false) : ThemeData {
        val commonColorWhite = R.attr.commonColorWhite
        if (getDefault) {
            val indicatorColor = if (isLightTheme && _isBlueBottomNavIconColor.value) {
                ScreenTheme.NEWS_THEME.tabIndicatorColor
            } else if(isLightTheme && !_isBlueBottomNavIconColor.value){
                DEFAULT_MAIN_SELECTED_ITEM_TAB_COLOR
            } else {
                fallbackTabIndicatorColor
            }
            val iconColor = if (isLightTheme) {
                ScreenTheme.NEWS_THEME.tabIconColor
            } else {
                commonColorWhite
            }
            val barColor = ScreenTheme.NEWS_THEME.tabBarColor

            return ThemeData(
                indicatorColor,
                iconColor,
                barColor
            )
        } else {
            val indicatorColor = if (isLightTheme) {
                screenTheme.tabIndicatorColor
            } else {
                fallbackTabIndicatorColor
            }
            val iconColor = if (isLightTheme && !isDarkBottomNav) {
                screenTheme.tabIconColor
            } else {
                commonColorWhite
            }
            val barColor = if (!isDarkBottomNav) {
                screenTheme.tabBarColor
            } else {
                R.attr.commonColorBlack6
            }
            return ThemeData(
                indicatorColor,
                iconColor,
                barColor
            )
        }
    }
    // Logic function to calculate ThemeData based on current state
    private fun getLightModeTheme(): ThemeData {
        // This is the selected home tab's uri even when the main tab is not HOME.
        val homeMenu = _selectedHomeTabChannel.value.uri
        val isLightTheme = activeAppTheme.value == AppTheme.LIGHT
        val homeTabSelected = _selectedMainTabChannel.value == MainTabId.HOME
        val podcastTabSelected = _selectedMainTabChannel.value == MainTabId.PODCAST
        val gameTabSelected = _selectedMainTabChannel.value == MainTabId.GAMES
        // The checks run in order, and the blue icon flag disables the first three. Example: main
        // tab PODCAST with uri "/mobile-soyoung-x" matches "young" and gets SO_YOUNG_THEME. Main
        // tab PODCAST with "/my-feed" skips all three and reaches the default branch.
        if (!_isBlueBottomNavIconColor.value && homeMenu == "/my-feed" && homeTabSelected) {
            return createThemeData(ScreenTheme.MY_FEED_THEME, isLightTheme, R.attr.colorRed, false, isDarkBottomNav.value)
        }

        // Matches "young" anywhere in the uri, ignoring case.
        if (!_isBlueBottomNavIconColor.value && homeMenu.contains("young", true) && (homeTabSelected || podcastTabSelected)) {
            return createThemeData(ScreenTheme.SO_YOUNG_THEME, isLightTheme, R.attr.colorSoYoungGreen, false, isDarkBottomNav.value)
        }

        if (!_isBlueBottomNavIconColor.value && homeMenu.contains("/mobile-news",true) &&
            (homeTabSelected || podcastTabSelected)) {
            return createThemeData(ScreenTheme.NEWS_THEME, isLightTheme, R.attr.colorBlue, false, isDarkBottomNav.value)
        }

        // Tabs other than HOME and GAMES get the default colours, without the dark bottom nav
        // override.
        if (!homeTabSelected && !gameTabSelected) {
            return createThemeData(ScreenTheme.NEWS_THEME, isLightTheme, R.attr.colorBlue, true)
        }

        // Reached by HOME with an unmatched uri, by GAMES, and by HOME with the blue flag set. The
        // dark bottom nav is not passed here, so it defaults to false.
        return createThemeData(ScreenTheme.NEWS_THEME, isLightTheme, R.attr.colorBlue, false)
    }

    /**
     * Fullscreen video wins over everything else. On the HOME tab the rules are checked in order.
     * VIBES on "/mobile-entertainment" only turns PINK on the home page; otherwise it falls
     * through. Example: that menu with the home page inactive, a light theme and mode "light"
     * gives WHITE.
     */
    private fun resolveStatusBarState(
        homeMenu: HomeMenu,
        mainTabId: MainTabId,
        theme: AppTheme,
        isFullScreenVideo: Boolean,
        screenMode: String,
        isHomePage: Boolean
    ): StatusBarState {
        val isDarkScreenMode = screenMode == "dark"
        if (isFullScreenVideo) return StatusBarState.TRANSPARENT
        if (mainTabId == MainTabId.HOME) {
            if (homeMenu.screenTheme == ScreenTheme.VIBES_THEME &&
                homeMenu.uri == "/mobile-entertainment" && isHomePage) {
                return StatusBarState.PINK
            }
            // Any VIBES menu other than entertainment is DARK, even when the home page is not
            // active.
            if (homeMenu.screenTheme == ScreenTheme.VIBES_THEME &&
                homeMenu.uri != "/mobile-entertainment") {
                return StatusBarState.DARK
            }
            // Both the uri prefix, ignoring case, and the SO_YOUNG screen theme must match.
            if ((homeMenu.uri.startsWith("/mobile-soyoung", true)) && isHomePage &&
                homeMenu.screenTheme == ScreenTheme.SO_YOUNG_THEME
            ) {
                return StatusBarState.GREEN
            }
            if (homeMenu.uri.startsWith("/mobile-news",true) && isHomePage) {
                return StatusBarState.BLUE
            }
            // Either the app theme or the screen mode can force DARK.
            if (theme == AppTheme.DARK || isDarkScreenMode) {
                return StatusBarState.DARK
            }
            return StatusBarState.WHITE
        }
        // Every tab other than HOME uses only the theme and mode rule.
        if (theme == AppTheme.DARK || isDarkScreenMode) {
            return StatusBarState.DARK
        }
        return StatusBarState.WHITE
    }

    private companion object {
        fun postStatusBarState(
            mediatorLiveData: MediatorLiveData<StatusBarState>,
            state: StatusBarState
        ) {
            // postValue hands the value to the main thread. If several values are posted before it
            // runs, only the last one is delivered.
            mediatorLiveData.postValue(state)
        }

        // Re-resolves from the current state; the emitted home page flag is read back from the flow.
        fun postResolvedStatusBarState(
            mediatorLiveData: MediatorLiveData<StatusBarState>,
            viewModel: ThemeViewModel,
            isHomePage: Boolean
        ) {
            mediatorLiveData.postValue(
                viewModel.resolveStatusBarState(
                    homeMenu = viewModel._selectedHomeTabChannel.value,
                    mainTabId = viewModel._selectedMainTabChannel.value,
                    theme = viewModel.activeAppTheme.value,
                    isFullScreenVideo = viewModel._isFullScreenVideo.value,
                    screenMode = viewModel._screenModeChannel.value.first,
                    isHomePage = viewModel._isHomePage.value
                )
            )
        }
    }
}

// Black icons on the white bar a light page gets; white on every coloured or dark bar.
fun resolveHomeTopNavIconColorAttr(statusBarState: StatusBarState): Int {
    return if (statusBarState == StatusBarState.WHITE) {
        R.attr.commonColorBlack
    } else {
        R.attr.commonColorWhite
    }
}
