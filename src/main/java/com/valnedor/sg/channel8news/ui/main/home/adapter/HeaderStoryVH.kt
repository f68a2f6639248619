/*
 * View holder that fills the story header layout from a HeaderComponentStory. Each bind sets fixed
 * colours, wires the follow tag, fills title, English title and description from the first header
 * entry or hides them, draws the follow tag from the follow state, and rescales the text. Clicks
 * on the follow tag go to the listener with the tapped View as the argument.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getDateTextColor
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX6
import com.valnedor.sg.channel8news.utils.setFollowTagDrawable
import com.valnedor.sg.channel8news.utils.setHtmlTextWithLinkAndUnderlineRemoved
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.HeaderComponentBinding

class HeaderStoryVH(
    view: View,
    val onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {

    /**
     * The binding is created from the inflated view without the manual checks GridVibesHeaderVH
     * does.
     */
    private val binding = HeaderComponentBinding.bind(view)

    override fun displayHeaderStory(item: HeaderComponentStory) {

        // Colours are always looked up with "light", whatever the item's screenMode is.
        binding.title.setTextColor(binding.root.context.getHighlightColor("light"))
        binding.englishTitle.setTextColor(binding.root.context.getDateTextColor("light"))
        binding.description.setTextColor(binding.root.context.getDateTextColor("light"))

        // The clicked View, not the item, is passed to onItemClick.
        binding.followTag.setOnClickListener { onItemClickListener.onItemClick(it) }
        // Only the first entry is used; a null or empty list both yield null and take the hiding
        // branch.
        val headerData = item.componentHeaderResponse.headerDataList?.firstOrNull()
        if (headerData != null) {
            binding.title.setHtmlTextTrimmed( headerData.title)
            binding.englishTitle.setHtmlTextTrimmed( headerData.englishTitle)
            binding.description.setHtmlTextWithLinkAndUnderlineRemoved( headerData.description)
        } else {
            // All three text views are hidden together when there is no header entry.
            binding.title.setVisibility(false)
            binding.englishTitle.setVisibility(false)
            binding.description.setVisibility(false)
        }

        binding.followTag.setFollowTagDrawable(
            item.isFollowIng,
            item.screenMode
        )

        // englishTitle gets no scaling; title uses the X6 scale while description and follow tag
        // use the tiny scale.
        binding.title.setCommonTextScaleX6( item.textSize)
        binding.description.setCommonTextScaleTiny( item.textSize)
        binding.followTag.setCommonTextScaleTiny( item.textSize)
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            // LAYOUT_ID matches HeaderComponentStory.type.
            return HeaderStoryVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }

        val LAYOUT_ID = R.layout.include_header_ca_detail
    }
}
