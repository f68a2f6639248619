/*
 * Names the two episode detail categories, news and entertainment, as strings.
 */
package com.valnedor.sg.channel8news.content.model.enumclass

annotation class EpisodeDetailType {
    companion object{
        const val EPISODE_DETAIL_NEWS = "news"
        const val EPISODE_DETAIL_ENTERTAINMENT = "entertainment"
    }
}
