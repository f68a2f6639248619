/*
 * Exposes serializer(), which returns the SourceDockerValueSerializer singleton for
 * SourceDockerValue.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import unnamed.SourceDockerValue

object SourceDockerValueCompanion {
    fun serializer(): KSerializer<SourceDockerValue> {
        return SourceDockerValueSerializer
    }
}
