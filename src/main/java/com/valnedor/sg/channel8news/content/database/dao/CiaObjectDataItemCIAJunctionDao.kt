package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.CiaObjectDataItemCIAJunction

@Dao
interface CiaObjectDataItemCIAJunctionDao: BaseDao<CiaObjectDataItemCIAJunction> {

    @Query("""DELETE FROM ciaobject_ciadataobject
        WHERE uuid NOT NULL
        AND ciaobjectdata_id NOT IN (:componentUuids)
    """)
    /**
     * With an empty list SQLite reads NOT IN () as true, so every link with a non-null uuid is
     * deleted. A very long list can exceed SQLite's limit on bound parameters.
     */
    suspend fun deleteExcepts(componentUuids: List<String>)

    @Query("""DELETE FROM ciaobject_ciadataobject
        WHERE uuid NOT NULL
        AND ciaobjectdata_id = :componentUuid
    """)
    /**
     * Removes the links for a single ciaobjectdata_id. Rows whose uuid is NULL are kept.
     */
    suspend fun deleteByCiaObjectData(componentUuid: String)

}
