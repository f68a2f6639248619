package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.ComponentStoryJunction

@Dao
interface ComponentStoryJunctionDao : BaseDao<ComponentStoryJunction> {

    @Query(
        """
        DELETE FROM component_story 
        WHERE component_uuid LIKE :componentUuid
        """
    )
    suspend fun deleteByComponent(componentUuid: String)

    @Query("DELETE FROM component_story WHERE component_uuid NOT IN (:componentUuids)")
    suspend fun deleteExcepts(componentUuids: List<String>)

    @Query("SELECT DISTINCT story_id FROM component_story")
    fun getAllStoryIds(): List<String>
}
