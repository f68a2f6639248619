/*
 * Holds what one top-story row shows: the story response, its screen mode string (constrained by
 * the ScreenMode annotation) and the text size.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.network.response.StoryResponse
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class TopStoryItem(
    val story: StoryResponse,
    @ScreenMode val screenMode: String,
    val textSize: TextSize
)
