/*
 * Request carrying an id defaulting to 0 and a refresh flag defaulting to true.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting

data class SourceListingRequest(val id: Int = 0,
                                val isRefresh: Boolean = true)
