/*
 * Room entity holding one row per component of a landing screen, keyed by its UUID. Besides
 * display fields such as label, weight and the view-more link, the same row carries ad settings,
 * widget and data source values, and lists of story and hot topic IDs. Each kind of component
 * therefore uses only some of the nullable columns. The companion constants give every table and
 * column name.
 */
package com.valnedor.sg.channel8news.content.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnedor.sg.channel8news.content.model.enumclass.ComponentType

@Entity(
    tableName = ComponentEntity.TABLE_NAME
)
/**
 * Only uuid is the primary key. landingUuid is required, which ties every row to one landing
 * screen, and topicsCardJson defaults to null so callers may leave it out. The two List fields are
 * each kept whole in a single column, which Room can store only through a type converter.
 */
data class ComponentEntity(

    @PrimaryKey
    @ColumnInfo(name = COL_UUID)             val uuid: String,

    @ColumnInfo(name = COL_LABEL)            val label: String?,
    @ColumnInfo(name = COL_LABEL_DISPLAY)    val labelDisplay: Boolean,
    @ColumnInfo(name = COL_TYPE)             @ComponentType val type: String?,
    @ColumnInfo(name = COL_VIEW_MODE)        val viewMode: String?,
    @ColumnInfo(name = COL_REGION)           val region: String?,
    @ColumnInfo(name = COL_WEIGHT)           val weight: Int?,
    @ColumnInfo(name = COL_ID)               val id: String?,
    @ColumnInfo(name = COL_VIEW_MORE_TITLE)  val viewMoreTitle: String?,
    @ColumnInfo(name = COL_VIEW_MORE_URL)    val viewMoreUrl: String?,

    @ColumnInfo(name = COL_STORY_ID_LIST)    val storyIdList: List<String>?,
    @ColumnInfo(name = COL_HOT_TOPIC_ID_LIST) val hotTopicIdList: List<String>?,

    // Ad component fields
    @ColumnInfo(name = COL_NETWORK_CODE)     val networkCode: String?,
    @ColumnInfo(name = COL_ADUNIT_1)         val adUnit1: String?,
    @ColumnInfo(name = COL_ADUNIT_2)         val adUnit2: String?,
    @ColumnInfo(name = COL_SIZES)            val sizes: String?,
    @ColumnInfo(name = COL_DEVICE)           val device: String?,

    @ColumnInfo(name = COL_MOBILE_WIDGET_ID) val mobileWidgetId: String?,
    @ColumnInfo(name = COL_DATA_SOURCE)      val dataSource: String?,

    // Which landing screen this component belongs to
    @ColumnInfo(name = COL_LANDING_UUID)     val landingUuid: String,

    @ColumnInfo(name = COL_TOPICS_CARD_JSON) val topicsCardJson: String? = null
) {
    // These names feed the annotations above, so changing a value renames the table or column that
    // Room builds.
    companion object {
        const val TABLE_NAME              = "component"
        const val COL_UUID                = "uuid"
        const val COL_LABEL               = "label"
        const val COL_LABEL_DISPLAY       = "label_display"
        const val COL_TYPE                = "type"
        const val COL_VIEW_MODE           = "view_mode"
        const val COL_REGION              = "region"
        const val COL_WEIGHT              = "weight"
        /**
         * The id column is separate from the uuid key: it is nullable, and nothing here makes it
         * unique.
         */
        const val COL_ID                  = "id"
        const val COL_VIEW_MORE_TITLE     = "view_more_title"
        const val COL_VIEW_MORE_URL       = "view_more_url"
        const val COL_STORY_ID_LIST       = "story_id_list"
        const val COL_HOT_TOPIC_ID_LIST   = "hot_topic_id_list"
        const val COL_NETWORK_CODE        = "network_code"
        const val COL_ADUNIT_1            = "adunit_1"
        const val COL_ADUNIT_2            = "adunit_2"
        const val COL_SIZES               = "sizes"
        const val COL_DEVICE              = "device"
        const val COL_MOBILE_WIDGET_ID    = "mobile_widget_id"
        const val COL_DATA_SOURCE         = "data_source"
        const val COL_LANDING_UUID        = "landing_uuid"
        const val COL_TOPICS_CARD_JSON    = "topics_card_json"
    }
}
