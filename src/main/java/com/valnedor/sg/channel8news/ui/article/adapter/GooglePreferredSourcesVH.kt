/*
 * Renders the Google preferred-sources entry in an article list as an ArticleVH row holding one
 * text view. The init block builds the binding and fails if the text view is missing.
 * displayGooglePreferredSources() chooses the background, text colour and gravity from whether the
 * item's screen mode is "dark". It then makes the whole row open a URL built from that screen
 * mode.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.ArticleGooglePreferredSources
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.inflate
import unnamed.ViewBindingErrors
import unnamed.GooglePreferredSourcesBinding
import unnamed.ViewLookup

class GooglePreferredSourcesVH(
        view: View, onItemClickListener: ArticleVH.OnArticleItemClickListener) : ArticleVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_article_google_preferred_sources

        fun create(parent: ViewGroup, itemClickListener: ArticleVH.OnArticleItemClickListener): ArticleVH {
            return GooglePreferredSourcesVH(
                    view = parent.inflate(LAYOUT_ID, false),
                    onItemClickListener = itemClickListener
            )
        }
    }

    private val binding: GooglePreferredSourcesBinding

    init {
        val tvGooglePreferredSources = ViewLookup.findChildViewById(R.id.tvGooglePreferredSources, view) as TextView?
        if (tvGooglePreferredSources == null) {
            ViewBindingErrors.throwNullPointer(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tvGooglePreferredSources)
            )
            throw NullPointerException()
        }
        // The row root must be a FrameLayout, otherwise this cast throws.
        binding = GooglePreferredSourcesBinding(view as FrameLayout, tvGooglePreferredSources)
    }

    override fun displayGooglePreferredSources(item: ArticleGooglePreferredSources) {
        val isDarkMode = item.screenMode == "dark"

        with(binding.tvGooglePreferredSources) {
            if (isDarkMode) {
                setBackgroundResource(R.drawable.bg_google_preferred_sources_vibes)
            } else {
                setBackgroundResource(R.drawable.bg_google_preferred_sources)
            }

            val colorAttr = if (isDarkMode) R.attr.commonColorWhite else R.attr.colorGooglePreferredSources
            setTextColor(context.getAttrColor(colorAttr))

            // The text view's layout params come from its parent, so the cast holds only while the
            // text view sits directly in a FrameLayout. Assigning the params back applies the new
            // gravity.
            val params = layoutParams as FrameLayout.LayoutParams
            params.gravity = if (isDarkMode) Gravity.CENTER_HORIZONTAL else Gravity.START
            layoutParams = params
        }

        with(binding.root) {
            // The listener is replaced on each display, so the URL always uses the screen mode of
            // the most recent item.
            setOnClickListener {
                val url = ArticleGooglePreferredSources.buildUrl(item.screenMode)
                // If no installed app can handle the VIEW intent, the exception is swallowed and
                // the tap does nothing.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // The labelled reference uses the holder's context, not the context of the
                    // root view this block is scoped to.
                    this@GooglePreferredSourcesVH.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    //ignore
                }
            }
        }
    }
}
