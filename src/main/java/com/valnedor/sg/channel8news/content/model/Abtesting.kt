/*
 * Holds a nullable id and name for one Abtesting entry.
 */
package com.valnedor.sg.channel8news.content.model

data class Abtesting(
    val id: String?,
    val name: String?,
)
