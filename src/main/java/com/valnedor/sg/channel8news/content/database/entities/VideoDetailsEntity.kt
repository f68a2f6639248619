/*
 * Holds one video's details as an immutable value, and in its companion the table and column names
 * under which such rows are stored. Only uuid, nid, category and videoCategory are non-null; every
 * other field may be null when the value is absent.
 */
package com.valnedor.sg.channel8news.content.database.entities

import org.threeten.bp.Instant

data class VideoDetailsEntity(
    val uuid: String,

    val nid: String,

    val title: String?,

    val imageUrl: String?,

    val publishDate: Instant?,

    val brief: String?,

    val category: String,

    val videoCategory: String,

    val duration: String?,

    val brightcoveId: String?,

    val heroImageUrl: String?,

    val heroVideoThumbUrl: String?,

    val heroGalleryThumbUrl: String?,

    val heroGalleryCount: Int?,

    val sponsorData: String?

) {
    /**
     * These are compile-time constants, so they can be used in annotations and query strings.
     */
    companion object {
        const val TABLE_NAME = "video_details"

        const val COL_ID = "id"

        const val COL_UUID = "uuid"

        const val COL_NID = "nid"

        const val COL_TITLE = "title"

        const val COL_IMAGE_URL = "image_url"

        /**
         * This column backs publishDate, an Instant from the threetenbp backport.
         */
        const val COL_PUBLISH_DATE = "publish_date"

        const val COL_BRIEF = "brief"

        const val COL_CATEGORY = "category"

        const val COL_VIDEO_CATEGORY = "video_category"

        const val COL_DURATION = "duration"

        const val COL_BRIGHTCOVE_ID = "brightcove_id"

        const val COL_HERO_IMAGE_URL = "hero_image_url"

        const val COL_HERO_VIDEO_THUMB_URL = "hero_video_thumb_url"

        const val COL_HERO_GALLERY_THUMB_URL = "hero_gallery_thumb_url"

        const val COL_HERO_GALLERY_COUNT = "hero_gallery_count"

        const val COL_SPONSOR_DATA = "sponsor_data"
    }
}
