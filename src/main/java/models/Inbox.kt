package models

/** A posted push as UrbanAirshipReceiver keeps it in the inbox. */
data class Inbox(
    val id: Int,
    val identifier: String?,
    val template: String?,
    val category: String?,
    val messageUrl: String?,
    val text: String?,
    val imgUrl: String?,
    val isNotified: Boolean,
    val createdAtUTC: Long
)
