package com.valnedor.sg.channel8news.utils

import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys

/**
 * Filters out null and empty values from a map, with an optional additional filter.
 *
 * @param filter An optional lambda function that takes a value and returns a Boolean. Defaults to `{ _ -> true }`.
 * @return A new HashMap containing the filtered key-value pairs where values are neither null nor empty and satisfy the filter.
 */
fun <K, V> Map<K, V>.filterNullAndEmpty(filter: (Any) -> Boolean = { _ -> true }): Map<K, V> {
    val filteredMap = hashMapOf<K, V>()
    this.forEach {
        // Only a String or a List counts as empty, so blank strings, empty maps and empty sets are
        // kept.
        val isEmpty = when (val value: Any? = it.value) {
            is String -> value.isEmpty()
            is List<*> -> value.isEmpty()
            else -> false
        }
        // The filter is called only for non-null values.
        if (it.value != null && filter(it.value!!) && !isEmpty) {
            filteredMap.run { put(it.key, it.value) }
        }
    }
    return filteredMap
}

fun Map<String, Map<String, List<@JvmWildcard Any>>>.getValueOrDefault(key: String, default: Map<String, List<@JvmWildcard Any>> = mapOf()) = getOrDefault(key, default)

/** The function form callers use. */
fun <K, V> getValueOrDefault(map: Map<K, V>, key: K, default: V): V = map.getOrDefault(key, default)

fun Map<String, Any>.lowercaseAllValues(excludeKeys: List<String> = MixPanelKeys.EXCLUDE_LOWER_CASE_VALUE_KEYS): Map<String, Any> {
    // Every value that is not excluded becomes a lowercase String through toString. List elements
    // become Strings too, so listOf("Sports", 1) becomes ["sports", "1"].
    return entries.associateWith { (key, value) ->
        if (key in excludeKeys) {
            value
        } else when (value) {
            is List<*> -> value.map { it.toString().lowercase() }.toList()
            else -> value.toString().lowercase()
        }
    }.entries.associate { (entry, value) -> entry.key to value }
}

/** The function form callers use; null values are dropped. */
@Suppress("UNCHECKED_CAST")
fun lowercaseAllValues(values: Map<String, Any?>): Map<String, Any> =
    (values.filterValues { it != null } as Map<String, Any>).lowercaseAllValues()

fun Map<String, Any>.sanitizeMixpanelValues(): Map<String, Any> {
    // Filtering runs first, so null values are removed before toString could turn them into
    // "null".
    return filterNullAndEmpty().lowercaseAllValues()
}

/** The function form callers use: nulls and empties dropped, values lower-cased. */
@JvmName("sanitizeMixpanelValuesOf")
@Suppress("UNCHECKED_CAST")
fun sanitizeMixpanelValues(values: Map<String, Any?>): Map<String, Any> =
    (values.filterNullAndEmpty() as Map<String, Any>).sanitizeMixpanelValues()
