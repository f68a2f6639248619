/*
 * Adds breaking-news queries to BaseDao's shared operations: one observes entries available at a
 * given Instant, and one deletes every entry except those whose ids are kept.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.BreakingNewsEntity
import org.threeten.bp.Instant
import kotlinx.coroutines.flow.Flow as Flow2

interface BreakingNewsDao : BaseDao<BreakingNewsEntity> {
    fun findAvailable(instant: Instant): Flow2<List<BreakingNewsEntity>>

    suspend fun deleteExcept(keepIds: List<String>)
}
