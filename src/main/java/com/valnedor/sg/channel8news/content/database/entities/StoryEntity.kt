/*
 * Room entity for one row of the "story" table, with each constructor property bound to the column
 * named by a matching constant in the companion object. Most columns are nullable text. The
 * List<String> and Instant properties can only be stored if type converters for those types are
 * registered on the Room database. The same constants are available to queries that name this
 * table or its columns, so the strings are written only once.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import org.threeten.bp.Instant

/**
 * Both the table name and the indexed column come from companion constants, so renaming a constant
 * changes the schema rather than just a label.
 */
@Entity(tableName = StoryEntity.TABLE_NAME, indices = [Index(value = arrayOf(StoryEntity.COL_ID))])
/**
 * As a data class, equality, hashCode and copy() use all of the properties below. The last five
 * properties default to null, so callers can build a row without supplying the tts, flag and fast
 * values.
 */
data class StoryEntity(
        @PrimaryKey
        @ColumnInfo(name = COL_ID)
        val id: String,
        @ColumnInfo(name = COL_TITLE)
        val title: String?,
        @ColumnInfo(name = COL_TYPE)
        val type: String?,
        @ColumnInfo(name = COL_TITLE_URL)
        val titleUrl: String?,
        @ColumnInfo(name = COL_ABSOLUTE_URL)
        val absoluteUrl: String?,
        @ColumnInfo(name = COL_BRIEF)
        val brief: String?,
        @ColumnInfo(name = COL_RELEASE_DATE)
        val releaseDate: String?,
        @ColumnInfo(name = COL_CHANGED_DATE)
        val changedDate: String?,
        @ColumnInfo(name = COL_CATEGORY)
        val category: String?,
        @ColumnInfo(name = COL_CATEGORY_URL)
        val categoryUrl: String?,
        @ColumnInfo(name = COL_TOPIC_TITLE)
        val topicTitle: String?,
        @ColumnInfo(name = COL_TOPIC_URL)
        val topicUrl: String?,
        @ColumnInfo(name = COL_TLDR)
        val tldr: String?,
        @ColumnInfo(name = COL_FIELD_CAPTION_EXPORT)
        val fieldCaptionExport: String?,
        @ColumnInfo(name = COL_CIA_KEYWORDS)
        val ciaKeywords: String?,
        @ColumnInfo(name = COL_AUTHOR_IDS)
        val authorIds: List<String>?,
        @ColumnInfo(name = COL_CONTENT)
        val contentJson: String?,
        @ColumnInfo(name = COL_PUBLISHED_DATE)
        val publishedDate: Instant?,
        @ColumnInfo(name = COL_LAST_UPDATED_DATE)
        val lastUpdatedDate: Instant?,
        @ColumnInfo(name = COL_TOPIC_ID_LIST)
        val topicIdList: List<String>?,
        @ColumnInfo(name = COL_CATEGORY_ID_LIST)
        val categoryIdList: List<String>?,
        @ColumnInfo(name = COL_SPONSOR_DATA)
        val sponsorData: String?,
        @ColumnInfo(name = COL_SCREEN_MODE)
        @ScreenMode val screenMode: String?,
        @ColumnInfo(name = COL_VIDEO_CATEGORIES)
        val videoCategories: List<String>?,
        @ColumnInfo(name = COL_PROGRAM_CATEGORIES)
        val programCategories: List<String>?,
        @ColumnInfo(name = COL_PRIMARY_TOPIC)
        val primaryTopicId: String?,
        @ColumnInfo(name = COL_PRIMARY_CATEGORY)
        val primaryCategoryId: String?,
        @ColumnInfo(name = COL_HERO_GALLERY_DATA)
        val heroGalleryCount: Int?,
        @ColumnInfo(name = COL_HERO_MEDIA_TYPE)
        val heroMediaType: String?,
        @ColumnInfo(name = COL_HERO_VIDEO_DURATION)
        val heroVideoDuration: String?,
        @ColumnInfo(name = COL_LARGE_ADS)
        val largeAds: Boolean?,
        @ColumnInfo(name = COL_PROGRA_ADS)
        val prgAds: Boolean?,
        @ColumnInfo(name = COL_NO_ADS)
        val noAds: String?,
        @ColumnInfo(name = COL_UUID)
        val uuid: String?,
        @ColumnInfo(name = COL_TTS_ID)
        val ttsId: String? = null,
        @ColumnInfo(name = COL_TTS_TITLE)
        val ttsTitle: String? = null,
        @ColumnInfo(name = COL_FLAG)
        val flag: String? = null,
        @ColumnInfo(name = COL_TTS_DURATION)
        val ttsDuration: String? = null,
        @ColumnInfo(name = COL_FAST)
        val fast: String? = null

) {
    // Each value here is the column name written to the schema, so changing one needs a Room
    // schema migration for databases that already exist.
    companion object {
        const val TABLE_NAME = "story"
        const val COL_ID = "id"
        const val COL_TITLE = "title"
        const val COL_TYPE = "type"
        const val COL_TITLE_URL = "title_url"
        const val COL_ABSOLUTE_URL = "absolute_url"
        const val COL_BRIEF = "brief"
        const val COL_RELEASE_DATE = "release_date"
        const val COL_CHANGED_DATE = "changed_date"
        const val COL_CATEGORY = "category"
        const val COL_CATEGORY_URL = "category_url"
        const val COL_TOPIC_TITLE = "topic_title"
        const val COL_TOPIC_URL = "topic_url"
        const val COL_TLDR = "tldr"
        const val COL_FIELD_CAPTION_EXPORT = "field_caption_export"
        const val COL_CIA_KEYWORDS = "cia_keywords"
        /**
         * Holds a List<String>, so it is stored through a type converter rather than as a native
         * SQLite type.
         */
        const val COL_AUTHOR_IDS = "author_ids"
        /**
         * Backs contentJson, which is kept as raw text and is not parsed anywhere in this entity.
         */
        const val COL_CONTENT = "content"
        /**
         * This column and the next hold Instant values, stored through a converter, separate from
         * the plain-string release and changed dates.
         */
        const val COL_PUBLISHED_DATE = "published_date"
        const val COL_LAST_UPDATED_DATE = "last_updated_date"
        const val COL_TOPIC_ID_LIST = "topic_id_list"
        const val COL_CATEGORY_ID_LIST = "category_id_list"
        const val COL_SPONSOR_DATA = "sponsor_data"
        const val COL_SCREEN_MODE = "screen_mode"
        const val COL_VIDEO_CATEGORIES = "video_categories"
        const val COL_PROGRAM_CATEGORIES = "program_categories"
        const val COL_PRIMARY_TOPIC = "primary_topic"
        const val COL_PRIMARY_CATEGORY = "primary_category"
        /**
         * The name differs from its value: this constant stores heroGalleryCount, a nullable Int,
         * in the "hero_gallery_count" column.
         */
        const val COL_HERO_GALLERY_DATA = "hero_gallery_count"
        const val COL_HERO_MEDIA_TYPE = "hero_media_type"
        const val COL_HERO_GALLERY_COUNT = "hero_media_count"
        /**
         * Backs heroVideoDuration, which is stored as text under a "hero_media" column prefix.
         */
        const val COL_HERO_VIDEO_DURATION = "hero_media_duration"
        /**
         * This column and the next back nullable Booleans, which Room writes as INTEGER 0 or 1,
         * and NULL when the value is null.
         */
        const val COL_LARGE_ADS = "large_ads"
        const val COL_PROGRA_ADS = "prg_ads"
        /**
         * Unlike the two ad flags above, noAds is stored as a String, not a Boolean.
         */
        const val COL_NO_ADS = "no_ads"
        const val COL_UUID = "uuid"
        /**
         * This column and the ones that follow back the constructor properties that default to
         * null.
         */
        const val COL_TTS_ID = "tts_id"
        const val COL_TTS_TITLE = "tts_title"
        const val COL_FLAG = "flag"
        const val COL_TTS_DURATION = "tts_duration"
        const val COL_FAST = "fast"
    }
}
