package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.LandingPageEntity
import unnamed.bq3

/**
 * Data Access Object for Landing Pages.
 */
@Dao
interface LandingPageDao : BaseDao<LandingPageEntity> {

    /**
     * Yields null when no landing row has this uuid.
     */
    @Query("SELECT * FROM landing WHERE uuid = :uuid LIMIT 1")
    fun getLandingPageByUUId(uuid: String): bq3<LandingPageEntity?>

    @Query("DELETE FROM landing WHERE uuid = :uuid")
    fun deleteById(uuid: String)
}
