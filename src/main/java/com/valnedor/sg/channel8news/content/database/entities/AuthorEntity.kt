package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Maps author detail to the database.
 *
 * @property id [String] unique author ID.
 * @property uuid [String] UUID of the author.
 * @property type [String?] type of item.
 * @property image [String?] image URL for the author.
 * @property summary [String?] optional text summary of the author.
 * @property chineseName [String?] name of author in Chinese.
 * @property englishName [String?] name of author in English.
 * @property storyIdList [List] of related story IDs.
 * @property link [String?] link for author details.
 */
@Entity(tableName = AuthorEntity.TABLE_NAME)
data class AuthorEntity(
    @PrimaryKey
    val id: String,
    val uuid: String,
    val type: String?,
    val image: String?,
    val summary: String?,
    @ColumnInfo(name = AuthorEntity.COL_CHINESE_NAME)
    val chineseName: String?,
    @ColumnInfo(name = AuthorEntity.COL_ENGLISH_NAME)
    val englishName: String?,
    @ColumnInfo(name = AuthorEntity.COL_STORY_ID_LIST)
    val storyIdList: List<String>?,
    val link: String?
) {

    companion object {

        /**
         * The table name.
         */
        const val TABLE_NAME = "author"

        /**
         * The ID column, a unique value to identify this author.
         */
        const val COL_ID = "id"

        /**
         * The UUID column, the UUID of this author.
         */
        const val COL_UUID = "uuid"

        /**
         * The type column, the type of this item.
         */
        const val COL_TYPE = "type"

        /**
         * The image column, the image URL of this author.
         */
        const val COL_IMAGE = "image"

        /**
         * The summary column, the text summary of this author.
         */
        const val COL_SUMMARY = "summary"

        /**
         * The Chinese name column, the author name in Chinese.
         */
        const val COL_CHINESE_NAME = "chinese_name"

        /**
         * The English name column, the author name in English.
         */
        const val COL_ENGLISH_NAME = "english_name"

        /**
         * The story ID list column, the list of related story IDs.
         */
        const val COL_STORY_ID_LIST = "story_id_list"

        /**
         * The link column, a link for author details.
         */
        const val COL_LINK = "link"
    }
}
