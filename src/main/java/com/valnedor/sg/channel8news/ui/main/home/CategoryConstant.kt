/*
 * Lists the home category kinds, each with a lowercase string value; CURRENT_AFFAIRS's value
 * contains a space.
 */
package com.valnedor.sg.channel8news.ui.main.home

enum class CategoryConstant(val value: String) {
    ZODIAC("zodiac"),
    HOROSCOPE("horoscope"),
    SYNOPSIS("synopsis"),
    CURRENT_AFFAIRS("current affairs"),
    CA("ca"),
    VIDEOS("videos"),
    REALTIME("realtime"),
    LATEST("latest")
}
