/*
 * Describes one video item in a listing and lets its title be restyled for a chosen font variant.
 * applyFontVariant returns a copy in which only the title is transformed. The original object and
 * every other field stay as they were, including the current value of the mutable textSize. A null
 * title stays null because the transform is skipped.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class VideoData(
  val nid: String? = "",
  val imageUrl: String? = "",
  val title: String? = "",
  val releaseDate: String? = "",
  val duration: Long? = 0,
  val brightcoveId: String? = "",
  val heroImageUrl: String? = null,
  val heroVideoThumbUrl: String? = null,
  val heroGalleryThumbUrl: String? = null,
  val heroGalleryCount: Int? = null,
  val sponsorData: String? = null,
  var textSize: TextSize = TextSize.MEDIUM
  ) : FontVariable<VideoData> {
  /**
   * Changes only the title; a caller gets a new object rather than a change to this one.
   */
  override fun applyFontVariant(fontVariant: FontVariant): VideoData {
    return this.copy(
      title = if (title != null) title.applyFontVariant(fontVariant) else title
    )
  }

}
