/*
 * Holds one content item's details read through Room, with column names fixed by ColumnInfo; only
 * id is non-null, so callers must handle any other field being absent.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import org.threeten.bp.Instant

/**
 * Room reads publishedDate, lastUpdatedDate, authorIds and topicIdList only through type
 * converters, and topicIdList is filled from the column named topicIds.
 */
data class StoryAuthorRelatedDetailsEntity (
    @ColumnInfo(name = "id")
    val id: String,

    @ColumnInfo(name = "type")
    val type: String?,

    @ColumnInfo(name = "title")
    val title: String?,

    @ColumnInfo(name = "publishedDate")
    val publishedDate: Instant?,

    @ColumnInfo(name = "lastUpdatedDate")
    val lastUpdatedDate: Instant?,

    @ColumnInfo(name = "brief")
    val brief: String?,

    @ColumnInfo(name = "authorIds")
    val authorIds: List<String>?,

    @ColumnInfo(name = "sponsorData")
    val sponsorData: String?,

    @ColumnInfo(name = "topicIds")
    val topicIdList: List<String>?,

    @ColumnInfo(name = "primaryTopic")
    val primaryTopic: String?,

    @ColumnInfo(name = "primaryCategory")
    val primaryCategory: String?
)
