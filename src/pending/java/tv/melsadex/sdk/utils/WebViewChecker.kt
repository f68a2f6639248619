/*
 * Reports whether a WebView provider package can be found. It first tries
 * WebViewPackageInfo.current(), then reflectively asks android.webkit.WebViewUpdateService for the
 * provider's package name and resolves that name with the PackageManager. A miss is logged as an
 * error.
 */
package tv.melsadex.sdk.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.lang.reflect.InvocationTargetException
import tv.melsadex.sdk.utils.logger.MelsadexLog
import unnamed.WebViewPackageInfo

/**
 * Checks whether a WebView package is installed on the device.
 */
object WebViewChecker {

    @JvmStatic
    fun isWebViewAvailable(context: Context): Boolean {
        var packageName: String
        // A non-null result here ends the check at once and skips the reflective lookup.
        var webViewPackageInfo: PackageInfo? = WebViewPackageInfo.current()
        if (webViewPackageInfo != null) {
            return true
        }

        // invoke(null) calls the method as a static one. A null name leaves webViewPackageInfo
        // null, so the check returns false.
        try {
            // Fall back to asking the WebView update service for the provider package name
            Class.forName("android.webkit.WebViewUpdateService")
                .getMethod("getCurrentWebViewPackageName")
                .invoke(null)
                .let { it as String? }
                ?.let { packageNameTemp ->
                    // Found package name, now get its PackageInfo
                    packageName = packageNameTemp
                    webViewPackageInfo =
                        context.packageManager.getPackageInfo(packageName, 0)
                }
        } catch (e: ClassNotFoundException) {
            // Each of these five failures counts as no WebView instead of propagating.
            webViewPackageInfo = null
        } catch (e: IllegalAccessException) {
            webViewPackageInfo = null
        } catch (e: InvocationTargetException) {
            webViewPackageInfo = null
        } catch (e: NoSuchMethodException) {
            webViewPackageInfo = null
        } catch (e: PackageManager.NameNotFoundException) {
            webViewPackageInfo = null
        }

        if(webViewPackageInfo == null) MelsadexLog.e("WebViewChecker", "WebView is not available on this device: no WebView package installed")
        // True only when one of the two lookups produced a PackageInfo.
        return webViewPackageInfo != null
    }

}
