/*
 * Declares Room queries that read and delete social_link rows by a category LIKE pattern, on top
 * of the insert and update operations inherited from BaseDao.
 */
package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.SocialLinkEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SocialLinkDao: BaseDao<SocialLinkEntity> {
    @Query("SELECT * FROM social_link WHERE category LIKE :category")
    fun getSocialLinksByCategory(category: String): Flow<List<SocialLinkEntity>>

    @Query("DELETE FROM social_link WHERE category LIKE :category")
    fun deleteAllByCategory(category: String)
}
