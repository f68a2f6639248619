/*
 * Collects Context, Activity and Fragment extension helpers used across the app: dp/px conversion,
 * theme attribute lookups, device and orientation checks, keyboard and system-bar control, locale
 * switching, and launching browsers, mail, settings, custom tabs and share sheets. The share
 * helpers build an explicit broadcast to SharedReceiver, wrap it in a PendingIntent and hand its
 * IntentSender to a chooser, so the receiver is told which target the user picked. Many results
 * come from resource flags and the night-mode bits of the passed Context's configuration, so the
 * same call can answer differently for different contexts. The locale helpers also change the
 * process-wide default Locale as a side effect.
 */
package com.valnedor.sg.channel8news.utils

import android.app.Activity
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme
import com.valnedor.sg.channel8news.sharedReceiver.SharedReceiver
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView

import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.roundToInt
import kotlin.text.Regex

import unnamed.ContextUnwrapper

/**
 * Used by modifyUrlString with containsMatchIn, so it matches anywhere inside a URL; the prefix
 * must be "m", "www" or an http(s) scheme followed by "www".
 */
const val REGEX_FACEBOOK_URL = "(m|w{3}|(https?://w{3})).facebook.com"

/**
 * Scales dp by the screen's horizontal physical dpi over the 160 baseline, in float math. For
 * example, xdpi 320 and dp 10 give 320 / 160 * 10 = 20 px, rounded to the nearest integer.
 */
fun Context.convertDpToPx(dp: Int): Int {

    val metrics = resources.displayMetrics
    val fpixels = metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT * dp
    return fpixels.roundToInt()
}

/**
 * This is the inverse of convertDpToPx, using the same xdpi factor. For example, 45 px at xdpi 320
 * gives 45 / 2 = 22.5, and roundToInt makes that 23.
 */
fun Context.convertPxToDp(px: Int): Int {

    val metrics = resources.displayMetrics
    val fdp = px / (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)
    return fdp.roundToInt()
}

/**
 * Gives Java callers a static reserveHeightDpToPixel(context, heightInDp) that forwards to the
 * extension below.
 */
@JvmName("reserveHeightDpToPixel")
fun convertReserveHeightDpToPixel(context: Context, heightInDp: Int): Int = context.convertReserveHeightDpToPixel(heightInDp)

/**
 * Uses the logical density and truncates instead of rounding. So 10 dp at density 2.75 gives 27
 * px, which can differ by one from the rounded result of convertDpToPx.
 */
fun Context.convertReserveHeightDpToPixel(heightInDp: Int): Int {
    return (heightInDp * resources.displayMetrics.density).toInt()
}

/**
 * The unchecked cast throws when ContextUnwrapper.unwrap does not yield an Activity, so call this
 * only from contexts known to be backed by one.
 */
fun Context.getActivity(): Activity = ContextUnwrapper.unwrap(this) as Activity

/**
 * Resolves references through the theme and converts the complex dimension value to whole pixels
 * for the current display. Returns 0 when the theme does not define the attribute.
 */
fun Context.getAttrDimension(@AttrRes attr: Int): Int {

    val typedValue = TypedValue()
    if (theme.resolveAttribute(attr, typedValue, true)) {

        val r = resources
        return TypedValue.complexToDimensionPixelSize(typedValue.data, r.displayMetrics)
    }
    return 0
}

/**
 * The boolean from resolveAttribute is ignored. When the attribute is missing, the untouched
 * TypedValue's data of 0 is returned, which reads as a fully transparent color.
 */
@ColorInt
fun Context.getAttrColor(@AttrRes attr: Int): Int {

    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)

    return typedValue.data
}

/**
 * Reads the attribute against the current theme through a one-element array, so index 0 is the
 * only slot. The TypedArray must be recycled after reading, and the result is null when no
 * drawable is set.
 */
fun Context.getAttrDrawable(@AttrRes attr: Int): Drawable? {
    val typedArray: TypedArray = obtainStyledAttributes(intArrayOf(attr))
    val cb: Drawable? = typedArray.getDrawable(0)
    typedArray.recycle()
    return cb
}

/**
 * Returns the resource id the theme attribute points to, or 0 when it is absent or not a
 * reference.
 */
@ColorInt
fun Context.getAttrColorResourceId(attr: Int): Int {
    val typedArray: TypedArray = obtainStyledAttributes(intArrayOf(attr))
    val colorId: Int = typedArray.getResourceId(0, 0)
    typedArray.recycle()
    return colorId
}

/**
 * Same lookup as getAttrColorResourceId, used for attributes that reference drawables; yields 0
 * when unresolved.
 */
fun Context.getAttrDrawableResourceId(attr: Int): Int {
    val typedArray: TypedArray = obtainStyledAttributes(intArrayOf(attr))
    val colorId: Int = typedArray.getResourceId(0, 0)
    typedArray.recycle()
    return colorId
}

/**
 * The answer comes from a bool resource, so resource qualifiers decide it rather than runtime
 * measurement.
 */
fun Context.isTablet(): Boolean {

    return  resources.getBoolean(R.bool.isTablet)
}

/**
 * Returns true if either the resource flag says landscape or the live configuration orientation is
 * landscape.
 */
fun Context.isLandscape(): Boolean {

    return  resources.getBoolean(R.bool.isLandscape)
            || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * On tablets, the span count is the screen width divided by one category item's natural width. The
 * item is measured with spec 0 (UNSPECIFIED, size 0). For example, 1600 px / 300 px gives 5 by
 * integer division, and maxOf keeps it at least 1. Phones always get 4.
 */
fun Context.getNavigationSpanCount(): Int {

    return if(isTablet()) {

        val view = LayoutInflater.from(this)?.inflate(R.layout.item_category,null,false)
        view?.measure(0, 0)
        val width = view?.measuredWidth?:0

        // Inflating with a null root attaches no layout params, so this falls back to a margin of
        // 0 unless params are present.
        val margin = (view?.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { params -> params.leftMargin + params.rightMargin } ?: 0

        maxOf(1,resources.displayMetrics?.widthPixels?.div(width+margin)?:0)
    } else 4
}

/**
 * With no focused view, an unattached View is created just to supply a window token to
 * hideSoftInputFromWindow.
 */
fun Activity.hideKeyboard() = hideKeyboard(currentFocus ?: View(this))

/**
 * Does nothing when the fragment has no view or is not attached to an activity.
 */
fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

/**
 * Hides the soft keyboard from the window of the given view, with no extra flags. The hard cast
 * assumes the system service exists.
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Reads the stored "is_first_launch" flag and treats a value never written as a new user.
 */
fun isNewUser(): Boolean {
    return SharedPreferenceUtils.getBoolean("is_first_launch", true)
}

/**
 * Unlike hideKeyboard, this uses a safe cast, so a missing service silently skips the request.
 * SHOW_IMPLICIT marks it as a request the user did not explicitly make.
 */
fun Context.showKeyboard(view: View){
    val inputMethodManager = getSystemService(Service.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.showKeyboard() {
    view?.let { activity?.showKeyboard(it) }
}

fun Activity.showKeyboard() = showKeyboard(currentFocus ?: View(this))


/**
 * Produces "versionName(longVersionCode)", for example "1.2(34)". If the package lookup throws
 * NameNotFoundException, the error is logged and an empty string is returned.
 */
fun Context.getCurrentVersion(): String {

    var version = ""
    try {
        val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
        version = pInfo.versionName + "(" + PackageInfoCompat.getLongVersionCode(pInfo) + ")"

    } catch (e: PackageManager.NameNotFoundException) {
        MLog.e(e.message.toString())
    }
    return version
}

fun isNetworkAvailable() : Boolean{


    return Connections.isNetworkAvailable()
}

/**
 * Proceeds for any non-blank URL. If no activity can handle the VIEW intent, startActivity throws
 * and a toast names the URL instead of crashing. The extra "trigger_action" is added only when
 * supplied.
 */
fun Context.openUrl(url:String? , triggerAction: String? = null) {
    if((url != null && url.isNotBlank()) || isValidURL(url)) {

        val intent = Intent(Intent.ACTION_VIEW, url?.toUri())
        triggerAction?.let { intent.putExtra("trigger_action",it) }
        kotlin.runCatching {
            startActivity(intent)
        }.onFailure {
            Toast.makeText(this, "Can not open \"$url\"", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Picks a host by screenMode ("dark", "green" or the default) and appends url.getPathFromUrl(). It
 * then launches the chooser built by createFastIntent, whose selection is reported to
 * SharedReceiver.
 */
fun Context.shareFastCard(url:String,articleId:String,category: String,screenMode: String )  {
    val intent = (when {
        screenMode == "dark" -> "https://entertainment.portal.example${url.getPathFromUrl()}"
        screenMode == "green" -> "https://youth.portal.example${url.getPathFromUrl()}"
        else -> "https://www.portal.example${url.getPathFromUrl()}"
    }

    ).let {
        createFastIntent(
            it,
            articleId,category,screenMode
        )
    }
    startActivity(intent)
}
/**
 * Launches the share chooser from createShortsIntent directly; unlike openUrl, a launch failure is
 * not caught here.
 */
fun Context.shareShortsVideo(url:String,videoType: String, videoId:String?, sectionTitle: String?)  {

    val intent  = createShortsIntent(url,videoType,videoId,sectionTitle)
    startActivity(intent)
}

fun Context.isValidURL(url: String?): Boolean {
    val p = Pattern.compile("((http|https)://)(www.)?[a-zA-Z0-9@:%._\\+~#?&//=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%._\\+~#?&//=]*)")
    if (url == null) {
        return false;
    }
    val m = p.matcher(url);
    if (m.matches()) {
        return true;
    }
    return false;
}
/**
 * Binding the intent to the app's package stops other apps from handling it. When that app is not
 * installed, startActivity throws and errorMsg is shown instead. The text parameter is left empty.
 */
fun Context.openWhatsApp(phoneNumber: String, errorMsg: String) {
    val intent = Intent(Intent.ACTION_VIEW);
    val url = "https://api.whatsapp.com/send?phone=$phoneNumber&text=";
    intent.setData(url.toUri());
    intent.setPackage("com.whatsapp");
    kotlin.runCatching {
        startActivity(intent)
    }.onFailure {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
    }

}
/**
 * ACTION_SENDTO with a bare "mailto:" URI limits handlers to email apps. Recipients go in as an
 * array in EXTRA_EMAIL, and a missing handler shows errorMsg.
 */
fun Context.openEmail(email: Array<String>, subject: String, errorMsg: String) {

    val intent = Intent(Intent.ACTION_SENDTO)
        .apply {
            data = "mailto:".toUri()
            putExtra(Intent.EXTRA_EMAIL, email)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
    kotlin.runCatching {
        startActivity(intent)
    }.onFailure {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
    }
}

/**
 * On O and later, this opens the app's own notification settings. Older releases fall back to the
 * app details screen via a "package:" URI. Nothing catches a failure to start either activity.
 */
fun Context.openAppNotificationSettings() {
    val intent = Intent()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:$packageName")
    }
    startActivity(intent)
}

/**
 * Save the current requestedOrientation, decorView.systemUiVisibility and window flags before
 * calling this, because showSystemUI can restore only from values passed back to it.
 * IMMERSIVE_STICKY lets the bars appear briefly on swipe and hide again without clearing these
 * flags.
 */
fun Activity.hideSystemUI() {
    // Set the IMMERSIVE flag.
    // Set the content to appear under the system bars so that the content
    // doesn't resize when the system bars hide and show.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

    window.decorView.systemUiVisibility = ( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Hide the nav bar and status bar
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

}

/**
 * Restores orientation and visibility exactly. For window flags, only FLAG_FULLSCREEN is
 * considered: it is cleared when the saved flags lacked it and left set otherwise. No other window
 * flag is touched.
 */
fun Activity.showSystemUI(
    originalOrientation: Int,
    originalSystemUiVisibility: Int,
    originalWindowFlags: Int
) {

    // Restore original orientation
    requestedOrientation = originalOrientation

    // Restore original system UI visibility
    window.decorView.systemUiVisibility = originalSystemUiVisibility

    // Restore original window flags
    if ((originalWindowFlags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

/**
 * Opens the URL in a Custom Tab without a page title, with the toolbar allowed to hide on scroll.
 * Uri.parse accepts any string, and a launch failure is not caught.
 */
fun Context.launchCustomTab(url: String) {

    val builder = CustomTabsIntent.Builder()
    with(builder) {
        setShowTitle(false)
        setUrlBarHidingEnabled(true)
    }
    val customTabsIntent = builder.build()
    customTabsIntent.launchUrl(this, Uri.parse(url))

}

/**
 * Explicit night mode gives true, and follow-system reads the configuration's night bits. Every
 * other mode, including NO, AUTO_BATTERY and unspecified, gives false.
 */
fun Context.isDarkThemeEnabled(): Boolean {

    return  when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM ->((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        else -> false
    }
}


/**
 * Checks only the configuration's night bits and ignores the AppCompat default night mode, unlike
 * isDarkThemeEnabled.
 */
fun Context.isSystemDarkTheme() = ((resources.configuration.uiMode) and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Resolves the color through ContextCompat, which applies this context's theme on every API level.
 */
@ColorRes
fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun Context.getDrawableCompat(@DrawableRes drawable: Int) = ContextCompat.getDrawable(this, drawable)

/**
 * Tints with the theme color behind attrRes. If that attribute does not resolve, getAttrColor
 * yields 0, so the tint becomes transparent.
 */
fun Context.getTintedAttrDrawable(@DrawableRes drawableRes: Int, @AttrRes attrRes: Int): Drawable? {
    return getDrawable(drawableRes)?.apply {
        setTint(getAttrColor(attrRes))
    }
}

/**
 * Compares against only the first configured locale and returns the receiver unchanged when they
 * are equal. Otherwise it returns a new configuration context, and the receiver's own resources
 * stay as they were, so callers must use the returned Context.
 */
fun Context.updateLocaleE( newLocaleCode: Locale): Context  {

    // check if crrent locale is equal to new locale then no need o change
    return if (newLocaleCode.equals(resources.configuration.locales[0])) this
    else {
         //change
         Locale.setDefault(newLocaleCode)
         // Copying the configuration keeps the receiver's Configuration object from being
         // modified.
         val config = Configuration(resources.configuration)
             .apply {  setLocale(newLocaleCode) }

        // Create a new context with the updated config
        createConfigurationContext(config)
    }
}

/**
 * Unlike updateLocaleE, this changes this context's existing Resources in place through the
 * deprecated updateConfiguration, and it does so even when the locale is unchanged.
 */
fun Context.updateLocale( newLocaleCode: Locale) {

    val localeList = LocaleList(newLocaleCode)
    // Sets the process-wide default locale and then applies it to this context's resources.
    Locale.setDefault(localeList[0])
    val config = Configuration(resources.configuration).apply { setLocales(localeList) }
    @Suppress("DEPRECATION")
    resources.updateConfiguration(config, resources.displayMetrics)
}


/**
 * Locale.equals also compares country, script, variant and extensions, so "en" and "en-SG" count
 * as different.
 */
fun Context.isEqualToPrevLocale( newLocaleCode: Locale): Boolean {

    return newLocaleCode.equals(resources.configuration.locales[0])
}

/**
 * True only when the URL's host exactly equals one of the three deep-link host strings; other
 * subdomains do not match. A null URL or a URI without a host gives false.
 */
fun Context.isInAppUrl(url: String?): Boolean{
   return url?.let{
        val uri = it.toUri()
        uri?.host?.let { host -> listOf(
            getString(R.string.deeplink_host),
            getString(R.string.deeplink_host_vibes),
            getString(R.string.deeplink_host_so_young))
            .contains(host) } ?: false
    } ?: false
}

/**
 * Maps the menu's uri path to a tab title string; any unlisted path falls back to the news title.
 */
fun Context.getLandingTabTitle( menu: HomeMenu): String {

    return  when(menu.uri){
        "/my-feed"->getString(R.string.feed_landing)
        "/mobile-entertainment"->getString(R.string.entertainment_landing)
        "/mobile-soyoung"->getString(R.string.so_young_landing)
        else ->getString(R.string.news_landing)
    }
}


/**
 * "dark" mode places ads at offset 7 on tablets and 6 on phones; every other mode uses 11.
 */
fun Context.getAdsPlacementOffset(screenMode: String) : Int {

    return if(screenMode == "dark"){
        // vibes count
        if(isTablet()) 7 else 6
    }else {
        // default count
        11
    }
}


/**
 * Extras carry the share metadata to SharedReceiver, with null videoId and sectionTitle stored as
 * "". Request code 22345 and the action are the same as in createFastIntent, and extras are
 * ignored when PendingIntents are matched. With FLAG_UPDATE_CURRENT, each new share therefore
 * overwrites the extras of the previous one.
 */
fun Context.createShortsIntent(url:String, videoType: String, videoId:String?, sectionTitle: String?): Intent {
    return Intent(this, SharedReceiver::class.java)
        .apply {
            action = "com.valnedor.sg.channel8news.SharedReceiver.action_social_share"
            putExtra("EXTRA_URL",url)
            putExtra("EXTRA_VIDEO_TYPE",videoType)
            putExtra("EXTRA_CONTENT_TYPE","shorts_share")
            putExtra("EXTRA_VIDEO_ID",videoId?:"")
            putExtra("EXTRA_SECTION_TITLE",sectionTitle?:"")

        }.let {

            // The PendingIntent is mutable so the system can fill in the chosen target component
            // when it fires the broadcast.
            val sharedPendingIntent =
                PendingIntent.getBroadcast(
                    this, 22345,
                    it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )

            Intent().apply {
                action = Intent.ACTION_SEND
                // The shared text is the URL with a single leading space.
                putExtra(Intent.EXTRA_TEXT, " $url")
                type = "text/plain"
            }.run {
                // This chooser overload takes a null title and sends the IntentSender after the
                // user picks a target. That is how SharedReceiver learns which app was chosen.
                Intent.createChooser(
                    this, null,
                    sharedPendingIntent.intentSender
                )
            }
        }
}



/**
 * Same chooser and broadcast pattern as createShortsIntent, but tagged "fast_share" and carrying
 * the article id, category and screen mode.
 */
fun Context.createFastIntent(url:String,articleId:String, category: String,screenMode: String): Intent {
    return Intent(this, SharedReceiver::class.java)
        .apply {
            action = "com.valnedor.sg.channel8news.SharedReceiver.action_social_share"
            putExtra("EXTRA_URL",url)
            putExtra("EXTRA_ARTICLE_ID",articleId)
            putExtra("EXTRA_CONTENT_TYPE", "fast_share")
            putExtra("EXTRA_SECTION_TITLE",category)
            putExtra("EXTRA_SCREEN_MODE",screenMode)

        }.let {

            val sharedPendingIntent =
                PendingIntent.getBroadcast(
                    this, 22345,
                    it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )

            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, " $url")
                type = "text/plain"
            }.run {
                Intent.createChooser(
                    this, null,
                    sharedPendingIntent.intentSender
                )
            }
        }
}

/**
 * Builds an HtmlTextView with the common light text style and LinearLayout params that fill the
 * parent's width and wrap the content's height.
 */
fun Context.toHTMLTextView(): HtmlTextView {

    return HtmlTextView(this, null, R.style.CommonTextAppearance_X3_Light).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }
}


/**
 * This method modifies the Facebook URL to open it in the Facebook app for Facebook Pages.
 */
fun Context.modifyUrlString(url: String): String {
    // A rewrite happens only when all of these hold: the URL matches REGEX_FACEBOOK_URL, the app
    // package is installed and enabled, and the URL contains "stories". In every other case the
    // input comes back unchanged, including the lookup exception thrown when the package is
    // absent.
    if (Regex(REGEX_FACEBOOK_URL).containsMatchIn(url)) {
        val packageManager: PackageManager = this.getPackageManager()
        try {           //Check whether Facebook App is installed or not
            val applicationInfo: ApplicationInfo? = packageManager
                .getPackageInfo("com.facebook.katana", 0).applicationInfo

            if (applicationInfo != null && applicationInfo.enabled) {
                //check whether URL stories exists in URL or not
                val isStoriesAvailable = url.contains("stories")
                if (isStoriesAvailable) {
                    return "fb://page/PAGE_ID"
                }
            }
        }catch (e:Exception){

        }
    }

    return url
}

/**
 * Maps "vibes" and "soyoung" to their landing titles; null or any other category gives the news
 * title.
 */
fun Context.getTtsMainTabTitle(category: String?): String {
    val front = when (category) {
        "vibes" -> R.string.entertainment_landing
        "soyoung" -> R.string.so_young_landing
        else -> R.string.news_landing
    }
    return getString(front)
}

/**
 * Reads tablet, landscape and dark-theme state from this context, then delegates to the pure
 * builder below.
 */
fun Context.buildGuideImageUrls(screenMode:String): List<String> {
    return buildGuideImageUrls(isTablet(),isLandscape(),isDarkThemeEnabled(),screenMode)
}
/**
 * Joins a device part, a mode part, a light/dark part (omitted for "dark" mode) and "_page" into a
 * name prefix. For example, a landscape tablet in "green" mode with dark theme gives
 * "horizontal_tablet_soyoung_article_dark_page". It then returns three URLs suffixed "_1_3",
 * "_2_3" and "_3_3".
 */
fun buildGuideImageUrls(isTablet: Boolean, isLandscape:Boolean, isDarkThemeEnabled:Boolean, screenMode: String): List<String> {

    val fileName = when {
        isTablet&&isLandscape -> "horizontal_tablet"
        isTablet -> "vertical_tablet"
        else -> "phone"
    }
    val prefix = fileName+
            when{
                screenMode == "dark" ->"_vibes_article"
                screenMode == "green" ->"_soyoung_article"
                else -> "_news_article"
            } +
            when(screenMode == "dark"){
                true ->""
                else -> if(isDarkThemeEnabled) "_dark" else "_light"
            } + "_page"


    return (1..3).map {
        "https://static.portal.example/dictionary_guide/${prefix}_${it}_3.png"
    }
}

/**
 * Returns null from API 32 upward without reading the setting. On earlier levels, any exception
 * while reading the secure setting is swallowed and null is returned.
 */
fun Context.getDeviceNameFromSettings(): String? {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
        return null
    }
    try {
        // This may be null on some devices.
        return Settings.Secure.getString(contentResolver, "bluetooth_name")
    } catch (e: java.lang.Exception) {
    }
    return null
}


/**
 * Builds "device|AndroidRELEASE|appVersion", for example "MAKER-MODEL|Android13|…". When the
 * settings name is null or blank, the device part falls back to manufacturer and model.
 */
fun Context.getDeviceOsBuildVersionInfo():String{

    val deviceName = getDeviceNameFromSettings()?.ifBlank {
            "${Build.MANUFACTURER}-${Build.MODEL}"
        } ?: "${Build.MANUFACTURER}-${Build.MODEL}"
    // Android version
    val operatingSystem = "Android${Build.VERSION.RELEASE}"
    // AppVersion(Build version)
    val appVersion = "PortalApp 3.5.9(235)"

    return "$deviceName|$operatingSystem|$appVersion"
}

/**
 * Only an exact SUCCESS counts. Statuses such as missing, disabled or update-required all return
 * false.
 */
fun Context.isGmsAvailable(): Boolean {

   return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
}

/**
 * Both checks must pass, and because the Play services check comes first, it short-circuits the
 * config lookup.
 */
fun Context.isVideoConfigAvailable():Boolean{

    return isGmsAvailable() && isSDKConfigEnabled(SDKConfigType.GOOGLEADSVIDEO)
}


/**
 * Reads only the configuration's night bits; a "not night" or undefined value maps to LIGHT.
 */
fun Context.getCurrentSystemTheme(): AppTheme {
        val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return when (mode) {
            Configuration.UI_MODE_NIGHT_YES -> AppTheme.DARK
            else -> AppTheme.LIGHT
        }
    }

/**
 * Returns "Tablet" or "Mobile" based on isTablet.
 */
fun Context.getMixPanelDeviceType(): String = if(isTablet()) "Tablet"
    else "Mobile"

/**
 * Leaves both the process default locale and the receiver untouched. The language code is applied
 * to a copied configuration, and the resulting context is wrapped in a ContextWrapper.
 */
fun Context.updateLocale(langCode: String): ContextWrapper {

    val configuration = Configuration(resources.configuration)
    configuration.setLocale(langCode.toLocale())
    return ContextWrapper(createConfigurationContext(configuration))
}

/**
 * ColorStateList uses the first state set that matches, so selected comes first and not-selected
 * second, which together cover every state. The colors are resolved from the theme once, at
 * creation, so the list must be rebuilt after a theme change.
 */
fun Context.createItemTabColorStateList(
    @AttrRes selectedColor: Int,
    @AttrRes unselectedColor: Int): ColorStateList {

    val iconsStates = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(-android.R.attr.state_selected)
    )
    val iconsColor = intArrayOf(
        getAttrColor(selectedColor) ,
        getAttrColor(unselectedColor)
    )

    return ColorStateList(iconsStates, iconsColor)

}
