/*
 * Merges searcher framework names into the HitsSearcher entry of DefaultTelemetry.components,
 * replacing that entry while keeping its earlier items and flags.
 */
package com.algolia.instantsearch.telemetry.internal

import com.algolia.instantsearch.telemetry.ComponentType

internal fun DefaultTelemetry.updateHitsSearcherComponent(
    searcherFramework: Set<String>,
) {
    val hitsSearcherComponent = components[ComponentType.HitsSearcher]
    // With no earlier entry, only the given set is used and both flags become false; given {"a"}
    // and earlier items {"b"}, the result holds {"a", "b"}.
    val searcherFrameworkItems = if (hitsSearcherComponent != null) {
        searcherFramework + hitsSearcherComponent.items
    } else {
        searcherFramework
    }
    components[ComponentType.HitsSearcher] = ComponentTrace(
        items = searcherFrameworkItems,
        enabled = hitsSearcherComponent?.enabled ?: false,
        sampled = hitsSearcherComponent?.sampled ?: false
    )
}
