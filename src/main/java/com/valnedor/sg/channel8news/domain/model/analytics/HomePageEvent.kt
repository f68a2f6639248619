/*
 * Marker type grouping page events for top-level pages.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

interface HomePageEvent: PageEvent
