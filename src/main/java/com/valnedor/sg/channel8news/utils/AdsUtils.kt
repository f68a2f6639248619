package com.valnedor.sg.channel8news.utils

import com.valnedor.sg.channel8news.content.model.enumclass.AdType

/**
 * Ad sizes (width to height, dp) to reserve before a creative arrives: the larger size first, the
 * smaller second. Rectangle slots (IMU, outstream) take 300x250 and 300x169; the others the large
 * and plain banner, 320x100 and 320x50.
 */
fun getAdsReservedSize(adType: AdType): Pair<Pair<Int, Int>, Pair<Int, Int>> = when (adType) {
    AdType.IMU_AD, AdType.IMU_AD_1, AdType.IMU_AD_2,
    AdType.OUTSTREAM_AD_1, AdType.OUTSTREAM_AD_2 -> Pair(300 to 250, 300 to 169)
    else -> Pair(320 to 100, 320 to 50)
}
