/*
 * Declares Room queries for the component_ad_display link table: one clears a single component's
 * links matched with LIKE, and the other clears links of components missing from a given list.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.ComponentAdDisplayJunction

@Dao
interface ComponentAdDisplayJunctionDao : BaseDao<ComponentAdDisplayJunction> {

    @Query(
        """
        DELETE FROM component_ad_display 
        WHERE component_uuid LIKE :componentUuid
        """
    )
    suspend fun deleteByComponent(componentUuid: String)

    @Query("DELETE FROM component_ad_display WHERE component_uuid NOT IN (:componentUuids)")
    suspend fun deleteExcepts(componentUuids: List<String>)
}
