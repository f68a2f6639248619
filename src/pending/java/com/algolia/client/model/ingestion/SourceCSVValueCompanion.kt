/*
 * Exposes serializer(), which returns the SourceCSVValueSerializer singleton for SourceCSVValue.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import unnamed.SourceCSVValue

object SourceCSVValueCompanion {
    fun serializer(): KSerializer<SourceCSVValue> {
        return SourceCSVValueSerializer
    }
}
