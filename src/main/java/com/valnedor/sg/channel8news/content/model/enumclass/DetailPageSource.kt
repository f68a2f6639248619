/*
 * Names the sources that can open a detail page, as string constants plus an EMPTY entry.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

annotation class DetailPageSource {
    companion object{
        /**
         * This value and ENTERTAINMENT_ARTICLE are the same strings as ScreenViewType's constants,
         * so the two sets compare equal.
         */
        const val NEWS_ARTICLE = "news_article"
        const val ENTERTAINMENT_ARTICLE = "entertainment_article"
        const val DRAMA_EPISODE = "drama_episode"
        const val CURRENT_AFFAIR = "current_affair"
        /**
         * The value drops the "detail" part of the constant name.
         */
        const val NEWS_VIDEO_DETAIL = "news_video"
        const val ENTERTAINMENT_VIDEO_DETAIL = "entertainment_video"
        const val EMPTY = ""
    }
}
