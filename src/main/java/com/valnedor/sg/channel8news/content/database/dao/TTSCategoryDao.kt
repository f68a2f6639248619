package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.valnedor.sg.channel8news.content.database.entities.TTSCategoryEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface TTSCategoryDao: BaseDao<TTSCategoryEntity> {
    /**
     * category LIKE '%' is true only for non-null categories, so rows with a NULL category are
     * kept.
     */
    @Query("DELETE FROM tts_category_manager WHERE source_name = :source and category LIKE '%'")
    fun deleteAllBySourceName(source: String)

    //fetch all - flow
    @Query("SELECT * FROM tts_category_manager")
    fun getAll(): Flow<List<TTSCategoryEntity>>


}
