package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.ComponentHotTopicJunction

@Dao
interface ComponentHotTopicJunctionDao : BaseDao<ComponentHotTopicJunction> {

    @Query(
        """
        DELETE FROM component_hot_topic 
        WHERE component_uuid LIKE :componentUuid
        """
    )
    suspend fun deleteByComponent(componentUuid: String)

    /**
     * Passing an empty list clears the table, since NOT IN () excludes nothing.
     */
    @Query("DELETE FROM component_hot_topic WHERE component_uuid NOT IN (:componentUuids)")
    suspend fun deleteExcepts(componentUuids: List<String>)
}
