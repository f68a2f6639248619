/*
 * Describes one hero video as a row shape. It has a non-null string id as primary key, nullable
 * metadata, and several alternative stream URLs (DASH, HLS, MP4 and MP4 for TV). The companion
 * object holds the table and column names. The constructor annotations read those constants, so
 * renaming a column means changing only its constant, and hand-written queries should use the same
 * constants.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * Only id is non-null and it is the primary key, so two rows with the same id conflict on insert.
 * Every other field may be null, so readers must handle absent values.
 */
data class HeroVideoEntity(@field:PrimaryKey
                      @field:ColumnInfo(name = HeroVideoEntity.COL_ID)
                      val id: String,
                      @ColumnInfo(name = HeroVideoEntity.COL_BRIGHTCOVE_ID)
                      val brightCoveId: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_DESCRIPTION)
                      val description: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_DURATION)
                      val duration: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_THUMBNAIL_URL)
                      val thumbnailUrl: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_VIDEO_URL_DASH)
                      val videoUrlDash: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_VIDEO_URL_HLS)
                      val videoUrlHls: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_VIDEO_URL_MP4)
                      val videoUrlMp4: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_VIDEO_URL_MP4_TV)
                      val videoUrlMp4Tv: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_YOUTUBE_SYNDICATION)
                      val youtubeSyndication: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_VIDEO_TAGS)
                      val videoTags: List<String>?,
                      @ColumnInfo(name = HeroVideoEntity.COL_MASTER_REF_KEY)
                      val masterRefKey: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_VIDEO_HOUSE_ID)
                      val videoHouseId: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_VIDEO_TITLE)
                      val videoTitle: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_MEDIA_ID)
                      val mediaId: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_VIDEO_EMBED)
                      val videoEmbed: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_IS_VERTICAL)
                      val isVertical: String?,
                      @ColumnInfo(name = HeroVideoEntity.COL_EMBED_ID)
                      val embedId: String?) {


    companion object {


        const val TABLE_NAME = "hero_video"

        const val COL_ID = "id"

        /**
         * Unlike the snake_case names around it, this column name is camelCase, so queries should
         * use the constant rather than retype the spelling.
         */
        const val COL_BRIGHTCOVE_ID = "brightCoveId"

        const val COL_DESCRIPTION = "description"

        const val COL_DURATION = "duration"

        const val COL_THUMBNAIL_URL = "thumbnail_url"

        const val COL_VIDEO_URL_MP4 = "video_url_mp4"

        const val COL_VIDEO_URL_MP4_TV = "video_url_mp4_tv"

        const val COL_VIDEO_URL_DASH = "video_url_dash"


        const val COL_VIDEO_URL_HLS = "video_url_hls"


        const val COL_YOUTUBE_SYNDICATION = "youtube_syndication"


        /**
         * Backs a List<String> property, which Room can store only through a TypeConverter for
         * that type.
         */
        const val COL_VIDEO_TAGS = "video_tags"

        /**
         * The column uses the long form master_reference_key, while the property and constant use
         * the short MasterRefKey spelling.
         */
        const val COL_MASTER_REF_KEY = "master_reference_key"

        const val COL_VIDEO_HOUSE_ID = "video_house_id"


        const val COL_VIDEO_TITLE = "video_title"


        const val COL_MEDIA_ID = "media_id"


        /**
         * The column is named video_media_embed, but the property is videoEmbed.
         */
        const val COL_VIDEO_EMBED = "video_media_embed"


        /**
         * Stored as text rather than a boolean, so callers compare its string value instead of
         * testing a flag.
         */
        const val COL_IS_VERTICAL = "is_vertical"


        const val COL_EMBED_ID = "embed_id"
    }
}
