/*
 * Sorts topics into the order their IDs hold in the story's topicIdList.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.TopicEntity

class TopicOrderComparator(
    private val story: StoryWithDetailsEntity
) : Comparator<TopicEntity> {
    override fun compare(a: TopicEntity?, b: TopicEntity?): Int {
        // Absent IDs get -1 and sort first; a null list makes all topics compare equal.
        return compareValues(
            story.storyEntity.topicIdList?.indexOf(a!!.id),
            story.storyEntity.topicIdList?.indexOf(b!!.id)
        )
    }
}
