/*
 * Builds the rewarded ad handle. When a mediator ad exists, it uses a web-view adapter weakly
 * referencing that ad. Otherwise it uses a native adapter over the ad itself, with the rewarded
 * format, the JSON reflection key and the adapter class. The adapter is stored on the params and
 * started before the returned handle wraps those params.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import unnamed.AdParamsMapper

class AdMobRewardedFactory : AdNetworkFactoryBase {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandle {
        val adapter: AdViewHolder<*> = if (adNetworkParams.hasMediatorAd()) {
            RewardedWebViewAdapter(AdParamsMapper.map(adNetworkParams)).apply {
                setAdReference(WeakReference(adNetworkParams.mediatorAd()))
            }
        } else {
            RewardedNativeAdapter(
                AdParamsMapper.map(adNetworkParams),
                AdFormat.REWARDED,
                ReflectionKey.ADMOB_REWARDED_JSON,
                adNetworkParams.adapterClass()
            ).apply {
                setAdReference(WeakReference(adNetworkParams.ad()))
            }
        }
        adNetworkParams.setAdViewHolder(adapter)
        adapter.start()

        return AdNetworkHandleImpl(
            adNetworkParams
        )
    }
}
