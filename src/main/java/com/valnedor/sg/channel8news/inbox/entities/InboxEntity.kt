/*
 * Holds one inbox item as immutable values: nullable text fields, a read flag and a creation time.
 */
package com.valnedor.sg.channel8news.inbox.entities

data class InboxEntity(
		val id: Int,
		val title: String?,
		val tag: String?,
		val category: String?,
		val url: String?,
		val description: String?,
		val imageUrl: String?,
		val readStatus: Boolean,
		val createdDateTime: Long
) {
	companion object
}
