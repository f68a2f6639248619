/*
 * Bundles one component with the stories, hot topics, stream, masthead, ad, bundles and CIA data
 * loaded for it.
 */
package com.valnedor.sg.channel8news.content.database.entities

/**
 * Only componentEntity is required, and copy() resets hotTopicArticles to an empty list.
 */
data class ComponentWithDetailsEntity(
    val componentEntity: ComponentEntity,
    val stories: List<StoryWithDetailsEntity> = emptyList(),
    val hotTopics: List<HotTopicEntity> = emptyList(),
    val liveStream: LiveStreamEntity? = null,
    val masthead: MastheadEntity? = null,
    val adDisplay: AdDisplayEntity? = null,
    val bundles: List<BundleEntity> = emptyList(),
    val ciaDataObjectWithItemCIA: CiaDataObjectWithItemCIAEntity? = null
) {
    // Kept out of equals, hashCode and toString.
    var hotTopicArticles: List<HotTopicArticleEntity> = emptyList()
}
