/*
 * Links one landing page to one component by their uuids, one row per pair in landing_component.
 */
package com.valnedor.sg.channel8news.content.database.entities

data class LandingPageComponentJunction(

    val landingId: String,

    val componentId: String
) {
    companion object {
        const val TABLE_NAME = "landing_component"

        const val COL_LANDING_UUID = "landing_uuid"
        const val COL_COMPONENT_UUID = "component_uuid"
    }
}
