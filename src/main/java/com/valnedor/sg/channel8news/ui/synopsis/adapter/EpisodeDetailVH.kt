/*
 * Renders the drama header row from an EpisodeDetails item. It sets colours for the given screen
 * mode, draws the follow tag, shows the name and English name as trimmed HTML, scales text from
 * the item's textSize and shows an optional HTML description. Tapping the follow tag passes the
 * item's episodeDetail to the shared click listener, and the adapters treat it as a follow action
 * when it is a SingleProgramDetailObject. Holders come from create, which inflates the header
 * layout hidden and with zero size.
 */
package com.valnedor.sg.channel8news.ui.synopsis.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.synopsis.EpisodeDetails
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX6
import com.valnedor.sg.channel8news.utils.setFollowTagDrawable
import com.valnedor.sg.channel8news.utils.setHtmlTextWithLinkAndUnderlineRemoved
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.StoryItemBinding

/**
 * Item ViewHolder for episode details
 */
class EpisodeDetailVH(
    view: View,
    private val clickListener: EpisodeListingVH.OnEpisodeListingItemClickListener,
) : EpisodeListingVH(view) {

    /**
     * Bound once per holder to the inflated view and reused for every bind.
     */
    private val binding: StoryItemBinding = StoryItemBinding.bind(view)

    override fun displayEpisodeContentDetails(item: EpisodeDetails, screenMode: String) {
        val context = binding.rootView.context
        // Only the exact string "light" selects light colours; any other mode, such as "dark",
        // gives a black background and a pink title.
        val bgColor = if (screenMode == "light") {
            context.getColorCompat(R.color.bg_item_view_light_2)
        } else {
            context.getColorCompat(R.color.black)
        }

        val titleTextColor = if (screenMode == "light") {
            context.getColorCompat(R.color.black)
        } else {
            context.getColorCompat(R.color.pink)
        }

        val rootView = binding.rootView
        val englishTitleView = binding.englishTitleView
        val attentionView = binding.attentionView
        val titleView = binding.titleView
        val descriptionView = binding.descriptionView
        rootView.setBackgroundColor(bgColor)
        titleView.setTextColor(titleTextColor)
        // The English title, the description and the description's links all take their colour
        // from getWidgetColor for the same mode.
        englishTitleView.setTextColor(binding.rootView.context.getWidgetColor(screenMode))
        descriptionView.setTextColor(binding.rootView.context.getWidgetColor(screenMode))
        descriptionView.setLinkTextColor(binding.rootView.context.getWidgetColor(screenMode))

        // follow tag
        attentionView.setFollowTagDrawable(item.isFollowing, screenMode)

        // The listener is replaced on every bind, so a tap always sends the detail of the item
        // bound last.
        attentionView.setOnClickListener { clickListener.onItemClick(item.episodeDetail) }

        titleView.setHtmlTextTrimmed(item.episodeDetail.name)

        englishTitleView.setHtmlTextTrimmed(item.episodeDetail.englishName)

        // The title uses the larger X6 scale, while the tag and the description use the tiny
        // scale, all based on the same item textSize.
        titleView.setCommonTextScaleX6(item.textSize)
        attentionView.setCommonTextScaleTiny(item.textSize)
        descriptionView.setCommonTextScaleTiny(item.textSize)

        // if the description is null or empty then hide the textView
        if (item.episodeDetail.description.isNullOrEmpty()) {
            descriptionView.setVisibility(false)
        } else {
            // Visibility is set in both branches because holders are reused, so a row bound
            // earlier with an empty description would otherwise leave the view hidden.
            descriptionView.setVisibility(true)
            descriptionView.setHtmlTextWithLinkAndUnderlineRemoved(item.episodeDetail.description)
        }
    }

    companion object {
        val LAYOUT_ID: Int = R.layout.item_header_drama_landing

        fun create(
            parent: ViewGroup,
            itemClickListener: EpisodeListingVH.OnEpisodeListingItemClickListener,
        ): EpisodeListingVH {
            // The inflated view starts hidden with 0 by 0 layout params, so a newly created row
            // takes up no space in the list.
            val view = parent.inflate(LAYOUT_ID, false).also {
                it.setVisibility(false)
                it.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
            return EpisodeDetailVH(view, itemClickListener)
        }
    }
}
