/*
 * Sorts authors into the order their IDs hold in the story's authorIds list.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity

class AuthorOrderComparator(
    private val story: StoryWithDetailsEntity
) : Comparator<AuthorEntity> {
    override fun compare(a: AuthorEntity?, b: AuthorEntity?): Int {
        // Absent IDs get -1 and sort first; a null list makes all authors compare equal.
        return compareValues(
            story.storyEntity.authorIds?.indexOf(a!!.id),
            story.storyEntity.authorIds?.indexOf(b!!.id)
        )
    }
}
