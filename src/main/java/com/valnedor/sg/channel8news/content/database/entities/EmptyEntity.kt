/*
 * A row holding only an id, mapped to the Empty table.
 */
package com.valnedor.sg.channel8news.content.database.entities

data class EmptyEntity(
    val id: String
) {
    companion object {
        const val TABLE_NAME = "Empty"
        const val COL_ID = "id"
    }
}
