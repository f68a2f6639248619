/*
 * Describes the Prebid SDK to the engine: its AdSdk value, its version from Prebid's BuildConfig
 * and whether that class can be loaded.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import org.prebid.mobile.core.BuildConfig

internal class PrebidAdNetworkInfo : AdNetworkInfo() {


    override fun getAdSdk(): AdSdk = AdSdk.PREBID

    override fun getVersion(): String {
        return SdkVersionReader.readVersion(
            BuildConfig::class.java,
            "VERSION"
        )
    }

    /**
     * Checks by class name string, so the answer can be false without touching BuildConfig
     * directly.
     */
    override fun isSdkPresent(): Boolean {
        return ClassAvailability.isClassLoadable("org.prebid.mobile.core.BuildConfig")
    }
}
