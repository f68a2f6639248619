package com.valnedor.reusablecodes.agesignal.utils

/**
 * Parses a comma-separated list, optionally wrapped in brackets,
 * into a set of trimmed, non-empty entries.
 */
fun String?.parseCountryList(): Set<String> {
    return this
        ?.takeIf { it.isNotBlank() }
        ?.let {
            // For example, "[US, CA,,]" gives {US, CA}, and only one bracket is stripped from each
            // end.
            it.removePrefix("[").removeSuffix("]").split(",")
                .map { token ->
                    token.trim()
                }
                .filter {
                    it.isNotEmpty()
                }
        }
        ?.toSet()
        ?: emptySet()
}
