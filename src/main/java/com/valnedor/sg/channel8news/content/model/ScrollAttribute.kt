/*
 * Stores a parent scroll position plus child positions keyed by string.
 */
package com.valnedor.sg.channel8news.content.model

import java.util.HashMap

data class ScrollAttribute(
    val parentIndex: Int? = null,
    val parentTop: Int? = null,
    val childScrollList: HashMap<String, ChildScrollAttribute> = HashMap()
)
