/*
 * Header row of the source listing. It shows the source's name, English name, optional description
 * and follow state, and reports a tap on the follow tag with the source detail object as payload.
 * Construction checks for each required child view in turn and fails fast with the resource name
 * of the first one absent, before any bind can happen.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.common.advertisement.LeaderBoardAdView
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceContentDetails
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setFollowTagDrawable
import com.valnedor.sg.channel8news.utils.setHtmlTextWithLinkAndUnderlineRemoved
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.SourceContentDetailBinding
import unnamed.ViewLookup

class SourceContentDetailVH(
        view: View,
        private val clickListener: SourceListingVH.OnSourceListingItemClickListener
) : SourceListingVH(view) {

    companion object {
        /**
         * Inflated without attaching to the parent, as RecyclerView needs.
         */
        val LAYOUT_ID = R.layout.item_source_listing_header

        fun create(parent: ViewGroup, itemClickListener: SourceListingVH.OnSourceListingItemClickListener): SourceListingVH {
            return SourceContentDetailVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }

    private val binding: SourceContentDetailBinding

    init {
        // Looks up every view of the header layout; the first one missing is reported
        var missingId = R.id.ad_view
        var bound: SourceContentDetailBinding? = null
        if ((ViewLookup.findChildViewById(R.id.ad_view, view) as LeaderBoardAdView?) != null) {
            missingId = R.id.container_header
            if ((ViewLookup.findChildViewById(R.id.container_header, view) as ConstraintLayout?) != null) {
                missingId = R.id.divider_source
                val dividerSource = ViewLookup.findChildViewById(R.id.divider_source, view)
                if (dividerSource != null) {
                    missingId = R.id.tv_attention_source
                    val tvAttentionSource = ViewLookup.findChildViewById(R.id.tv_attention_source, view) as TextView?
                    if (tvAttentionSource != null) {
                        missingId = R.id.tv_description_source
                        val tvDescriptionSource = ViewLookup.findChildViewById(R.id.tv_description_source, view) as TextView?
                        if (tvDescriptionSource != null) {
                            missingId = R.id.tv_english_title_source
                            val tvEnglishTitleSource = ViewLookup.findChildViewById(R.id.tv_english_title_source, view) as TextView?
                            if (tvEnglishTitleSource != null) {
                                missingId = R.id.tv_title_source
                                val tvTitleSource = ViewLookup.findChildViewById(R.id.tv_title_source, view) as TextView?
                                if (tvTitleSource != null) {
                                    // The root of the header layout must be a LinearLayout
                                    view as LinearLayout
                                    // Reached only when all seven lookups succeed; otherwise bound
                                    // stays null.
                                    bound = SourceContentDetailBinding(dividerSource, tvAttentionSource,
                                            tvDescriptionSource, tvEnglishTitleSource, tvTitleSource)
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_description_source is absent, the nesting stops there, bound is null,
        // and the message carries that id's full resource name.
        binding = bound ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun displaySourceContentDetails(item: SourceContentDetails) {
        binding.tvTitleSource.setHtmlTextTrimmed(item.sourceContentDetail.name)
        binding.tvEnglishTitleSource.setHtmlTextTrimmed(item.sourceContentDetail.englishName)

        // A null or empty description hides the view; anything else shows it as HTML with links
        // kept and underlines removed.
        if (!item.sourceContentDetail.description.isNullOrEmpty()) {
            binding.tvDescriptionSource.setVisibility(true)
            binding.tvDescriptionSource.setHtmlTextWithLinkAndUnderlineRemoved(item.sourceContentDetail.description)

        } else binding.tvDescriptionSource.setVisibility(false)


        // The follow tag's drawable reflects isFollowing and is redrawn on every bind.
        binding.tvAttentionSource.setFollowTagDrawable(item.isFollowing, "light")

        // The listener is replaced on each bind, so a recycled header reports the current item.
        // The adapter decides the callback from the payload's class.
        binding.tvAttentionSource.setOnClickListener {
            clickListener.onItemClick(item.sourceContentDetail)
        }
    }
}
