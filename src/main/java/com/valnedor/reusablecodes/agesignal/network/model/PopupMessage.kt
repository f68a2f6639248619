/*
 * Optional title and description for a popup, both defaulting to null.
 */
package com.valnedor.reusablecodes.agesignal.network.model

data class PopupMessage(
    val title: String? = null,
    val description: String? = null
)
