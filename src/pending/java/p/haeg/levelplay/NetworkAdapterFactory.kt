/*
 * Returns a custom-flow adapter when the params report a custom flow, and a default-flow adapter
 * otherwise; null is never returned.
 */
package p.haeg.levelplay

class NetworkAdapterFactory : AdNetworkFactoryBase {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter? {
        return when {
            adNetworkParams.hasCustomFlow() -> {
                CustomFlowAdapter(adNetworkParams)
            }

            else -> {
                DefaultFlowAdapter(adNetworkParams)
            }
        }
    }

}
