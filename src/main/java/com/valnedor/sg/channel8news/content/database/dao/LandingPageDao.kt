/*
 * Room DAO for landing page rows: a Flow lookup by uuid and a delete by uuid, added to BaseDao's
 * insert and update.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.LandingPageEntity
import com.valnedor.sg.channel8news.content.database.entities.LandingPageWithDetailsEntity
import kotlinx.coroutines.flow.Flow as bq3

/**
 * Data Access Object for Landing Pages.
 */
@Dao
interface LandingPageDao : BaseDao<LandingPageEntity> {

    /**
     * The Flow emits null when no row matches, and Room runs the query again whenever its observed
     * tables change.
     */
    @Query("SELECT * FROM landing WHERE uuid = :uuid LIMIT 1")
    fun getLandingPageByUUId(uuid: String): bq3<LandingPageWithDetailsEntity?>

    /**
     * Not suspend, so it blocks the calling thread; a uuid with no match deletes nothing.
     */
    @Query("DELETE FROM landing WHERE uuid = :uuid")
    fun deleteById(uuid: String)
}
