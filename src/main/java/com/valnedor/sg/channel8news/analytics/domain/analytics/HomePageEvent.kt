/*
 * Marker subtype of PageEvent that adds no members; it is implemented by home-type events such as
 * SearchPageEvent.
 */
package com.valnedor.sg.channel8news.analytics.domain.analytics

interface HomePageEvent: PageEvent {
}
