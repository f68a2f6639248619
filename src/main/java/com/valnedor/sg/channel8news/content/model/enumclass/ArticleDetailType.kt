/*
 * Names the two detail content types, episode and article, as string constants.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

annotation class ArticleDetailType {
    companion object{
        const val EPISODE_TYPE = "episode"
        const val ARTICLE_TYPE = "article"
    }
}
