/*
 * Links one component UUID to one story id; the constants name the component_story table and its
 * columns.
 */
package com.valnedor.sg.channel8news.content.database.entities

data class ComponentStoryJunction(
    val componentUuid: String,
    val storyId: String
) {
    companion object {
        const val TABLE_NAME = "component_story"

        const val COL_COMPONENT_UUID = "component_uuid"
        const val COL_STORY_ID = "story_id"
    }
}
