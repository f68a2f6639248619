package com.algolia.client.model.querysuggestions

import kotlinx.serialization.Serializable

/**
 * A missing key decodes to null rather than failing.
 */
@Serializable
public data class Facet (
    /** Attribute name. */
    public val attribute: String? = null,
    /** Minimum number of query suggestions a facet value needs to be eligible. */
    public val amount: Int? = null,
)
