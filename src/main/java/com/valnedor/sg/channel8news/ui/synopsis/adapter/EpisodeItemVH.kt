/*
 * Binds one episode row in the synopsis episode list. The constructor looks up the row's child
 * views into a binding, and displayEpisodeItem fills them from an EpisodeItem and a screen mode
 * string. The screen mode sets the title and timestamp colours and the duration tag background,
 * and the item's text size sets the text scales. The private resultOfEmphasis picks a preview URL,
 * tag text and icon from the episode's hero media, and these go with the sponsor flag to
 * setEmphasisResult. A click on the row passes the bound episode to the listener given at
 * construction.
 */
package com.valnedor.sg.channel8news.ui.synopsis.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeItem
import com.valnedor.sg.channel8news.ui.synopsis.adapter.EpisodeListingVH.OnEpisodeListingItemClickListener
import com.valnedor.sg.channel8news.utils.formatDateFormatTSynopsis
import com.valnedor.sg.channel8news.utils.getDurationString
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setEmphasisResult
import unnamed.EpisodeItemBinding
import unnamed.Failures as ErrorHelper
import unnamed.ViewLookup

class EpisodeItemVH(
    view: View,
    private val clickListener: OnEpisodeListingItemClickListener
) : EpisodeListingVH(view) {

    /**
     * Built during construction, so a layout missing any required view fails when the holder is
     * created rather than on first bind.
     */
    private val binding: EpisodeItemBinding = bindItem(view)

    companion object {
        val LAYOUT_ID = R.layout.item_drama_landing_episode
        // Inflates LAYOUT_ID against the parent; the same LAYOUT_ID keys this factory in
        // EpisodeListingVH.CREATORS.
        fun create(parent: ViewGroup, itemClickListener: OnEpisodeListingItemClickListener): EpisodeListingVH {
            return EpisodeItemVH(
                parent.inflate(LAYOUT_ID, false),
                itemClickListener
            )
        }
    }

    // Looks up every required child view; fails with the id of the first one that is missing
    private fun bindItem(view: View): EpisodeItemBinding {
        // missingId moves to the next id just before each lookup, so when a lookup returns null it
        // still names that view for the error message.
        var missingId = R.id.cvBannerImage
        // The banner card is only checked for presence; it is not kept in the binding.
        if ((ViewLookup.findChildViewById(R.id.cvBannerImage, view) as CardView?) != null) {
            missingId = R.id.ivBannerImage
            val ivBannerImage = ViewLookup.findChildViewById(R.id.ivBannerImage, view) as ImageView?
            if (ivBannerImage != null) {
                missingId = R.id.llVideoIndicator
                val llVideoIndicator = ViewLookup.findChildViewById(R.id.llVideoIndicator, view) as LinearLayout?
                if (llVideoIndicator != null) {
                    missingId = R.id.tv_duration
                    val tvDuration = ViewLookup.findChildViewById(R.id.tv_duration, view) as TextView?
                    if (tvDuration != null) {
                        missingId = R.id.tvTimeStamp
                        val tvTimeStamp = ViewLookup.findChildViewById(R.id.tvTimeStamp, view) as TextView?
                        if (tvTimeStamp != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewLookup.findChildViewById(R.id.tvTitle, view) as TextView?
                            if (tvTitle != null) {
                                missingId = R.id.tvVideoDuration
                                val tvVideoDuration =
                                    ViewLookup.findChildViewById(R.id.tvVideoDuration, view) as TextView?
                                if (tvVideoDuration != null) {
                                    // The root is cast to ConstraintLayout, so the layout's root
                                    // must be one.
                                    return EpisodeItemBinding(
                                        view as ConstraintLayout, ivBannerImage, llVideoIndicator, tvDuration,
                                        tvTimeStamp, tvTitle, tvVideoDuration
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Ends the method with an exception if fail returns, as there is no binding to return.
        throw NullPointerException()
    }

    override fun displayEpisodeItem(item: EpisodeItem, screenMode: String) {
        val context = binding.root.context
        val episodeItem = item.episodeItem

        // The video indicator is hidden on every bind; nothing in this holder shows it.
        binding.llVideoIndicator.visibility = View.GONE
        binding.tvTitle.setHtmlTextTrimmed(episodeItem.title)
        // A missing release date sets empty text instead of leaving text from an earlier bind.
        binding.tvTimeStamp.text = (episodeItem.fieldReleaseDateExport?.formatDateFormatTSynopsis()
                ?: "")
        binding.tvTitle.setTextColor(
            context.getWidgetColor(
                screenMode
            )
        )
        binding.tvTimeStamp.setTextColor(
            context.getWidgetColor(
                screenMode
            )
        )
        binding.tvVideoDuration.setCommonTextScaleTiny(item.textSize)
        binding.tvTitle.setCommonTextScale(item.textSize)

        binding.tvDuration.background =
            context.getDurationTagBgDrawable(screenMode)
        // For example, a lone hero video gives its thumbnail, its duration string and the video
        // icon.
        val (previewUrl, tagText, typeIcon) = context.resultOfEmphasis(episodeItem)
        Triple(previewUrl, tagText, typeIcon).setEmphasisResult(
            context,
            !episodeItem.sponsor.isNullOrEmpty(),
            screenMode, binding.tvDuration, binding.ivBannerImage, true
        )

        // Set again on each bind so a click reports the episode shown now, not one bound earlier.
        itemView.setOnClickListener {
            clickListener.onItemClick(episodeItem)
        }
    }

    /**
     * Chooses by which of heroImage, heroVideo and heroGallery are non-null: a hero image, when
     * present, supplies the URL, and a video, when present, supplies the duration text and video
     * icon ahead of any gallery. With none of the three, all parts are null.
     */
    private fun Context.resultOfEmphasis(data: SynopsisEpisode): Triple<String?, String?, Int?> {
        return when {
            data.heroImage != null && data.heroVideo == null && data.heroGallery == null -> {
                Triple(data.heroImage?.mediaImage, null, null)
            }
            data.heroImage == null && data.heroVideo != null && data.heroGallery == null -> {
                Triple(
                    data.heroVideo?.thumbnailURL,
                    data.heroVideo?.duration?.toLong()?.getDurationString(),
                    R.drawable.ic_video_white
                )
            }
            data.heroImage == null && data.heroVideo == null && data.heroGallery != null -> {
                // Example: five gallery items give the first item's image, text formatted from 4
                // and the gallery icon; one item gives null text, and an empty list gives a null
                // URL and null text.
                val totalPhotos: Int? = data.heroGallery?.mediaItemList?.size
                Triple(
                    data.heroGallery?.mediaItemList?.firstOrNull()?.mediaImage,
                    totalPhotos?.let { size ->
                        takeIf { size > 1 }?.getString(R.string.blank, size - 1)
                    },
                    R.drawable.ic_gallery_small
                )
            }
            // Image plus video: the image is the preview, but the tag still shows the video's
            // duration.
            data.heroImage != null && data.heroVideo != null && data.heroGallery == null -> ({
                Triple(
                    data.heroImage?.mediaImage,
                    data.heroVideo?.duration?.toLong()?.getDurationString(),
                    R.drawable.ic_video_white
                )
            })()
            data.heroImage != null && data.heroVideo == null && data.heroGallery != null -> ({
                val totalPhotos = data.heroGallery?.mediaItemList?.size
                Triple(
                    data.heroImage?.mediaImage,
                    totalPhotos?.let {
                        if (it > 1) getString(R.string.blank, (it - 1))
                        else null
                    },
                    R.drawable.ic_gallery_small
                )
            })()
            // The video takes precedence: its thumbnail and duration are used and the gallery is
            // ignored.
            data.heroImage == null && data.heroVideo != null && data.heroGallery != null -> ({
                Triple(
                    data.heroVideo?.thumbnailURL,
                    data.heroVideo?.duration?.toLong()?.getDurationString(),
                    R.drawable.ic_video_white
                )
            })()
            data.heroImage != null && data.heroVideo != null && data.heroGallery != null -> ({
                Triple(
                    data.heroImage?.mediaImage,
                    data.heroVideo?.duration?.toLong()?.getDurationString(),
                    R.drawable.ic_video_white
                )
            })()
            else -> ({
                Triple<String?, String?, Int?>(null, null, null)
            })()
        }
    }
}
