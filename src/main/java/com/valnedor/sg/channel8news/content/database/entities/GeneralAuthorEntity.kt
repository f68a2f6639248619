/*
 * Author record where id and uuid are non-null and every other field may be null.
 */
package com.valnedor.sg.channel8news.content.database.entities

data class GeneralAuthorEntity(
    val id: String,
    val uuid: String,
    val type: String?,
    val image: String?,
    val summary: String?,
    val chineseName: String?,
    val englishName: String?,
    val link: String?
)
