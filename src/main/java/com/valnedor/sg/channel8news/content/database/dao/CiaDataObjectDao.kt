/*
 * Declares two deletes for ciadataobject: one prunes rows that no component_ciaobjectdata link
 * names, and the other empties the table.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.CiaDataObjectEntity

@Dao
interface CiaDataObjectDao : BaseDao<CiaDataObjectEntity> {

    @Query("""DELETE FROM ciadataobject 
        WHERE id NOT IN
        (SELECT DISTINCT ciaobjectdata_id FROM component_ciaobjectdata)
        """)
    fun deleteUnused()

    @Query("DELETE FROM ciadataobject")
    suspend fun deleteAll()

}
