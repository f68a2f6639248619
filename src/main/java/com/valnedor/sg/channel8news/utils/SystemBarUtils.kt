/*
 * Window helpers for the system bars. A StatusBarState picks the status bar colour and whether its
 * icons are dark, and setAppTheme adds the navigation bar. hideSystemBars and showSystemBars
 * toggle both bars through WindowInsetsControllerCompat, and two inset listeners turn bar sizes
 * into a top margin or padding. Several Activity extensions have a @JvmName twin that takes the
 * activity as a parameter, for Java callers.
 */
package com.valnedor.sg.channel8news.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState

/** The window background colour resource of each status bar state. */
fun StatusBarState.windowColorRes(): Int = when (this) {
    StatusBarState.WHITE, StatusBarState.LIGHT -> DEFAULT_LIGHT_THEME_WINDOW_BACKGROUND
    StatusBarState.PINK -> DEFAULT_PINK_THEME_WINDOW_BACKGROUND
    StatusBarState.YELLOW -> YELLOW_THEME_WINDOW_BACKGROUND
    StatusBarState.BLUE -> BLUE_THEME_WINDOW_BACKGROUND
    StatusBarState.GREEN -> SO_YOUNG_THEME
    StatusBarState.BLACK -> DEFAULT_DARKER_THEME_WINDOW_BACKGROUND
    StatusBarState.DARK -> DEFAULT_DARK_THEME_WINDOW_BACKGROUND
    StatusBarState.TRANSPARENT -> TRANSPARENT_THEME
}

/** Dark status bar icons on the light states, light icons on the dark and transparent ones. */
fun StatusBarState.hasLightBackground(): Boolean = when (this) {
    StatusBarState.DARK, StatusBarState.BLACK, StatusBarState.TRANSPARENT -> false
    else -> true
}

@Suppress("DEPRECATION")
fun Activity.setStatusBarTheme(state: StatusBarState) {
    window.statusBarColor = getColorCompat(state.windowColorRes())
    // A light appearance means dark icons, which match the light colours: PINK gives true and
    // TRANSPARENT gives false.
    WindowCompat.getInsetsController(window, window.decorView)
        .isAppearanceLightStatusBars = state.hasLightBackground()
}

@JvmName("setStatusBarThemeOf")
fun setStatusBarTheme(activity: Activity, state: StatusBarState) = activity.setStatusBarTheme(state)

/** Status bar from the state, navigation bar from a colour attribute such as DEFAULT_MAIN_BOTTOM_BAR_BG. */
@Suppress("DEPRECATION")
fun Activity.setAppTheme(state: StatusBarState, bottomNavColorAttr: Int = DEFAULT_MAIN_BOTTOM_BAR_BG) {
    setStatusBarTheme(state)
    // This colour is read from a theme attribute rather than a colour resource, while its icon
    // contrast still follows the state.
    window.navigationBarColor = getAttrColor(bottomNavColorAttr)
    WindowCompat.getInsetsController(window, window.decorView)
        .isAppearanceLightNavigationBars = state.hasLightBackground()
}

fun setAppThemeForVideoPlayer(activity: Activity, state: StatusBarState) {
    // Colours are set before the bars are hidden, so they are in place when a swipe brings the
    // bars back.
    activity.setAppTheme(state)
    activity.hideSystemBars()
}

fun Activity.hideSystemBars() {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        // A swipe from the edge shows the bars for a moment, and they hide again by themselves.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

@JvmName("hideSystemBarsOf")
fun hideSystemBars(activity: Activity) = activity.hideSystemBars()

fun Activity.showSystemBars() {
    WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
}

fun Activity.setFullScreen() = hideSystemBars()

/** Pushes a toolbar below the status bar by its inset, as a top margin. */
fun Activity.applyStatusBarMargin(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = top }
        // Returned unconsumed, so child views still see the status bar inset.
        insets
    }
    // Asks for a fresh inset pass so the margin is set now, even if insets were already dispatched
    // to the view.
    ViewCompat.requestApplyInsets(view)
}

@JvmName("applyStatusBarMarginOf")
fun applyStatusBarMargin(activity: Activity, view: View) = activity.applyStatusBarMargin(view)

/** Edge-to-edge drawing on every API level the app runs on. */
fun ComponentActivity.enableEdgeToEdgeCompat() {
    // From Q up the androidx helper is used; below it, the window only stops fitting system
    // windows.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) enableEdgeToEdge()
    else WindowCompat.setDecorFitsSystemWindows(window, false)
}

/**
 * Pads the root by the system bars, as SystemBarInsetsPolicy resolves them; both conditions are read
 * again on each inset pass.
 */
fun View.applyEdgeToEdgeInsets(
    overlapsStatusBar: () -> Boolean,
    contentHandlesBottomInsets: () -> Boolean
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The policy decides, for each side, how much becomes padding on this root and how much
        // counts as consumed.
        val layout = SystemBarInsetsPolicy.resolveRootLayout(
            SystemBarInsets(bars.left, bars.top, bars.right, bars.bottom),
            overlapsStatusBar(),
            contentHandlesBottomInsets()
        )
        v.updatePadding(layout.leftPadding, layout.topPadding, layout.rightPadding, layout.bottomPadding)
        // Children get the insets minus the consumed amounts, so anything the policy leaves
        // unconsumed still reaches them.
        insets.inset(
            layout.consumedLeftInset, layout.consumedTopInset,
            layout.consumedRightInset, layout.consumedBottomInset
        )
    }
    ViewCompat.requestApplyInsets(this)
}
