// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): the AdMob adapter, used only as the key of its network extras.
package com.google.ads.mediation.admob

class AdMobAdapter
