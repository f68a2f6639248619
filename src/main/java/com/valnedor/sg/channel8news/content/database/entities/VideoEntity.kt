/*
 * Holds one video as an immutable value, together with the table and column names used to store
 * it. Only id is non-null. isShort defaults to false, and videoUrl and shareUrl default to null,
 * so callers may leave out the last three arguments.
 */
package com.valnedor.sg.channel8news.content.database.entities

import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import org.threeten.bp.Instant

data class VideoEntity(

    val id: String,

    val name: String?,

    val englishName: String?,

    val description: String?,

    val releaseDate: Instant?,

    @ScreenMode
    val screenMode: String?,

    val nid: String?,

    val relatedLandingPageId: String?,

    val uuid: String?,

    val thumbnailUrl: String?,

    val isShort: Boolean = false,

    val videoUrl: String? = null,

    val shareUrl: String? = null

) {
    /**
     * These names are compile-time constants. COL_LANDING_PAGE_ID holds relatedLandingPageId,
     * whose column name is longer than the constant's name.
     */
    companion object {
        const val TABLE_NAME = "video"

        const val COL_UUID = "uuid"

        const val COL_TID = "tid"

        const val COL_NAME = "name"

        const val COL_ENGLISH_NAME = "english_name"

        const val COL_DESCRIPTION = "description"

        const val COL_RELEASE_DATE = "release_date"

        const val COL_SCREEN_MODE = "screen_mode"

        const val COL_NID = "nid"

        const val COL_LANDING_PAGE_ID = "related_landing_page_id"

        const val COL_THUMBNAIL = "thumbnail_url"

        const val COL_IS_SHORT = "is_short"

        const val COL_VIDEO_URL = "video_url"

        const val COL_SHARE_URL = "share_url"
    }
}
