/*
 * Declares hero video access: BaseDao writes plus a suspending removal of unreferenced rows.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.HeroVideoEntity

interface HeroVideoDao: BaseDao<HeroVideoEntity> {
    suspend fun deleteUnused()
}
