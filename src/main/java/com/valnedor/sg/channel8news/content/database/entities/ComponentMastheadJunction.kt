/*
 * Links one component UUID to one masthead id, and names the component_masthead table and its
 * columns.
 */
package com.valnedor.sg.channel8news.content.database.entities

data class ComponentMastheadJunction(
    val componentUuid: String,
    val mastheadId: String
) {
    companion object {
        const val TABLE_NAME = "component_masthead"

        const val COL_COMPONENT_UUID = "component_uuid"
        const val COL_MASTHEAD_ID = "masthead_id"
    }
}
