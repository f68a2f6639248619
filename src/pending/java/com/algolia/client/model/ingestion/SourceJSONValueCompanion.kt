/*
 * Exposes serializer(), which returns SourceJSONValueSerializer for the class spelled
 * SourceJsonValue.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import unnamed.SourceJsonValue

object SourceJSONValueCompanion {
    fun serializer(): KSerializer<SourceJsonValue> {
        return SourceJSONValueSerializer
    }
}
