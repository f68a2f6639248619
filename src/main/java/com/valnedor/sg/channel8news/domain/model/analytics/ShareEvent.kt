/*
 * Share event that reuses a details page event by delegating every DetailsPageEvent member to it.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

class ShareEvent(pageEvent: DetailsPageEvent) : DetailsPageEvent by pageEvent
