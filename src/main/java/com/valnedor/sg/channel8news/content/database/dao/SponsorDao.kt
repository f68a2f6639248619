/*
 * Declares SponsorEntity persistence on BaseDao plus a suspending deleteUnused.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.SponsorEntity

interface SponsorDao : BaseDao<SponsorEntity> {
    suspend fun deleteUnused()
}
