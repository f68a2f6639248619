/*
 * Room entity for a link table pairing a component UUID with a hot topic UUID, letting components
 * and hot topics relate many to many.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key stores each pair only once.
 */
@Entity(
    tableName = ComponentHotTopicJunction.TABLE_NAME,
    primaryKeys = [
        ComponentHotTopicJunction.COL_COMPONENT_UUID,
        ComponentHotTopicJunction.COL_HOT_TOPIC_UUID
    ]
)
data class ComponentHotTopicJunction(
    @ColumnInfo(name = COL_COMPONENT_UUID)  val componentUuid: String,
    @ColumnInfo(name = COL_HOT_TOPIC_UUID)  val hotTopicUUId: String
) {
    companion object {
        const val TABLE_NAME              = "component_hot_topic"
        const val COL_COMPONENT_UUID      = "component_uuid"
        const val COL_HOT_TOPIC_UUID      = "hot_topic_uuid"
    }
}
