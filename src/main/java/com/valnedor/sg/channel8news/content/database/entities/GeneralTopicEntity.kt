package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity representing the general_topic SQLite database table.
 */
@Entity(
    tableName = "general_topic",
)
/**
 * Column names come from property names, so renaming one changes the schema.
 */
data class GeneralTopicEntity(
    @PrimaryKey val id: String,
    val url: String?,
    val name: String?,
    val nameEnglish: String?
)
