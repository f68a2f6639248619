/*
 * Maps astrology type strings, the plain form or the "_detail" form, to a category label or an
 * AstrologyType. It also decides whether a URL should open the horoscope or zodiac landing page.
 */
package com.valnedor.sg.channel8news.ui.astrology

import com.valnedor.sg.channel8news.ui.main.home.CategoryConstant
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import java.util.Locale

fun String.shouldOpenAstrologyLandingInHomeMenu(type: String): Boolean {
    // A case-insensitive substring check turns away any URL that does not contain "vibes" before
    // its path is parsed.
    if (!contains("vibes", ignoreCase = true)) {
        return false
    }

    val rawPath = getPathFromUrl(this)
    // For example, a path "/Zodiac/?a=1" becomes "/zodiac".
    val cleanPath = rawPath.substringBefore("?").trimEnd('/').lowercase(Locale.ROOT)

    // type is matched case-sensitively, unlike the path.
    return when (type) {
        "horoscope" -> cleanPath == "/horoscope"
        "zodiac" -> cleanPath == "/zodiac"
        else -> false
    }
}

fun String.toAstrologyCategoryLabel(): String? {
    return when (this) {
        "horoscope",
        "horoscope_detail" -> CategoryConstant.HOROSCOPE.value
        "zodiac",
        "zodiac_detail" -> CategoryConstant.ZODIAC.value
        else -> null
    }
}

fun String.toAstrologyType(): AstrologyType? {
    return when (this) {
        "zodiac",
        "zodiac_detail" -> AstrologyType.Zodiac
        "horoscope",
        "horoscope_detail" -> AstrologyType.Horoscope
        else -> null
    }
}
