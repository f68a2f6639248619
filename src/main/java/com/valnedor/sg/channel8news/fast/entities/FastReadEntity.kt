/*
 * Read record: a uuid, an optional category uuid, and a Long read time.
 */
package com.valnedor.sg.channel8news.fast.entities

data class FastReadEntity(
    val fastUuid: String,
    val categoryUuid: String?,
    val readAt: Long
) {
    companion object
}
