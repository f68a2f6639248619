/*
 * Holds stateless helpers for statistics, Base64 shape checks, WebView detection, store links and
 * dotted version comparison. The functions share no state and do not call each other, except that
 * the WebView check uses the private package lookup.
 */
package p.haeg.levelplay

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.CookieManager
import kotlin.math.pow
import kotlin.math.sqrt

internal object AppUtils {

    /**
     * Computes the population standard deviation: it averages the squared distances, which divides
     * by n, and truncates toward zero with toLong. Example: [2,4,4,4,5,5,7,9] has mean 5 and
     * variance 4, so the result is 2.
     */
    fun standardDeviation(listOfNumbers: List<Long>): Long {
        if (listOfNumbers.isEmpty()) return 0
        val averageOfNumbers = listOfNumbers.sum().toDouble() / listOfNumbers.size

        return listOfNumbers.asSequence().map {
            (it - averageOfNumbers).pow(2)
        }.average().let {
            sqrt(it).toLong()
        }
    }

    fun isBase64(data: String?): Boolean {
        if (data == null) return false
        // Any length that is not a multiple of 4 is rejected before the regex runs. The regex
        // requires at least one final group, so an empty string also returns false, and it allows
        // '=' padding only at the end.
        if (data.length % 4 != 0) return false

        return Regex("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$").matches(data)
    }

    fun isWebViewInstalled(context: Context): Boolean {
        return when {
            // Either WebView package being enabled is enough. Otherwise the device counts as
            // having WebView if CookieManager.getInstance() does not throw.
            isPackageEnabled(context, "com.google.android.webview") ||
                    isPackageEnabled(context, "com.android.webview") -> true

            runCatching { CookieManager.getInstance() }.isSuccess -> true

            else -> false
        }
    }

    private fun isPackageEnabled(context: Context, packageName: String): Boolean {
        return runCatching {
            // API 33 and later use the PackageInfoFlags overload, and older releases use the int
            // flags overload. Any exception from the lookup or from reading the enabled flag
            // becomes false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0L)
                )
            } else {
                context.packageManager.getPackageInfo(
                    packageName, 0
                )
            }
        }.mapCatching {
            it.applicationInfo.enabled
        }.getOrDefault(false)
    }

    fun getPlayStoreUrl(applicationId: String?): String {
        // The id is inserted unchanged, so a null id produces the text "null" in the query.
        return "https://play.google.com/store/apps/details?id=$applicationId"
    }

    /**
     * Compares two version strings.
     *
     * @return -1 if [firstVersion] < [secondVersion], 0 if equal, 1 if [firstVersion] > [secondVersion]
     */
    fun compareVersions(firstVersion: String, secondVersion: String): Int {
        if (firstVersion == secondVersion) return 0

        val firstParts = firstVersion.split(".")
        val secondParts = secondVersion.split(".")

        // Despite its name, maxLength holds the shorter part count, so only shared positions are
        // compared numerically. For example, "1.2.10" vs "1.2.9" gives 1 because 10 > 9, and "1.2"
        // vs "1.2.0" gives -1 because the longer list wins. toInt throws on non-numeric parts.
        val maxLength = minOf(firstParts.size, secondParts.size)
        for (i in 0 until maxLength) {
            val firstPart = firstParts[i].toInt()
            val secondPart = secondParts[i].toInt()
            if (firstPart > secondPart) return 1
            if (firstPart < secondPart) return -1
        }
        if (firstParts.size > secondParts.size) return 1
        if (firstParts.size < secondParts.size) return -1

        return 0
    }
}
