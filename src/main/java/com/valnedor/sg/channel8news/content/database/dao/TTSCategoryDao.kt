package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.valnedor.sg.channel8news.content.database.entities.TTSCategoryEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface TTSCategoryDao: BaseDao<TTSCategoryEntity> {
    /**
     * Each row keeps its source in category, so this clears exactly that source's rows; rows with
     * a NULL category are kept.
     */
    @Query("DELETE FROM tts_categories WHERE category = :source")
    fun deleteAllBySourceName(source: String)

    //fetch all - flow
    @Query("SELECT * FROM tts_categories")
    fun getAll(): Flow<List<TTSCategoryEntity>>


}
