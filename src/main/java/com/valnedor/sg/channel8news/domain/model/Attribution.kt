/*
 * Holds the credit details for a media item. Every field is nullable, so callers must handle
 * missing values.
 */
package com.valnedor.sg.channel8news.domain.model

class Attribution(
        val mid: Int?,
        val source: String?,
        val caption: String?,
        val houseId: String?,
        val mRefId: String?,
        val published: Long?
)
