/*
 * Builds the UPDATE OR IGNORE statement for story_category. It finds the row by story and category
 * id and writes the same two ids back, so bind places each id twice, at positions 1 and 3 and at 2
 * and 4.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.valnedor.sg.channel8news.content.database.entities.StoryCategoryJunction

internal class StoryCategoryJunctionUpdateAdapter :
    EntityDeleteOrUpdateAdapter<StoryCategoryJunction>() {
    override fun createQuery(): String = "UPDATE OR IGNORE `story_category`" +
            " SET `story_id` = ?,`category_id` = ? WHERE `story_id` = ? AND `category_id` = ?"

    override fun bind(statement: SQLiteStatement, entity: StoryCategoryJunction) {
        statement.bindText(1, entity.storyId)
        statement.bindText(2, entity.categoryId)
        statement.bindText(3, entity.storyId)
        statement.bindText(4, entity.categoryId)
    }
}
