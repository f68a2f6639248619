/*
 * Shows a short article summary box: a title plus HTML content reduced to plain lines, scaled to
 * the reader's text size and recoloured for a green theme or dark mode. init resolves every
 * required child view once and fails immediately if any is missing. displayArticleEnTldr then
 * fills and styles those views on each bind.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.ArticleItemAttribute
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setHtmlText

import unnamed.TldrComponentBinding
import unnamed.ViewLookup

class ArticleEnTldrVH(view: View): ArticleVH(view) {
    private val binding: TldrComponentBinding

    init {
        // Look up the layout's required child views; a missing one fails with its id's name
        var missingId = R.id.tldr_border
        // missingId is advanced before each lookup, so a null result reports the id of the first
        // view that could not be found.
        var result: TldrComponentBinding? = null
        val border = ViewLookup.findChildViewById(R.id.tldr_border, view) as RelativeLayout?
        if (border != null) {
            missingId = R.id.tldr_container
            val tldrContainer = ViewLookup.findChildViewById(R.id.tldr_container, view) as ConstraintLayout?
            if (tldrContainer != null) {
                missingId = R.id.tldr_content
                val content = ViewLookup.findChildViewById(R.id.tldr_content, view) as TextView?
                if (content != null) {
                    missingId = R.id.tldr_icon
                    val icon = ViewLookup.findChildViewById(R.id.tldr_icon, view) as ImageView?
                    if (icon != null) {
                        // the root view must be a ConstraintLayout
                        view as ConstraintLayout
                        // If the root is not a ConstraintLayout, the cast above throws
                        // ClassCastException before the remaining lookups run.
                        missingId = R.id.tldr_line
                        val line = ViewLookup.findChildViewById(R.id.tldr_line, view)
                        if (line != null) {
                            missingId = R.id.tldr_title
                            val title = ViewLookup.findChildViewById(R.id.tldr_title, view) as TextView?
                            if (title != null) {
                                missingId = R.id.tldr_title_container
                                // This view is only checked for presence; the binding receives the
                                // six other views.
                                if ((ViewLookup.findChildViewById(R.id.tldr_title_container, view) as ConstraintLayout?) != null) {
                                    result = TldrComponentBinding(border, tldrContainer, content, icon, line, title)
                                }
                            }
                        }
                    }
                }
            }
        }
        binding = result ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    companion object {
        val LAYOUT_ID = R.layout.tldr_component

        fun create(parent: ViewGroup, itemClickListener: OnArticleItemClickListener): ArticleVH {
            return ArticleEnTldrVH(parent.inflate(LAYOUT_ID, false))
        }
    }

    override fun displayArticleEnTldr(
        title: String,
        content: String,
        articleItemAttribute: ArticleItemAttribute,
        isSoYoung: Boolean
    ) {
        with(binding) {
            this.title.text = title

            // split returns plain strings, so spans from parsing are dropped; blank lines are then
            // removed, e.g. parsed text "A\n\nB\n\n" becomes the lines [A, B] and is rejoined as
            // "A\nB".
            val htmlContent: List<String> = Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_LEGACY
            ).split("\n").filter { it.isNotEmpty() }

            this.content.setHtmlText(htmlContent.joinToString("\n"))

            // set text size for title and content
            this.title.setCommonTextScaleX3(articleItemAttribute.textSize)
            this.content.setCommonTextScale(articleItemAttribute.textSize)

            // The green theme takes priority over screen mode and changes only the icon, border
            // and divider; title and content colours are not set in this branch.
            if (isSoYoung) {
                icon.setImageResource(R.drawable.inbrief_green)
                border.setBackgroundResource(R.drawable.dash_curved_rectangle_green)
                line.setBackgroundResource(R.color.inbrief_green)
            } else {
                // set text color for dark mode
                if (articleItemAttribute.screenMode == "dark") {

                    // Dark mode switches to the pink icon, white title and content text, and black
                    // container, divider and dashed border.
                    icon.setImageResource(R.drawable.inbrief_pink)
                    this.title.setTextColor(context.getColorCompat(R.color.white))
                    this.content.setTextColor(context.getColorCompat(R.color.white))

                    tldrContainer.setBackgroundResource(R.drawable.bg_black_round_x10)
                    line.setBackgroundResource(R.color.black_10)
                    border.setBackgroundResource(R.drawable.dash_curved_rectangle_black)

                }

            }

        }
    }
}
