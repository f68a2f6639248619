/*
 * Builds the INSERT OR IGNORE statement for a story_category link. It binds the story id to the
 * first placeholder and the category id to the second, matching the column order in the SQL.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.valnedor.sg.channel8news.content.database.entities.StoryCategoryJunction

internal class StoryCategoryJunctionInsertAdapter : EntityInsertAdapter<StoryCategoryJunction>() {
    override fun createQuery(): String = "INSERT OR IGNORE INTO `story_category` (`story_id`,`category_id`)" +
            " VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: StoryCategoryJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.categoryId)
    }
}
