/*
 * Room query result that embeds one category row and fills stories through StoryCategoryJunction,
 * matching category id to category_id and story_id to story id. StoryWithDetailsEntity is not a
 * table, so entity names StoryEntity.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class CategoryWithDetailsEntity(
    @Embedded
    val categoryEntity: CategoryEntity,
    @Relation(
        parentColumn = CategoryEntity.COL_ID,
        entityColumn = StoryEntity.COL_ID,
        associateBy = Junction(
            value = StoryCategoryJunction::class,
            parentColumn = StoryCategoryJunction.COL_CATEGORY_ID,
            entityColumn = StoryCategoryJunction.COL_STORY_ID
        ),
        entity = StoryEntity::class
    )
    val stories: List<StoryWithDetailsEntity> = emptyList()
)
