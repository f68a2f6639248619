/*
 * Room entity for the special_report table that holds one special report per row. Three properties
 * get snake_case column names, and Room assigns the surrogate key.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = SpecialReportEntity.TABLE_NAME
)
data class SpecialReportEntity(
    val title: String,
    val category: String,
    val uri: String,
    val icon: String,
    val weight: Int,
    val uuid: String,
    @ColumnInfo(name = SpecialReportEntity.COL_SPECIAL_REPORT_ID) val specialReportId : Int,
    @ColumnInfo(name = SpecialReportEntity.COL_API_TYPE) val apiType: String,
    @ColumnInfo(name = SpecialReportEntity.COL_DATA_THEME) val dataTheme: String
) {

    /**
     * Being declared in the body keeps id out of equals, hashCode, toString and copy. Its default
     * of 0 lets Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COL_ID)
    var id: Int = 0


    /**
     * COL_TITLE through COL_UUID equal the names Room derives from the unannotated properties, so
     * queries can use them.
     */
    companion object{
        const val TABLE_NAME: String = "special_report"
        const val COL_ID : String = "id"
        const val COL_TITLE : String = "title"
        const val COL_CATEGORY : String = "category"
        const val COL_URI : String = "uri"
        const val COL_ICON : String = "icon"
        const val COL_WEIGHT :String = "weight"
        const val COL_UUID : String = "uuid"
        const val COL_SPECIAL_REPORT_ID : String = "special_report_id"
        const val COL_API_TYPE : String = "api_type"
        const val COL_DATA_THEME : String = "data_theme"
    }
}
