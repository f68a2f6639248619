package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Maps author detail to the database.
 *
 * @property author [AuthorEntity] author information.
 * @property stories [List] of [StoryWithDetailsEntity], one-to-many relationship to the story table.
 */
data class AuthorWithDetailsEntity(
    @Embedded
    val author: AuthorEntity,
    @Relation(
        entity = StoryWithDetailsEntity::class,
        parentColumn = StoryEntity.COL_ID,
        entityColumn = StoryEntity.COL_ID
    )
    val stories: List<StoryWithDetailsEntity> = emptyList()
)
