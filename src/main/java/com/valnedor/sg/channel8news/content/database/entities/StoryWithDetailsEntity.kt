/*
 * Describes a story read from Room together with its related rows: the story's columns are
 * embedded flat, and Room fills each @Relation field with its own query after the parent row is
 * read. Categories, topics, authors, sponsors and hero galleries are many-to-many. Each is matched
 * through a junction table whose story_hotel_id holds the story's hotel_id and whose other column
 * holds the related id. For example, two StoryCategoryJunction rows with the same hotel_id give
 * two CategoryEntity items.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class StoryWithDetailsEntity(
    @Embedded
    val storyEntity: StoryEntity,
    @Relation(
        parentColumn = "hotel_id", // Column in StoryEntity
        entityColumn = "id",
        associateBy = Junction(
            value = StoryCategoryJunction::class,
            parentColumn = "story_hotel_id",
            entityColumn = "story_category_id"
        )
    )
    val categoryEntities: List<CategoryEntity> = emptyList(),
    @Relation(
        parentColumn = "hotel_id", // Column in StoryEntity
        entityColumn = "id",
        associateBy = Junction(
            value = StoryTopicJunction::class,
            parentColumn = "story_hotel_id",
            entityColumn = "story_topic_id"
        )
    )
    val topicEntities: List<TopicEntity> = emptyList(),

    @Relation(
        parentColumn = "hotel_id", // Column in StoryEntity
        entityColumn = "id",
        associateBy = Junction(
            value = StoryAuthorJunction::class,
            parentColumn = "story_hotel_id",
            entityColumn = "story_author_id"
        )
    )
    val authors: List<AuthorEntity> = emptyList(),
    @Relation(
        parentColumn = "hotel_id", // Column in StoryEntity
        entityColumn = "hotel_video_id"
    )
    val heroMediaEntity: HeroMediaEntity? = null,

    @Relation(
        parentColumn = "hotel_id",
        entityColumn = "hotel_video_id"
    )
    val heroVideoEntity: HeroVideoEntity? = null,

    @Relation(
        parentColumn = "source_id",
        entityColumn = "source_id"
    )
    val sourceEntity: SourceEntity? = null,

    @Relation(
        parentColumn = "hotel_id",
        entityColumn = "id",
        associateBy = Junction(
            value = StorySponsorJunction::class,
            parentColumn = "story_hotel_id",
            entityColumn = "story_sponsor_id"
        )
    )
    val sponsors: List<SponsorEntity> = emptyList(),
    val primaryTopic: TopicEntity? = null,
    val primaryCategory: CategoryEntity? = null,

    @Relation(
        parentColumn = "hotel_id",
        entityColumn = "hotel_gallery_id",
        associateBy = Junction(
            value = StoryHeroGalleryJunction::class,
            parentColumn = "story_hotel_id",
            entityColumn = "story_hero_gallery_id"
        )
    )
    val heroGalleryEntity: List<HeroGalleryEntity>? = emptyList()
)
