package com.valnedor.sg.channel8news.content.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.valnedor.sg.channel8news.content.database.entities.HeroGalleryEntity

/**
 * DAO for working with hero galleries.
 */
@Dao
interface HeroGalleryDao: BaseDao<HeroGalleryEntity> {
    /**
     * Returns a Hero Gallery entity details for the provided ID.
     * null: Hero Gallery with the given ID isn't cached.
     */
    @Query("SELECT * FROM hero_gallery\n" +
            "        WHERE id LIKE :galleryId")
    /**
     * Blocks the calling thread and returns only the first matching row, or null when nothing
     * matches.
     */
    fun getGalleryInfo(galleryId: String): HeroGalleryEntity?

    /**
     * Removes all Hero Gallery items that aren't linked with any story
     */
    @Query(
        "DELETE FROM hero_gallery\n" +
                "             WHERE id NOT IN (SELECT DISTINCT hero_gallery_id FROM story_hero_gallery_junction)\n" +
                "             "
    )
    /**
     * Deletes galleries that no junction row points to, so stale junction rows must go first or
     * their galleries survive.
     */
    suspend fun deleteUnused()
}
