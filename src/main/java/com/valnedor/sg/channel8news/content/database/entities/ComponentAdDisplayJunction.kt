/*
 * Link table that pairs a component uuid with an ad display id. Both columns together form the
 * primary key, so one component can hold many ad displays and the reverse, but each pair is stored
 * once.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = ComponentAdDisplayJunction.TABLE_NAME,
    primaryKeys = [ComponentAdDisplayJunction.COL_COMPONENT_UUID, ComponentAdDisplayJunction.COL_AD_DISPLAY_ID]
)
data class ComponentAdDisplayJunction(
    @ColumnInfo(name = COL_COMPONENT_UUID)
    val componentUuid: String,
    @ColumnInfo(name = COL_AD_DISPLAY_ID)
    val liveStreamId: String
) {
    companion object {
        const val TABLE_NAME = "component_ad_display"
        const val COL_COMPONENT_UUID = "component_uuid"
        const val COL_AD_DISPLAY_ID = "ad_display_id"
    }
}
