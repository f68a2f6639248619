/*
 * Groups the target's type, identifiers and path with a BaseFragment error listener and a source.
 * Only the source may be null.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.BaseFragment

data class RoutingData(
    val type: String,
    val id: String,
    val uuid: String,
    val path: String,
    val errorListener: BaseFragment.ErrorListener,
    val source : String?
)
