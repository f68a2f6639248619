/*
 * Exposes serializer(), which returns the SourceBigCommerceValueSerializer singleton, so every
 * call yields the same instance.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import unnamed.SourceBigCommerceValue

object SourceBigCommerceValueCompanion {
    fun serializer(): KSerializer<SourceBigCommerceValue> {
        return SourceBigCommerceValueSerializer
    }
}
