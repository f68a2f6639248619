// Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk, not served): settings, and an initialisation that needs no server when the status check is off.
package org.prebid.mobile

import android.content.Context
import org.prebid.mobile.api.data.InitializationStatus

enum class Host {
    CUSTOM, APPNEXUS;

    private var url = ""

    fun getHostUrl(): String = url
    fun setHostUrl(url: String?) { this.url = url.orEmpty() }
    override fun toString() = url.ifEmpty { name }
}

fun interface SdkInitializationListener {
    fun onInitializationComplete(status: InitializationStatus)
}

object PrebidMobile {
    private var accountId = ""
    private var disableStatusCheck = false
    private var shareGeoLocation = false

    @JvmStatic fun setPrebidServerAccountId(id: String?) { accountId = id.orEmpty() }
    @JvmStatic fun getPrebidServerAccountId(): String = accountId
    private var host = Host.CUSTOM
    @JvmStatic fun setPrebidServerHost(host: Host) { this.host = host }
    @JvmStatic fun getPrebidServerHost(): Host = host
    @JvmStatic fun setDisableStatusCheck(disable: Boolean) { disableStatusCheck = disable }
    @JvmStatic fun setShareGeoLocation(share: Boolean) { shareGeoLocation = share }
    @JvmStatic fun isShareGeoLocation(): Boolean = shareGeoLocation

    @JvmStatic fun initializeSdk(context: Context, hostUrl: String?, listener: SdkInitializationListener?) {
        if (hostUrl != null) Host.CUSTOM.setHostUrl(hostUrl)
        // No Prebid server can be reached here, so a status check can only warn.
        listener?.onInitializationComplete(
            if (disableStatusCheck) InitializationStatus.SUCCEEDED else InitializationStatus.SERVER_STATUS_WARNING
        )
    }

    @JvmStatic fun checkGoogleMobileAdsCompatibility(version: String) {}
}
