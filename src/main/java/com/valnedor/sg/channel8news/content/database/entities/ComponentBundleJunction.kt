/*
 * Link table that pairs a component uuid with a bundle id under a composite primary key. No
 * foreign keys are declared, so deleting a component or bundle leaves these rows in place.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = ComponentBundleJunction.TABLE_NAME,
    primaryKeys = [ComponentBundleJunction.COL_COMPONENT_UUID, ComponentBundleJunction.COL_BUNDLE_ID]
)
data class ComponentBundleJunction(
    @ColumnInfo(name = COL_COMPONENT_UUID)
    val componentUuid: String,
    @ColumnInfo(name = COL_BUNDLE_ID)
    val bundleId: String
) {
    companion object {
        const val TABLE_NAME = "component_bundle"
        const val COL_COMPONENT_UUID = "component_uuid"
        const val COL_BUNDLE_ID = "bundle_id"
    }
}
