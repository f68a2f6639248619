/*
 * Declares Room queries and writes for stories and their detail rows, on top of the operations
 * BaseDao supplies for StoryEntity. The category and topic lists join story to story_category,
 * sort newest first by date_display and then aws_store_file_time, and page with LIMIT and OFFSET.
 * @Transaction makes Room load each StoryWithDetailsEntity's related rows in the same transaction
 * as its story rows. The insertOrUpdate defaults try an update first and insert only when no row
 * changed.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.valnedor.sg.channel8news.content.database.entities.StoryAdditionalDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryAuthorRelatedDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface StoryDao: BaseDao<StoryEntity> {

    @Transaction
    @Query(
        """
        SELECT s.*
        FROM story s
        JOIN story_category sc ON s.id = sc.story_id
        WHERE sc.category_id = :categoryId
        ORDER BY s.date_display DESC, s.aws_store_file_time DESC
        LIMIT :limit OFFSET :offset
    """
    )
    /**
     * With limit 20 and offset 40, this returns the 41st to 60th stories of the category. Rows
     * that tie on both sort columns have no fixed order, so they can move between pages.
     */
    fun getStoriesByCategoryIdPaged(
        categoryId: String, limit: Int, offset: Int
    ): List<StoryWithDetailsEntity>

    @Transaction
    @Query(
        """
        SELECT s.*
        FROM story s
        JOIN story_category sc ON s.id = sc.story_id
        WHERE sc.category_id = :topicId AND s.content_type == 3
        ORDER BY s.date_display DESC, s.aws_store_file_time DESC
        LIMIT :limit OFFSET :offset
    """
    )
    /**
     * Pages the same way as the category query but keeps only rows whose content_type equals 3.
     */
    fun getStoriesByTopicIdPaged(
        topicId: String, limit: Int, offset: Int
    ): List<StoryWithDetailsEntity>

    @Transaction
    @Query("""
        SELECT * FROM story
        WHERE id IN (:storyIds)"""
    )
    /**
     * Room expands the list into one placeholder per id. Results follow database order rather than
     * the order of storyIds, and an id with no story is simply absent.
     */
    fun getStoryByIds(storyIds: List<String>): List<StoryWithDetailsEntity>

    @Transaction
    @Query("SELECT * FROM story WHERE id = :id LIMIT 1")
    fun getFullStory(id: String): Flow<StoryWithDetailsEntity?>

    /**
     * Update returns the count of rows matched by primary key, and a count of 0 leads to the
     * ignoring insert.
     */
    suspend fun insertOrUpdate(storyAdditionalDetailsEntity: StoryAdditionalDetailsEntity) {
        val result = update(storyAdditionalDetailsEntity)
        if (result == 0) {
            // If no rows were updated, it means the entity doesn't exist, so insert it.
            insert(storyAdditionalDetailsEntity)
        }
    }

    suspend fun insertOrUpdate(storyAuthorRelatedDetailsEntity: StoryAuthorRelatedDetailsEntity) {
        val result = update(storyAuthorRelatedDetailsEntity)
        if (result == 0) {
            // If no rows were updated, it means the entity doesn't exist, so insert it.
            insert(storyAuthorRelatedDetailsEntity)
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(storyAdditionalDetailsEntity: StoryAdditionalDetailsEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(storyAuthorRelatedDetailsEntity: StoryAuthorRelatedDetailsEntity)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(storyAdditionalDetailsEntity: StoryAdditionalDetailsEntity): Int

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(storyAuthorRelatedDetailsEntity: StoryAuthorRelatedDetailsEntity): Int

    /**
     * Removes stories that no category link, note or bookmark refers to.
     * StoryCategoryJunctionDao.deleteUnused does the reverse for links whose story is gone.
     */
    @Transaction
    @Query("""
        DELETE FROM story WHERE id 
        NOT IN (SELECT DISTINCT story_id FROM story_category) 
        AND id NOT IN (SELECT DISTINCT story_id FROM story_note)
        AND id NOT IN (SELECT DISTINCT story_id FROM story_bookmark)
    """)
    fun deleteUnused()

}
