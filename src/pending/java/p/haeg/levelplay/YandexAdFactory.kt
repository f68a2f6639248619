/*
 * Creates the handle for a Yandex rewarded ad: it builds an adapter from the registered Yandex
 * rewarded source, attaches it and registers it, then chooses a handle by the adapter's support
 * check.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class YandexAdFactory : AdNetworkFactoryBase {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandle {
        val yandexRewardedSource = AdRegistry.getInstance()
            .find(AdSdk.YANDEX, AdFormat.REWARDED) as? YandexRewardedBase
        // The source may be null when none is registered or it has another type.
        val yandexRewardedAdapter = YandexRewardedAdapter(yandexRewardedSource)
        // The ad view is held weakly, and the adapter is registered as a listener before the
        // support check, so it stays attached whichever handle is returned.
        yandexRewardedAdapter.attach(WeakReference(adNetworkParams.adView))
        adNetworkParams.addListener(yandexRewardedAdapter)

        // Both handles take the same params; only the support check chooses between them.
        return if (yandexRewardedAdapter.isSupported()) {
            YandexRewardedHandle(adNetworkParams)
        } else {
            YandexRewardedFallbackHandle(adNetworkParams)
        }
    }
}
