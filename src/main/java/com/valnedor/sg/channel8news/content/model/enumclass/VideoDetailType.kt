/*
 * Groups string constants for video detail types in a runtime-retained annotation's companion; the
 * annotation takes no parameters.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

@Retention(AnnotationRetention.RUNTIME)
annotation class VideoDetailType {
    companion object {
        const val NEWS_BITE = "news_bite"
        const val NEWS_DIGITAL_EXCLUSIVES = "digital_exclusives"
        const val NEWS_BULLETIN = "news_bulletin"

        /**
         * Unlike the lowercase news values above, these two are capitalised.
         */
        const val ENTERTAINMENT = "Entertainment"
        const val LIFESTYLE = "Lifestyle"
    }
}
