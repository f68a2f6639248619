/*
 * One block entry; applying a font variant rewrites its label and each program item and returns a
 * copy.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class BlockListItem(
  val key: String? = null,
  val uuid: String? = null,
  val label: String? = null,
  val type: String? = null,
  val data: List<ProgramListItem>? = listOf()
) : FontVariable<BlockListItem> {
  override fun applyFontVariant(fontVariant: FontVariant): BlockListItem {
    // A null label or null data stays null, and key, uuid and type pass through the copy
    // unchanged.
    val label = label?.applyFontVariant(fontVariant)
    val data = data?.map { it.applyFontVariant(fontVariant) }
    return copy(label = label, data = data)
  }
}
