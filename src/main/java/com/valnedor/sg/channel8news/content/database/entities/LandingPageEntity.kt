/*
 * Holds one landing page row keyed by the non-null uuid, with a nullable list of component uuids
 * and the table and column names used to store it.
 */
package com.valnedor.sg.channel8news.content.database.entities

data class LandingPageEntity(

    val uuid: String,

    val url: String?,

    val title: String?,

    val brief: String?,

    val menuTitle: String?,

    val componentUuidList: List<String>?
) {
    companion object {
        const val TABLE_NAME = "landing"

        const val COL_UUID = "uuid"
        const val COL_URL = "url"
        const val COL_TITLE = "title"
        const val COL_BRIEF = "brief"
        const val COL_MENU_TITLE = "menu_title"
        /**
         * The componentUuidList property maps to this column, and a null list and an empty list
         * are different values.
         */
        const val COL_COMPONENT_UIID_LIST = "component_uuid_list"
    }
}
