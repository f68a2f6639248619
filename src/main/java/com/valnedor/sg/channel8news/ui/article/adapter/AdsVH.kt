/*
 * A list row for an ad that forwards taps on the whole row to the click listener, but only once
 * adContent has been set.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import com.valnedor.sg.channel8news.content.model.AdContent

open class AdsVH(
    val view: View,
    private val onItemClickListener: ArticleVH.OnArticleItemClickListener
) : ArticleVH(view) {

    var adContent: AdContent? = null
        set(value) {
            field = value
        }

    init {
        itemView.setOnClickListener {
            adContent?.let {
                onItemClickListener.onItemClick(it)
            }
        }
    }
}
