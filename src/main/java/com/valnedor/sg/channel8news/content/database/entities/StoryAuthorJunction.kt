/*
 * Links one story id to one author id, and its companion object names the table and its columns.
 */
package com.valnedor.sg.channel8news.content.database.entities

data class StoryAuthorJunction(
    val storyId: String,

    val authorId: String
) {
    companion object {
        const val TABLE_NAME = "story_author"
        const val COL_STORY_ID = "story_id"
        const val COL_AUTHOR_ID = "author_id"
    }
}
