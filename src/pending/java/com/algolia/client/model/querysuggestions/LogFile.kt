package com.algolia.client.model.querysuggestions

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, and the timestamp stays an unparsed string.
 */
@Serializable
public data class LogFile (
    /** Date and time of the log file. */
    public val timestamp: String? = null,
    public val level: LogLevel? = null,
    /** Log details. */
    public val message: String? = null,
    /** Indentation level. */
    public val contextLevel: Int? = null,
)
