// Stand-in for the recommendations SDK's core (tv.melsadex.sdk, not served): its entry point.
package tv.melsadex.sdk

import android.content.Context
import tv.melsadex.sdk.internal.SdkSession

/** Entry point of the SDK: configure it once with the partner key before loading placements. */
object MelsadexSDK {
    val sdkVersion: String = "5.0.0"

    fun configure(context: Context, partnerKey: String?) {
        SdkSession.init(context.applicationContext, partnerKey)
    }
}
