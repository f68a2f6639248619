/*
 * Holds system bar inset sizes for each edge, all defaulting to zero.
 */
package com.valnedor.sg.channel8news.utils

data class SystemBarInsets(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
)
