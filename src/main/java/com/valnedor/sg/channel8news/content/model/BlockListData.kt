/*
 * Sealed wrapper for block data whose mutable value is a string, a widget-id object or a list of
 * program items.
 */
package com.valnedor.sg.channel8news.content.model

sealed class BlockListData {

  data class BlockListDataString(var value: String? = null) : BlockListData()

  data class BlockListDataObject(var value: BlockListObject? = null) : BlockListData()

  data class BlockListDataList(var value: List<ProgramListItem>? = listOf()) : BlockListData()

}
