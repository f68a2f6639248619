/*
 * Describes one saved item by path, uuid and entity_id; the JSON key isDeleted maps to the deleted
 * property, which defaults to false when a Kotlin caller omits it.
 */
package com.valnedor.sg.channel8news.data.user.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class EightWorldStruct(
        val path: String??,
        val uuid: String??,
        @JsonProperty("entity_id")
        val entityId: String??,
        val createdDate: String? = null,
        val modifiedData: String? = null,
        @JsonProperty("isDeleted") val deleted: Boolean ? = false
)
