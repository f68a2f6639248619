// Stand-in for the MibeFen ad-quality SDK (com.mibefen.sdk, not served): the ad formats.
package com.mibefen.sdk.engine.adformat

enum class AdFormat { BANNER, INTERSTITIAL, REWARDED, NATIVE }
