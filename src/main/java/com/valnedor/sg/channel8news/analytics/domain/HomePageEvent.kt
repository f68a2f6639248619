/*
 * Marker subtype of PageEvent that adds no members and groups the home-level page events.
 */
package com.valnedor.sg.channel8news.analytics.domain

interface HomePageEvent : PageEvent
