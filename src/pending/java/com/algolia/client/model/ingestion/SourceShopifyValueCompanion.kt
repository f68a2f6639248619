/*
 * Exposes serializer(), which returns the SourceShopifyValueSerializer singleton for
 * SourceShopifyValue.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.KSerializer
import unnamed.SourceShopifyValue

object SourceShopifyValueCompanion {
    fun serializer(): KSerializer<SourceShopifyValue> {
        return SourceShopifyValueSerializer
    }
}
