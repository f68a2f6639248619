/*
 * Tells whether a playlist item is present: true when non-null, false for null.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem

fun findFirstCategoryItemPredicate(item: TtsPlaylistItem?): Boolean {
                        return item != null
                    }
