/*
 * Room query result that embeds one CiaDataObjectEntity row and fills ciaItems with each
 * ItemCIAEntity linked to it through CiaObjectDataItemCIAJunction. With no junction rows the list
 * comes back empty, not null.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class CiaDataObjectWithItemCIAEntity(
    @Embedded
    val ciaDataObjectEntity: CiaDataObjectEntity,
    @Relation(
        parentColumn = CiaDataObjectEntity.COL_ID,
        entityColumn = ItemCIAEntity.COL_ID,
        associateBy = Junction(
            value = CiaObjectDataItemCIAJunction::class,
            parentColumn = CiaObjectDataItemCIAJunction.COL_CIAOBJECT_ID,
            entityColumn = CiaObjectDataItemCIAJunction.COL_ITEMCIA_ID
        )
    )
    val ciaItems: List<ItemCIAEntity> = emptyList()
)
