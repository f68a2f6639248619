/*
 * Records one story-to-sponsor link as a pair of ids; COL_STORY_ID and COL_SPONSOR_ID mirror the
 * ColumnInfo names and must stay equal.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo

data class StorySponsorJunction (
    @ColumnInfo(name = "story_id")
    val storyId: String,

    @ColumnInfo(name = "sponsor_id")
    val sponsorId: String
) {
    companion object {
        const val TABLE_NAME = "story_sponsor_junction"
        const val COL_STORY_ID = "story_id"
        const val COL_SPONSOR_ID = "sponsor_id"
    }
}
