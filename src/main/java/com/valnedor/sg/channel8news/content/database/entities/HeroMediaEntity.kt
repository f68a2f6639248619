/*
 * Maps each row of the hero_media Room table to an immutable object, keyed by a string id. It has
 * the same nullable name, description, URL and image fields as the gallery entity but no weight
 * column, and adds a 9x16 image field. The companion object supplies the table name that @Entity
 * reads, plus one constant per column name.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = HeroMediaEntity.TABLE_NAME,
)
data class HeroMediaEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "media_image_url") val mediaImageUrl: String?,
    @ColumnInfo(name = "thumbnail_url") val thumbnailUrl: String?,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "image16x9") val image16x9: String?,
    @ColumnInfo(name = "image4x3") val image4x3: String?,
    @ColumnInfo(name = "image2x3") val image2x3: String?,
    @ColumnInfo(name = "image1x1") val image1x1: String?,
    @ColumnInfo(name = "original") val imageOriginal: String?,
    @ColumnInfo(name = "image9x16") val image9x16: String? = null,
) {
    companion object {
        const val TABLE_NAME = "hero_media"
        const val COL_ID = "id"
        const val COL_NAME = "name"
        const val COL_MEDIA_IMAGE_URL = "media_image_url"
        const val COL_THUMBNAIL_URL = "thumbnail_url"
        const val COL_DESCRIPTION = "description"
        const val COL_IMAGE_16_9 = "image16x9"
        const val COL_IMAGE_4_3 = "image4x3"
        const val COL_IMAGE_2_3 = "image2x3"
        const val COL_IMAGE_1_1 = "image1x1"
        /**
         * The imageOriginal property is stored in the column named original.
         */
        const val COL_IMAGE_ORIGINAL = "original"
        /**
         * image9x16 is the only field with a Kotlin default, so constructor calls may leave it out
         * and get null.
         */
        const val COL_IMAGE_9_16 = "image9x16"
    }
}
