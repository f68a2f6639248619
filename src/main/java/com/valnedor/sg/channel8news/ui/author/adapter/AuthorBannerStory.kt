/*
 * Wraps one Story as an author-list banner row, keeping AuthorItem's styling fields and sending
 * display to the banner holder through displayIn.
 */
package com.valnedor.sg.channel8news.ui.author.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class AuthorBannerStory(
    var story: Story,
    override val backgroundColor: Int = R.color.transparent,
    override val bottomSpacing: Int? = null,
    override val horizontalSpacing: Int? = null,
    @ScreenMode override val screenMode: String = "light",
) : AuthorItem(backgroundColor, bottomSpacing, horizontalSpacing, screenMode) {

    override fun sameAs(item: AuthorItem): Boolean {
        // Identity follows the story id alone, so a reloaded story with the same id is diffed as a
        // content change of the same row.
        return item is AuthorBannerStory && this.story.id == item.story.id
    }

    /**
     * Must match BannerAuthorStoryVH.LAYOUT_ID, the only key in AuthorVH.CREATORS, or holder
     * creation throws.
     */
    override val type = R.layout.item_story_banner_straight

    override fun applyFontVariant(fontVariant: FontVariant): AuthorItem {
        return copy(
            story = story.applyFontVariant(fontVariant)
        )
    }

    override fun displayIn(viewHolder: AuthorVH) {
        viewHolder.displayAuthorBannerStory(this)
    }
}
