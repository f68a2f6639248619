/*
 * Category record where only id is non-null, and screenMode is a String marked with the ScreenMode
 * annotation.
 */
package com.valnedor.sg.channel8news.content.database.entities

import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

data class GeneralCategoryEntity(
    val id: String,
    val url: String?,
    val name: String?,
    val nameEnglish: String?,
    @ScreenMode val screenMode: String?
)
