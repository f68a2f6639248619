/*
 * Holds the five named block regions of a page, read by Gson from the keys in the annotations, and
 * builds a copy with a font variant applied to every item in each region.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class BlockList(
  @SerializedName("sidebar") val sidebar: List<BlockListItem>? = listOf(),
  @SerializedName("sidebar_top") val sidebarTop: List<BlockListItem>? = listOf(),
  @SerializedName("content") val content: List<BlockListItem>? = listOf(),
  @SerializedName("content_bottom") val contentBottom: List<BlockListItem>? = listOf(),
  @SerializedName("content_top") val contentTop: List<BlockListItem>? = listOf()
) : FontVariable<BlockList> {
  override fun applyFontVariant(fontVariant: FontVariant): BlockList {
    // The arguments are positional, so they must stay in constructor order, and a region that is
    // null stays null rather than becoming empty.
    return BlockList(
      sidebar?.map { it.applyFontVariant(fontVariant) },
      sidebarTop?.map { it.applyFontVariant(fontVariant) },
      content?.map { it.applyFontVariant(fontVariant) },
      contentBottom?.map { it.applyFontVariant(fontVariant) },
      contentTop?.map { it.applyFontVariant(fontVariant) }
    )
  }
}
