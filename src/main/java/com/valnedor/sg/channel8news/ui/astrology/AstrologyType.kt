/*
 * The two astrology kinds that toAstrologyType maps type strings onto.
 */
package com.valnedor.sg.channel8news.ui.astrology

enum class AstrologyType {
    Zodiac,
    Horoscope
}
