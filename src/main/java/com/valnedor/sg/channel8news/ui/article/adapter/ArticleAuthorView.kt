/*
 * Renders one author as an avatar and a name, inflating its own row layout into this LinearLayout.
 * The init block inflates, attaches and wires the two required child views, and throws if either
 * is absent. `setData` then fills them from the author, language code and screen mode.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadCircleImage
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.ItemArticlePerAuthorBinding
import unnamed.ViewLookup

class ArticleAuthorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ItemArticlePerAuthorBinding

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_article_per_author,
            this,
            false)
        addView(view)
        // `id` always holds the ID of the lookup being tried, so when one yields null the
        // exception names that first missing view; the block returns only when both views exist.
        binding = run {
            var id = R.id.iv_author
            val avatar = ViewLookup.findChildViewById(R.id.iv_author, view) as ShapeableImageView?
            if (avatar != null) {
                id = R.id.tv_author_name
                val name = ViewLookup.findChildViewById(R.id.tv_author_name, view) as TextView?
                if (name != null) {
                    return@run ItemArticlePerAuthorBinding(avatar, name)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    fun setData(author: Author, languageCode: String, @ScreenMode screenMode: String) = with(binding) {
        if (author.image.isNullOrEmpty()) {
            avatar.setVisibility(false)
        } else {
            avatar.loadCircleImage(author.image, R.drawable.ic_nav_profile_white)
        }
        // Only the exact code zh_SG selects the Chinese name. Any other code prefers the English
        // name, then the Chinese name, then an empty string; for example, englishName null and
        // chineseName null gives empty text.
        name.text = if (languageCode == "zh_SG") {
            author.chineseName
        } else {
            author.englishName ?: author.chineseName.orEmpty()
        }
        name.setTextColor(context.getWidgetColor(screenMode))
    }
}
