/*
 * Draws one video entry of a topic list: a banner image, a title, a release date and a small tag
 * holding a duration or gallery count, coloured for the holder's screen mode. create inflates the
 * row, and the binding initializer looks up the child views once per holder. displayVideoData runs
 * on each bind. It replaces the click listener, applies dark colours, text scale and text, then
 * uses resultOfEmphasis to choose the banner URL and tag that go to setEmphasisResult.
 */
package com.valnedor.sg.channel8news.ui.videoTopic.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.ui.videoTopic.VideoData
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getDurationString
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setEmphasisResult
import unnamed.ItemVideoInTopicBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

/**
 * View holder for a video item in a topic
 */
class TopicVideoVH (
    view: View,
    @ScreenMode private val screenMode: String,
    private val itemClickListener: OnVideoItemClickListener
): RecyclerView.ViewHolder(view){

    companion object {
        fun create(
            parent: ViewGroup,
            @ScreenMode screenMode: String,
            itemClickListener: OnVideoItemClickListener
        ): TopicVideoVH {
            // The light layout is always inflated; for dark mode displayVideoData recolours its
            // views afterwards.
            val view = parent.inflate(R.layout.item_video_in_topic_light, false)
            return TopicVideoVH(view, screenMode, itemClickListener)
        }
    }

    interface OnVideoItemClickListener {
        fun onItemClick(data: VideoData)
    }

    // Look up the required child views; fails with the resource name of the first one missing
    private val binding: ItemVideoInTopicBinding = run {
        // missingId advances before each lookup, so the message names the first absent view: with
        // cl_content and iv_banner found but tvCreatedDate absent, it reports tvCreatedDate.
        var missingId = R.id.cl_content
        val clContent = ViewLookup.findChildViewById(R.id.cl_content, view) as ConstraintLayout?
        if (clContent != null) {
            missingId = R.id.iv_banner
            val banner = ViewLookup.findChildViewById(R.id.iv_banner, view) as ShapeableImageView?
            if (banner != null) {
                // The root must itself be a CardView or this cast throws, and it fills both the
                // root and the card slot of the binding.
                val card = view as CardView
                missingId = R.id.tvCreatedDate
                val createdDate = ViewLookup.findChildViewById(R.id.tvCreatedDate, view) as TextView?
                if (createdDate != null) {
                    missingId = R.id.tv_duration
                    val duration = ViewLookup.findChildViewById(R.id.tv_duration, view) as TextView?
                    if (duration != null) {
                        missingId = R.id.tv_title
                        val title = ViewLookup.findChildViewById(R.id.tv_title, view) as TextView?
                        if (title != null) {
                            return@run ItemVideoInTopicBinding(card, clContent, banner, card, createdDate, duration, title)
                        }
                    }
                }
            }
        }
        ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Gives this path the Nothing type so the initializer type-checks; it is reached only if
        // fail returns.
        throw NullPointerException()
    }
    /**
     * Read once, because a holder keeps the same item view for its whole life.
     */
    private val context = itemView.context
    /**
     * Returns the banner URL, the tag text and the tag icon. An image URL is the banner whenever
     * one is set, then the video thumbnail, then the gallery thumbnail. Whenever a video thumbnail
     * exists, the tag is the duration string with the video icon. The gallery count is used only
     * when there is no video. With all three URLs null, every slot is null.
     */
    private fun resultOfEmphasis(context: Context, data: VideoData): Triple<String?, String?, Int?> {
        val galleryTag = R.drawable.ic_gallery_small
        val videoTag = R.drawable.ic_video_white

        if(data.heroImageUrl != null && data.heroVideoThumbUrl == null && data.heroGalleryThumbUrl == null){// Only image
            return Triple(data.heroImageUrl, null, null)
        }else if(data.heroImageUrl == null && data.heroVideoThumbUrl != null && data.heroGalleryThumbUrl == null){ // Only video
            return Triple(data.heroVideoThumbUrl, data.duration?.getDurationString() ?: null, videoTag)
        }else if(data.heroImageUrl == null && data.heroVideoThumbUrl == null && data.heroGalleryThumbUrl != null){ // Only gallery
            // A missing count, or a count of one or less, gives no tag text; otherwise the string
            // is formatted with the count minus one, so a count of 5 passes 4.
            var number = data.heroGalleryCount
            number = if(number!=null && number <= 1) null else number
            return Triple(data.heroGalleryThumbUrl, number?.let { context.getString(R.string.blank, it-1) }, galleryTag)
        }else if(data.heroImageUrl != null && data.heroVideoThumbUrl != null && data.heroGalleryThumbUrl == null){ // image and video
            return Triple(data.heroImageUrl, data.duration?.getDurationString() ?: null, videoTag)
        }else if(data.heroImageUrl != null && data.heroVideoThumbUrl == null && data.heroGalleryThumbUrl != null){ // image and gallery
            var number = data.heroGalleryCount
            number = if(number!=null && number <= 1) null else number
            return Triple(data.heroImageUrl, number?.let { context.getString(R.string.blank, it-1) }, galleryTag)
        }else if(data.heroImageUrl == null && data.heroVideoThumbUrl != null && data.heroGalleryThumbUrl != null){ // video and gallery
            return Triple(data.heroVideoThumbUrl, data.duration?.getDurationString() ?: null, videoTag)
        }else if(data.heroImageUrl != null && data.heroVideoThumbUrl != null && data.heroGalleryThumbUrl != null){ // image , video and gallery
            return Triple(data.heroImageUrl, data.duration?.getDurationString() ?: null, videoTag)
        }
        return Triple(null, null, null)
    }

    /**
     * Takes null for a placeholder row: the title and date are set from null and the tag and
     * banner get an all-null emphasis result.
     */
    fun displayVideoData(data: VideoData?){
        // itemView click
        itemView.setOnClickListener {
            // The lambda captures this bind's data, so a reused holder reports the item it now
            // shows and a null placeholder ignores taps.
            if (data != null) {
                itemClickListener.onItemClick(data)
            }
        }
        // Only the exact string "dark" starts recolouring; any other mode keeps the layout's light
        // colours. screenMode never changes for a holder, so each bind recolours it the same way.
        if (screenMode == "dark") {
            binding.clContent.setBackgroundColor(
                context.getColorCompat(R.color.black)
            )
            binding.title.setTextColor(
                context.getColorCompat(R.color.white)
            )
            binding.createdDate.setTextColor(
                context.getColorCompat(R.color.white)
            )
            binding.card.setBackgroundTintList(
                ColorStateList.valueOf(context.getColorCompat(R.color.black))
            )
        }
        // Set title
        binding.title.setHtmlTextTrimmed(data?.title)
        // Set release date
        binding.createdDate.setText(data?.releaseDate)

        // Scale the duration tag and the title to the chosen text size
        data?.textSize?.let {
            binding.duration.setCommonTextScaleTiny(it)
            binding.title.setCommonTextScale(it)
        }
        // banner and tag
        data?.let {
            // The tag background, banner and tag content are set only when data is present; a null
            // placeholder gets an empty emphasis result below.
            binding.duration.background = context.getDurationTagBgDrawable(screenMode)

            // Uses the root view's context, which comes from the same item view as the cached
            // context.
            val resultOfEmphasis: Triple<String?, String?, Int?> = resultOfEmphasis(binding.root.context, it)
            // The sponsor flag is true when sponsorData is neither null nor empty; it goes with
            // screenMode and the duration and banner views to setEmphasisResult.
            resultOfEmphasis.setEmphasisResult(
                context,
                data.sponsorData.isNullOrEmpty().not(),
                screenMode,
                binding.duration,
                binding.banner)
        }
        if (data == null) {
            // For a placeholder the same setEmphasisResult call runs with an all-null triple and
            // no sponsor flag, so the tag and banner are handed nothing to show.
            Triple<String?, String?, Int?>(null, null, null).setEmphasisResult(
                context,
                false,
                screenMode,
                binding.duration,
                binding.banner)
        }
    }

}
