/*
 * Sorts categories into the order their IDs hold in the story's categoryIdList.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.CategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity

class CategoryOrderComparator(
    private val story: StoryWithDetailsEntity
) : Comparator<CategoryEntity> {
    override fun compare(a: CategoryEntity?, b: CategoryEntity?): Int {
        // Absent IDs get -1 and sort first; a null list makes all categories compare equal.
        return compareValues(
            story.storyEntity.categoryIdList?.indexOf(a!!.id),
            story.storyEntity.categoryIdList?.indexOf(b!!.id)
        )
    }
}
