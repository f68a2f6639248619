package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Instant

/**
 * Maps story bookmark to the database.
 *
 * @property id [String] unique story ID.
 * @property title [String?] headline of story.
 * @property titleUrl [String?] title URL of story.
 * @property absoluteUrl [String?] absolute URL for story details.
 * @property description [String?] text description of story.
 * @property releasedDate [Instant?] published date of the story.
 * @property category [String?] if present, a single string describing content category.
 * @property topic [String?] if present, a topic thread name.
 * @property changedDate [Instant?] if present, the date the story was last updated.
 * @property imageUrl [String?] if present, the URL of an image associated with this story.
 * @property sponsorData [String?] if present, for sponsored content, some plaintext details.
 * @property heroMediaType [String?] if present, the type of the hero media.
 * @property heroVideoDuration [String?] if type is a video, a formatted duration.
 * @property heroGalleryCountdata [String?] if type is a gallery, a formatted count.
 */
@Entity(tableName = BookmarkEntity.TABLE_NAME)
data class BookmarkEntity(
    @PrimaryKey
    val id: String,
    val title: String?,
    val titleUrl: String?,
    val absoluteUrl: String?,
    val description: String?,
    val releasedDate: Instant?,
    val category: String?,
    val topic: String?,
    val changedDate: Instant?,
    val imageUrl: String?,
    val sponsorData: String?,
    val heroMediaType: String?,
    val heroVideoDuration: String?,
    val heroGalleryCountdata: String?
) {

    companion object {

        /**
         * The table name.
         */
        const val TABLE_NAME = "bookmark"

        /**
         * The ID column, a unique value to identify this story.
         */
        const val COL_ID = "id"

        /**
         * The title column, the headline of this story.
         */
        const val COL_TITLE = "title"

        /**
         * The title URL column, the title URL of this story.
         */
        const val COL_TITLE_URL = "title_url"

        /**
         * The absolute URL column, the absolute URL for details of this story.
         */
        const val COL_ABSOLUTE = "absolute_url"

        /**
         * The description column, the text describing the story, if present.
         */
        const val COL_DESCRIPTION = "description"

        /**
         * The released date column, the published date of the story.
         */
        const val COL_RELEASED_DATE = "released_date"

        /**
         * The category column, the story category.
         */
        const val COL_CATEGORY = "category"

        /**
         * The topic column, a topic thread name associated with the story.
         */
        const val COL_TOPIC = "topic"

        /**
         * The changed date column, the date the story was last updated.
         */
        const val COL_CHANGED_DATE = "changed_date"

        /**
         * The image URL column, the URL of an image associated with this story.
         */
        const val COL_IMAGE_URL = "image_url"

        /**
         * The sponsor data column, plaintext details of sponsored content.
         */
        const val COL_SPONSOR_DATA = "sponsor_data"

        /**
         * The hero media type column, the type of the hero media.
         */
        const val COL_HERO_MEDIA_TYPE = "hero_media_type"

        /**
         * The hero video duration column.
         */
        const val COL_HERO_VIDEO_DURATION = "hero_media_duration"

        /**
         * The hero gallery count column.
         */
        const val COL_HERO_GALLERY_COUNT = "hero_media_count"
    }
}
