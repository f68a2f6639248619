package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Stories are loaded through StoryTopicJunction rows, not through TopicEntity.storyIdList.
 */
data class TopicWithDetailsEntity(
	@Embedded
	val topicEntity: TopicEntity,

	@Relation(
		parentColumn = TopicEntity.COL_ID,
		entityColumn = StoryEntity.COL_ID,
		associateBy = Junction(
			value = StoryTopicJunction::class,
			parentColumn = StoryTopicJunction.COL_TOPIC_ID,
			entityColumn = StoryTopicJunction.COL_STORY_ID
		),
		entity = StoryEntity::class
	)
	val stories: List<StoryWithDetailsEntity> = emptyList()
)
