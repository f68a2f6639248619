// Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk, not served): settings, and an initialisation that needs no server when the status check is off.
package org.prebid.mobile

import android.content.Context
import org.prebid.mobile.api.data.InitializationStatus

enum class Host {
    CUSTOM, APPNEXUS;

    private var url = ""

    fun setHostUrl(url: String?) { this.url = url.orEmpty() }
    override fun toString() = url.ifEmpty { name }
}

fun interface SdkInitializationListener {
    fun onInitializationComplete(status: InitializationStatus)
}

object PrebidMobile {
    private var disableStatusCheck = false

    /** No Prebid server is reached here, so the account is not kept. */
    @JvmStatic fun setPrebidServerAccountId(id: String?) {}
    private var host = Host.CUSTOM
    @JvmStatic fun setPrebidServerHost(host: Host) { this.host = host }
    @JvmStatic fun getPrebidServerHost(): Host = host
    @JvmStatic fun setDisableStatusCheck(disable: Boolean) { disableStatusCheck = disable }
    @JvmStatic fun setShareGeoLocation(share: Boolean) {}

    @JvmStatic fun initializeSdk(context: Context, hostUrl: String?, listener: SdkInitializationListener?) {
        if (hostUrl != null) Host.CUSTOM.setHostUrl(hostUrl)
        // No Prebid server can be reached here, so a status check can only warn.
        listener?.onInitializationComplete(
            if (disableStatusCheck) InitializationStatus.SUCCEEDED else InitializationStatus.SERVER_STATUS_WARNING
        )
    }

    @JvmStatic fun checkGoogleMobileAdsCompatibility(version: String) {}
}
