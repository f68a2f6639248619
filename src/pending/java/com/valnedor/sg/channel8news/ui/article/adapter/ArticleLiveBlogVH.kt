/*
 * A view holder that binds a live blog view and its title. It also stops outer scrolling
 * containers from taking move gestures from the live blog's inner list. The init block looks up
 * both child views and throws if either is missing. displayArticleLiveBlog sets the title's text,
 * colour and size, passes the item's source to the live blog view, and reattaches a
 * ScrollTouchListener to that view's list. create inflates the layout under the given parent.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import c2.b_2
import com.quarovex.sdk.LiveBlog
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.ArticleLiveBlog
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import databinding.ItemArticleLiveBlogBinding

class ArticleLiveBlogVH(view: View) : ArticleVH(view) {
	private val binding: ItemArticleLiveBlogBinding
	private val mScrollTouchListener: ScrollTouchListener

	init {
		// Look up the layout's child views; a missing one is reported by its resource name
		var missingId = R.id.live_blog
		val liveBlog = b_2.a(view, R.id.live_blog) as LiveBlog?
		var tvLiveBlogTitle: TextView? = null
		if (liveBlog != null) {
			// missingId moves to the title only once the live blog view is found, so the error
			// names whichever lookup failed first.
			missingId = R.id.tv_live_blog_title
			tvLiveBlogTitle = b_2.a(view, R.id.tv_live_blog_title) as TextView?
		}
		if (liveBlog == null || tvLiveBlogTitle == null) {
			val resourceName = view.resources.getResourceName(missingId)
			throw NullPointerException("Missing required view with ID: $resourceName")
		}
		binding = ItemArticleLiveBlogBinding(view as LinearLayout, liveBlog, tvLiveBlogTitle)
		mScrollTouchListener = ScrollTouchListener()
	}

	override fun displayArticleLiveBlog(item: ArticleLiveBlog) {
		binding.tvLiveBlogTitle.text = item.title
		binding.liveBlog.setEvent(item.source)
		val recyclerView: RecyclerView =
			binding.liveBlog.findViewById<RecyclerView>(R.id.news_list_rv)

		// Removing the listener before adding it keeps a rebound holder from registering the same
		// listener twice on the inner list.
		recyclerView.removeOnItemTouchListener(mScrollTouchListener)
		recyclerView.addOnItemTouchListener(mScrollTouchListener)
		binding.tvLiveBlogTitle.setTextColor(textColor)
		binding.tvLiveBlogTitle.setCommonTextScaleX4(item.articleItemAttribute.textSize)
	}

	companion object {
		@JvmField
		val LAYOUT_ID: Int = R.layout.item_article_live_blog
		fun create(parent: ViewGroup, itemClickListener: ArticleVH.OnArticleItemClickListener): ArticleVH {
			return ArticleLiveBlogVH(
				LayoutInflater.from(parent.context).inflate(LAYOUT_ID, parent, false)
			)
		}
	}
}
