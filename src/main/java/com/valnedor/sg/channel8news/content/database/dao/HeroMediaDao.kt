package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity

/**
 * DAO for working with heroes.
 */
@Dao
interface HeroMediaDao: BaseDao<HeroMediaEntity> {
    /**
     * Removes all Hero items that aren't linked with any video or story
     */
    @Query(
        "DELETE FROM hero_media\n" +
                "             WHERE id NOT IN (SELECT DISTINCT media_id FROM video_hero_media_junction)\n" +
                "             AND id NOT IN (SELECT DISTINCT media_id FROM story_hero_media_junction)"
    )
    /**
     * Deletes media no video_hero_media_junction or story_hero_media_junction row refers to;
     * remove junction rows first so detached media goes too.
     */
    suspend fun deleteUnused()

}
