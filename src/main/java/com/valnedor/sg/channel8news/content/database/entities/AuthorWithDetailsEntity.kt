package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Maps author detail to the database.
 *
 * @property author [AuthorEntity] author information.
 * @property stories [List] of [StoryWithDetailsEntity], the stories linked to this author through
 *   [StoryAuthorJunction] rows.
 */
data class AuthorWithDetailsEntity(
    @Embedded
    val author: AuthorEntity,
    @Relation(
        entity = StoryEntity::class,
        parentColumn = AuthorEntity.COL_ID,
        entityColumn = StoryEntity.COL_ID,
        associateBy = Junction(
            value = StoryAuthorJunction::class,
            parentColumn = StoryAuthorJunction.COL_AUTHOR_ID,
            entityColumn = StoryAuthorJunction.COL_STORY_ID
        )
    )
    val stories: List<StoryWithDetailsEntity> = emptyList()
)
