package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.CiaObjectDataItemCIAJunction

@Dao
interface CiaObjectDataItemCIAJunctionDao: BaseDao<CiaObjectDataItemCIAJunction> {

    @Query("""DELETE FROM ciaobjectdata_itemcia
        WHERE ciaobjectdata_id NOT IN (:componentUuids)
    """)
    /**
     * With an empty list SQLite reads NOT IN () as true, so every link is deleted. A very long list can exceed SQLite's limit on bound parameters.
     */
    suspend fun deleteExcepts(componentUuids: List<String>)

    @Query("""DELETE FROM ciaobjectdata_itemcia
        WHERE ciaobjectdata_id = :componentUuid
    """)
    /**
     * Removes the links for a single ciaobjectdata_id.
     */
    suspend fun deleteByCiaObjectData(componentUuid: String)

}
