/*
 * Represents an article's hero video as an article item. The view holder draws it and is also
 * given the analytics manager, and sameAs decides whether two video items show the same video.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.HeroVideoModel
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleVideo(
    val article: Article,
    val noShowAd: Any?,
    val analyticsManager: AnalyticsManager,
    val heroVideo: HeroVideoModel,
    override val articleItemAttribute: ArticleItemAttribute,
    val articleViewListener: (Any?) -> Unit,
) : ArticleItem(articleItemAttribute) {

    override val type: Int = R.layout.item_video_content

    override fun displayIn(viewHolder: ArticleVH) {
        viewHolder.displayArticleVideo(this, analyticsManager)
    }

    /**
     * Matches only another video item whose hero video has the same brightCoveId, the same four
     * stream URLs and the same description. The article, the ad value, the listener and the
     * attribute are not compared, so items that differ only in those count as the same.
     */
    override fun sameAs(item: ArticleItem): Boolean =
        item is ArticleVideo &&
            (item.heroVideo.brightCoveId == this@ArticleVideo.heroVideo.brightCoveId) &&
            (item.heroVideo.videoUrlDash == this@ArticleVideo.heroVideo.videoUrlDash) &&
            (item.heroVideo.videoUrlHls == this@ArticleVideo.heroVideo.videoUrlHls) &&
            (item.heroVideo.videoUrlMp4 == this@ArticleVideo.heroVideo.videoUrlMp4) &&
            (item.heroVideo.videoUrlMp4Tv == this@ArticleVideo.heroVideo.videoUrlMp4Tv) &&
            (item.heroVideo.description == this@ArticleVideo.heroVideo.description)
}
