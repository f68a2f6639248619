/*
 * Enumerates channels, each paired with a lowercase string identifier in channelName.
 */
package com.valnedor.reusablecodes.agesignal.model

enum class ChannelName(val channelName: String) {
    CNA("cna"),
    EightWorld("8world"),
    Berita("berita"),
    Seithi("seithi"),
    MeListen("melisten"),
    MeWatch("mewatch")
}
