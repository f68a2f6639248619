/*
 * Defines the Room table that holds ad display settings. Each row is keyed by a non-null id and
 * stores nullable text for uuid, type, network code, two ad units, sizes and device. The companion
 * constants give each column name a single spelling, which the annotations use.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AdDisplayEntity.TABLE_NAME)
data class AdDisplayEntity(
    @PrimaryKey @ColumnInfo(name = COL_ID) val id: String,
    @ColumnInfo(name = COL_UUID) val uuid: String?,
    @ColumnInfo(name = COL_TYPE) val type: String?,
    @ColumnInfo(name = COL_NETWORK_CODE) val networkCode: String?,
    @ColumnInfo(name = COL_ADUNIT_1) val adUnit1: String?,
    @ColumnInfo(name = COL_ADUNIT_2) val adUnit2: String?,
    @ColumnInfo(name = COL_SIZES) val sizes: String?,
    @ColumnInfo(name = COL_DEVICE) val device: String?
) {
    /**
     * Changing any value here renames a column or the table in the schema Room generates.
     */
    companion object {
        const val TABLE_NAME = "adDisplay"

        const val COL_ID = "id"
        const val COL_UUID = "uuid"
        const val COL_TYPE = "type"
        const val COL_NETWORK_CODE = "networkCode"
        const val COL_ADUNIT_1 = "adUnit1"
        const val COL_ADUNIT_2 = "adUnit2"
        const val COL_SIZES = "sizes"
        const val COL_DEVICE = "device"
    }
}
