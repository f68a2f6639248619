/*
 * Shows an article's hero video as a thumbnail with a play button and duration, and turns a tap on
 * play into a PlayVideoContent request for the article listener. The binding is resolved once at
 * construction, failing fast if a required view is missing. displayArticleVideo then loads the
 * thumbnail, sets the duration label and installs a click handler that combines video and article
 * fields.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.ui.article.ArticleVideo
import com.valnedor.sg.channel8news.utils.getDurationString
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolderForBrightCove
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.showAs9x16
import unnamed.ItemVideoContentBinding
import com.bumptech.glide.load.resource.bitmap.FitCenter

class ArticleVideoVH(view: View, val onItemClickListener: ArticleVH.OnArticleItemClickListener) : ArticleVH(view) {
    /**
     * missingId is advanced before each lookup, so the exception names the first view that was not
     * found. For example, if the image and play button exist but the duration view does not, the
     * message names videoDurationTextView.
     */
    private val binding: ItemVideoContentBinding = run {
        // id of the first required view that could not be found
        var missingId = R.id.contentImageView
        val contentImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.contentImageView)
        if (contentImageView != null) {
            missingId = R.id.playButton
            val playButton = ViewBindings.findChildViewById<ImageView>(view, R.id.playButton)
            if (playButton != null) {
                missingId = R.id.videoDurationTextView
                val videoDurationTextView = ViewBindings.findChildViewById<TextView>(view, R.id.videoDurationTextView)
                if (videoDurationTextView != null) {
                    // the root view of this layout is a ConstraintLayout
                    view as ConstraintLayout
                    return@run ItemVideoContentBinding(contentImageView, playButton, videoDurationTextView)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        val LAYOUT_ID = R.layout.item_video_content
        fun create(parent: ViewGroup, itemClickListener: ArticleVH.OnArticleItemClickListener): ArticleVH {
            return parent.inflate(LAYOUT_ID, false).let {
                ArticleVideoVH(it, itemClickListener)
            }
        }
    }


    override fun displayArticleVideo(item: ArticleVideo, analyticsManager: AnalyticsManager) {
        // video thumbnail
        with(binding) {
            // The 9:16 shape is applied only for vertical videos; nothing here changes the shape
            // otherwise.
            if (item.heroVideo.isVertical){
                contentImageView.showAs9x16()
            }
            contentImageView.loadScaleTypeImageWithPlaceHolderForBrightCove(
                item.heroVideo.thumbnailUrl,
                bitmapTransformation = FitCenter()
            )
            // video duration
            videoDurationTextView.setVisibility(!item.heroVideo.duration.isNullOrEmpty())
            // The label is visible whenever duration is non-empty, but its text is null when the
            // value does not parse as a whole number. For example, "abc" shows an empty label,
            // while "95" is passed to getDurationString.
            videoDurationTextView.text =
                item.heroVideo.duration?.toLongOrNull()?.getDurationString()

            // The listener is replaced on every bind, so it always captures the current item. A
            // tap does nothing when brightCoveId is null. The category sent is the first
            // category's English name, or null when there are none.
            playButton.setOnClickListener {
                item.heroVideo.brightCoveId?.let { brightCoveId ->
                    onItemClickListener.onItemClick(
                        PlayVideoContent(
                            brightCoveId,
                            item.heroVideo.thumbnailUrl,
                            item.heroVideo.duration,
                            item.heroVideo.mediaId,
                            item.heroVideo.videoTitle,
                            item.heroVideo.videoUrlMp4,
                            item.noShowAd,
                            item.article.noAd,
                            item.article.categories?.firstOrNull()?.nameEnglish,
                            item.article.id,
                            item.article.title,
                            item.article.type,
                            item.article.publishedDate,
                            item.article.ciaKeywords,
                            item.heroVideo.masRefKey,
                            item.heroVideo.videoHouseId,
                            item.article.screenMode,
                            fromArticle = true,
                            isVertical = item.heroVideo.isVertical
                        )
                    )
                }
            }
        }
    }

}
