/*
 * Room entity for a link table pairing a component UUID with a ciaobjectdata ID, so one component
 * can relate to many such records and one record to many components.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Both columns form the key, so each pair is stored once.
 */
@Entity(
    tableName = ComponentCiaObjectDataJunction.TABLE_NAME,
    primaryKeys = [
        ComponentCiaObjectDataJunction.COL_COMPONENT_UUID,
        ComponentCiaObjectDataJunction.COL_CIAOBJECTDATA_ID
    ]
)
data class ComponentCiaObjectDataJunction(
    @ColumnInfo(name = COL_COMPONENT_UUID)     val componentUuid: String,
    @ColumnInfo(name = COL_CIAOBJECTDATA_ID)   val cidObjectDataId: String
) {
    companion object {
        const val TABLE_NAME                   = "component_ciaobjectdata"
        const val COL_COMPONENT_UUID           = "component_uuid"
        const val COL_CIAOBJECTDATA_ID         = "ciaobjectdata_id"
    }
}
