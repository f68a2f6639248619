/*
 * Sealed base type whose serialization is routed to SourceInputSerializer.
 */
package com.algolia.client.model.ingestion

import kotlinx.serialization.Serializable

@Serializable(with = SourceInputSerializer::class)
sealed class SourceInput {
    companion object
}
