/*
 * Reports a TTS event under a name the caller chooses, turning article and playback details into
 * properties.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class TTSEvent(
    override val eventName: String,
    val articleId: String?,
    val wordCount: Int,
    val eightWorldProduct: String?,
    val ttsLocation: String,
    val ttsDuration: Long?
) : DefaultMixpanelEvent {
    /**
     * Null article, product or duration values stay in the map as null entries, hence the Any?
     * value type.
     */
    override fun eventProperties(): Map<String, Any?> =
        mapOf(
            "article_id" to articleId,
            "word_count" to wordCount,
            "8world_product" to eightWorldProduct,
            "tts_location" to ttsLocation,
            "tts_duration" to ttsDuration
        )

    /**
     * Reports false for article resets on every instance.
     */
    override fun shouldResetArticle(): Boolean = false
}
