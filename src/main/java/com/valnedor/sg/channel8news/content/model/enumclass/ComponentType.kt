/*
 * Collects the string identifiers of page component types as constants in an annotation class's
 * companion object, so callers compare raw strings against them.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

annotation class ComponentType {
    companion object{
        const val MASTHEAD_IMAGE = "masthead_image"
        const val DYNAMIC_LISTING = "dynamic_listing"
        const val TTS_PLAYLIST = "tts_playlist"
        const val CIA_WIDGET = "cia_widget"
        const val AD_DISPLAY = "ad_display"
        const val CATEGORY_LISTING = "category_listing"
        const val EPISODE_LISTING = "episode_listing"
        const val PARAGRAPH_CONTENT = "paragraph_content"
        /**
         * The value has no underscore between "live" and "stream", unlike the constant name.
         */
        const val LIVE_STREAM_BLOCK = "livestream_block"
        const val SHORT_FORM_ARTICLE = "short_form_article"
        /**
         * The value is longer than the constant name suggests, so match on the string itself.
         */
        const val HOT_TOPIC = "hot_topic_news_entertainment"
    }
}
