/*
 * The three roll types an AdMedia can carry as its name.
 */
package com.valnedor.sg.channel8news.analytics.domain

enum class AdRollType {
    PREROLL,
    MIDROLL,
    POSTROLL
}
