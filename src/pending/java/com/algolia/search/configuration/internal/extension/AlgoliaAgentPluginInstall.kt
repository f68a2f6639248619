package com.algolia.search.configuration.internal.extension

import io.ktor.client.request.HttpRequestBuilder

// Puts this client's agent in front of any agents already set on the request.
internal fun installAlgoliaAgent(requestBuilder: HttpRequestBuilder, agent: AlgoliaAgentConfig) {
    val headers = requestBuilder.headers
    val existingAgents = headers.getAll("X-Algolia-Agent").orEmpty()
    val algoliaAgents = listOf(agent.segment) + existingAgents

    // The header becomes one value, e.g. segment "A" before "B", "C" gives "A; B; C".
    headers.remove("X-Algolia-Agent")
    headers.set("X-Algolia-Agent", algoliaAgents.joinToString(separator = "; "))
}
