/*
 * Ad slot kinds used as AdMedia.name, unlike AdMediaEvent.name, which is a plain String.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

enum class AdRollType {
    PREROLL,
    MIDROLL,
    POSTROLL,
}
