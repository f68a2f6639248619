/*
 * Sealed base for items in a mixed list, each carrying a string id.
 */
package com.valnedor.sg.channel8news.domain.model

sealed class Mixable(open val id: String)
