/*
 * Details page event that adds CMS keywords as a string.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

interface DetailsArticlePageEvent: DetailsPageEvent {
    val cmsKeywords: String?
}
