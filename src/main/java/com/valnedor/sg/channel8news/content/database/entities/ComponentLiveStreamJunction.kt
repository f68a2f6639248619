/*
 * Room entity for a link table pairing a component UUID with a live stream ID, letting components
 * and live streams relate many to many.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key stores each pair only once, while either column alone may repeat.
 */
@Entity(
    tableName = ComponentLiveStreamJunction.TABLE_NAME,
    primaryKeys = [
        ComponentLiveStreamJunction.COL_COMPONENT_UUID,
        ComponentLiveStreamJunction.COL_LIVE_STREAM_ID
    ]
)
data class ComponentLiveStreamJunction(
    @ColumnInfo(name = COL_COMPONENT_UUID)   val componentUuid: String,
    @ColumnInfo(name = COL_LIVE_STREAM_ID)   val liveStreamId: String
) {
    companion object {
        const val TABLE_NAME          = "component_live_stream"
        const val COL_COMPONENT_UUID  = "component_uuid"
        const val COL_LIVE_STREAM_ID  = "live_stream_id"
    }
}
