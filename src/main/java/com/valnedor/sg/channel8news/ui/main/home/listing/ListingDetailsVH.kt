/*
 * Renders a category or topic header row and wires its follow buttons to the click listener.
 * create inflates the layout hidden and sized 0x0. Each display method runs initView and then
 * initData from the item's fields and screen mode. It then gives both follow views the same click
 * target and follow drawable. release halts the web view and swaps its clients when the holder is
 * let go.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.isNotNullOrEmpty
import com.valnedor.sg.channel8news.utils.releaseRendererGone
import com.valnedor.sg.channel8news.utils.setFollowTagDrawable
import unnamed.ArticleLayoutBinding

class ListingDetailsVH constructor(
    view: View, private val onItemClickListener: ListingVH.OnListingItemClickListener
) : ListingVH(view),
    ReleasableListingVH {
    private val binding = ArticleLayoutBinding.bind(view)

    companion object {
        val LAYOUT_ID = R.layout.include_header_topic_listing
        fun create(
            parent: ViewGroup, itemClickListener: ListingVH.OnListingItemClickListener
        ): ListingVH {
            // The view starts GONE with RecyclerView.LayoutParams(0, 0), so it takes no space in
            // the list unless its visibility or size is changed later.
            return parent.inflate(LAYOUT_ID, false).apply {
                visibility = View.GONE
                layoutParams = RecyclerView.LayoutParams(0, 0)
            }.let { view ->
                ListingDetailsVH(view, itemClickListener)
            }
        }
    }


    override fun displayListingCategoryDetails(item: ListingCategoryDetails) {
        val category = item.category
        val screenMode = item.landingItemAttribute.screenMode
        with(binding) {
            initView(context = context, screenMode = screenMode)
            initData(
                context = context,
                name = category.name,
                nameEnglish = category.nameEnglish,
                desc = category.description,
                screenMode = screenMode,
                textSize = item.textSize,
                hasImage = category.imageUrl.isNotNullOrEmpty()
            )

            // Both follow views pass the whole Category to onItemClick, so the listener decides
            // between follow and unfollow from its own state, not from item.following.
            tvAttention.setOnClickListener {
                onItemClickListener.onItemClick(category)
            }
            tvAttention.setFollowTagDrawable(isFollowed = item.following, screenMode = screenMode)

            // tvAttentionNoImage is nullable in the binding; the safe call skips the click handler
            // and drawable when the inflated layout has no such view.
            tvAttentionNoImage?.setOnClickListener {
                onItemClickListener.onItemClick(category)
            }
            tvAttentionNoImage?.setFollowTagDrawable(isFollowed = item.following, screenMode = screenMode)
        }
    }

    /**
     * Same steps as the category path, but the name comes from topic.title and clicks pass the
     * Topic to the listener.
     */
    override fun displayListingTopicDetails(item: ListingTopicDetails) {
        val topic = item.topic
        val screenMode = item.landingItemAttribute.screenMode

        with(binding) {
            initView(context = context, screenMode = screenMode)
            initData(
                context = context,
                name = topic.title,
                nameEnglish = topic.nameEnglish,
                desc = topic.description,
                screenMode = screenMode,
                textSize = item.textSize,
                hasImage = topic.imageUrl.isNotNullOrEmpty()
            )
            tvAttention.setOnClickListener {
                onItemClickListener.onItemClick(topic)
            }
            tvAttention.setFollowTagDrawable(isFollowed = item.following, screenMode = screenMode)

            tvAttentionNoImage?.setOnClickListener {
                onItemClickListener.onItemClick(topic)
            }
            tvAttentionNoImage?.setFollowTagDrawable(isFollowed = item.following, screenMode = screenMode)
        }
    }

    /**
     * Hides the loading spinner, stops any page load, clears the chrome client and installs a new
     * SafeWebViewClient tagged "ListingVH" with a releaseRendererGone handler, so the old clients
     * no longer receive callbacks.
     */
    override fun release() {
        binding.progressBarLoading.visibility = View.GONE
        binding.webView.stopLoading()
        binding.webView.webChromeClient = null
        binding.webView.webViewClient = SafeWebViewClient(
            "ListingVH", releaseRendererGone("ListingVH")
        )
    }
}
