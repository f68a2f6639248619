/*
 * Many-to-many link table between CiaDataObjectEntity ids and ItemCIAEntity ids. Both columns form
 * the primary key, so each pair is stored once, and inserting a repeated pair raises a constraint
 * conflict unless another conflict strategy is chosen.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = CiaObjectDataItemCIAJunction.TABLE_NAME,
    primaryKeys = [CiaObjectDataItemCIAJunction.COL_CIAOBJECT_ID, CiaObjectDataItemCIAJunction.COL_ITEMCIA_ID]
)
data class CiaObjectDataItemCIAJunction(
    @ColumnInfo(name = COL_CIAOBJECT_ID)
    val cidObjectDataId: String,
    @ColumnInfo(name = COL_ITEMCIA_ID)
    val itemciaId: String
) {
    companion object {
        const val TABLE_NAME = "ciaobjectdata_itemcia"
        const val COL_CIAOBJECT_ID = "ciaobjectdata_id"
        const val COL_ITEMCIA_ID = "itemcia_id"
    }
}
