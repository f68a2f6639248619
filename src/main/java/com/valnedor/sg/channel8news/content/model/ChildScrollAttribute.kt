/*
 * Holds an optional child index and left offset, both null by default.
 */
package com.valnedor.sg.channel8news.content.model

data class ChildScrollAttribute(
    val childIndex: Int? = null,
    val childLeft: Int? = null
)
