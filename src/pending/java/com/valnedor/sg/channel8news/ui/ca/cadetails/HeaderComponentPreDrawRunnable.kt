/*
 * Fills the drama header card with fixed light colours and with the texts of the first header
 * entry. It also shows a follow button wired to the subscription toggle and scales the texts from
 * the story's size setting. Colours come from the fragment binding's context, so the run does
 * nothing once that binding is gone.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import android.view.View
import com.valnedor.sg.channel8news.ui.main.home.adapter.HeaderComponentStory
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getDateTextColor
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX6
import com.valnedor.sg.channel8news.utils.setFollowTagDrawable
import com.valnedor.sg.channel8news.utils.setHtmlTextWithLinkAndUnderlineRemoved
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.HeaderComponentBinding

class HeaderComponentPreDrawRunnable(
    private val header: View,
    private val fragment: CADetailFragment,
    private val binding: HeaderComponentBinding,
    private val story: HeaderComponentStory
) : Runnable {
    override fun run() {
        // A null fragment binding or root ends the run before any view is touched.
        val ctx = fragment.binding?.root?.context ?: return
        binding.root.setBackgroundColor(ctx.getMainBackgroundColor("light"))
        binding.title.setTextColor(ctx.getHighlightColor("light"))
        binding.englishTitle.setTextColor(ctx.getDateTextColor("light"))
        binding.description.setTextColor(ctx.getDateTextColor("light"))
        // The follow button is made visible on every run, and its drawable is set further down
        // from the follow state.
        binding.followButton.setVisibility(true)
        binding.followButton.setOnClickListener(DramaSubscriptionClickListener(fragment))

        // Only the first header entry is shown; a null or empty list hides all three text views
        // instead.
        val header = story.componentHeaderResponse.headerDataList?.firstOrNull()
        if (header != null) {
            binding.title.setHtmlTextTrimmed(header.title)
            binding.englishTitle.setHtmlTextTrimmed(header.englishTitle)
            binding.description.setHtmlTextWithLinkAndUnderlineRemoved(header.description)
        } else {
            binding.title.setVisibility(false)
            binding.englishTitle.setVisibility(false)
            binding.description.setVisibility(false)
        }

        // The drawable reflects the fragment's follow state as of this run, together with the
        // story's screen mode.
        binding.followButton.setFollowTagDrawable(fragment.isFollowed, story.screenMode)
        // The title takes the X6 scaling, while the description and the follow button share the
        // tiny scaling, all driven by the same story text size.
        binding.title.setCommonTextScaleX6(story.textSize)
        binding.description.setCommonTextScaleTiny(story.textSize)
        binding.followButton.setCommonTextScaleTiny(story.textSize)
    }
}
