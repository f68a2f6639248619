/*
 * Holds a nullable id, name and link, each defaulting to null.
 */
package com.valnedor.sg.channel8news.content.model

data class SourceTopic(
    val id: String? = null,
    val name: String? = null,
    val link: String? = null
)
