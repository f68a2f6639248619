/*
 * Room DAO for landing_component rows, each pairing a landing_uuid with a component_uuid, adding
 * id listing and per-page removal to BaseDao.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.LandingPageComponentJunction

@Dao
interface LandingPageComponentJunctionDao : BaseDao<LandingPageComponentJunction> {

    /**
     * Returns each component_uuid once, even when several pages link it; not suspend, so it blocks
     * the caller.
     */
    @Query("SELECT DISTINCT component_uuid FROM landing_component")
    fun getAllComponentIds(): List<String>

    /**
     * Removes only the rows for this landing_uuid, so other pages' links stay.
     */
    @Query("DELETE FROM landing_component WHERE landing_uuid = :landingPageUuid")
    suspend fun deleteLandingPageComponents(landingPageUuid: String)
}
