// Stand-in for the MibeFen ad-quality SDK (com.mibefen.sdk, not served): the bidding objects of a watched ad.
package com.mibefen.sdk.engine.adnetworks.inappbidding

import com.mibefen.sdk.engine.adformat.AdFormat

/** Hands the SDK the bidding objects of a watched ad, per bidder; null when a bidder isn't used. */
interface InAppBidding {
    fun getAmazonObject(adFormat: AdFormat, mediationAdUnitId: String): Any?
    fun getNimbusObject(adFormat: AdFormat, mediationAdUnitId: String): Any?
    fun getPrebidObject(adFormat: AdFormat, mediationAdUnitId: String): Any?
}
