/*
 * Supplies a base ad network that returns the params it was given, reports no timeout, uses the ad
 * view as the SDK value and builds its handle with DirectHandleBuilder.
 */
package p.haeg.levelplay

internal class DirectAdNetworkProvider(private val adNetworkParams: AdNetworkParams) :
    BaseAdNetwork() {

    override fun getAdNetworkParams(): AdNetworkParams = adNetworkParams

    override fun getTimeoutValue(): Nothing? = null

    /**
     * The when has only an else branch, so every SDK yields the ad view.
     */
    override fun resolveSdkValue(): Any? = when (adNetworkParams.adSession.sdk) {
        else -> adNetworkParams.adView
    }

    override fun createHandle(): AdNetworkHandle {
        return DirectHandleBuilder().build(adNetworkParams)
    }
}
