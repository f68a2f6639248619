package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Stories are loaded through StoryWithTopicsJunction rows, not through TopicEntity.storyIdList.
 */
data class TopicWithDetailsEntity(
	@Embedded
	val topicEntity: TopicEntity,

	@Relation(
		parentColumn = TopicEntity.COL_ID,
		entityColumn = StoryWithTopicsJunction.COL_TOPIC_ID,
		associateBy = Junction(
			value = StoryWithTopicsJunction::class,
			parentColumn = StoryWithTopicsJunction.COL_TOPIC_ID,
			entityColumn = StoryWithTopicsJunction.COL_STORY_ID
		)
	)
	val stories: List<StoryWithDetailsEntity> = emptyList()
)
