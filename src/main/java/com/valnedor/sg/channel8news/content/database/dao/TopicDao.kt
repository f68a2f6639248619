/*
 * Declares Room access for topic rows and an insert-or-update for general topic entities.
 * insertOrUpdate runs its update and insert in one transaction, so no other write can come between
 * them. Topics can be read as a live Flow or as a one-off lookup, and deleteUnused removes topics
 * that no other table still points at.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.valnedor.sg.channel8news.content.database.entities.GeneralTopicEntity
import com.valnedor.sg.channel8news.content.database.entities.TopicEntity
import com.valnedor.sg.channel8news.content.database.entities.TopicWithDetailsEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface TopicDao : BaseDao<TopicEntity> {
    @Transaction
    suspend fun insertOrUpdate(generalTopicEntity: GeneralTopicEntity) {
        // Insert only when no existing row was updated
        val id = update(generalTopicEntity)
        // update returns the number of rows it changed. A constraint clash skipped by OR IGNORE
        // also returns 0, so the insert is still tried and may be ignored as well.
        if (id == 0) insert(generalTopicEntity)
    }

    /**
     * The Flow emits again whenever Room sees the queried tables change, and it emits null when no
     * topic has this id.
     */
    @Query("SELECT * from topic where topicId = :topicId")
    fun getTopic(topicId: String): Flow<TopicWithDetailsEntity?>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(generalTopicEntity: GeneralTopicEntity)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(generalTopicEntity: GeneralTopicEntity): Int

    /**
     * Runs once on the calling thread and returns the current row, or null if there is none, with
     * no later updates.
     */
    @Query("SELECT * from topic where topicId = :topicId")
    fun getTopicInfo(topicId: String): TopicEntity?

    @Transaction
    @Query(
        "delete from topic where not exists (select 1 from article where topic.topicId = article.topicId)" +
                "and not exists (select 1 from episode where topic.topicId = episode.topicId)" +
                "and not exists (select 1 from history_play where topic.topicId = history_play.topicId)"
    )
    /**
     * Deletes a topic only when no article, episode or history_play row has its topicId, so a
     * topic used by any one of them is kept.
     */
    suspend fun deleteUnused()
}
