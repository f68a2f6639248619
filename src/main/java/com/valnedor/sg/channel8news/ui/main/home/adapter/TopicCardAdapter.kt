/*
 * Renders topics as cards, each with a banner image and one inflated row per article, and forwards
 * banner and row taps to the two callbacks passed in. submitList is the only way the list and the
 * text size change. It diffs the new topics against the current ones by topicId, stores both
 * values, then sends the changes so RecyclerView rebinds through onBindViewHolder. Each bind
 * rebuilds a card's article rows from scratch, using the text size stored by the last submitList.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.TopicArticle
import com.valnedor.sg.channel8news.content.model.TopicWithArticles
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX
import com.valnedor.sg.channel8news.utils.setCommonTextSizeTiny2
import unnamed.ItemTopicCardBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup as ViewBindingLookup

class TopicCardAdapter(
    private val onTopicImageClick: (TopicWithArticles) -> Unit,
    private val onArticleClick: (TopicArticle) -> Unit
) : RecyclerView.Adapter<TopicCardAdapter.TopicCardViewHolder>() {

    /**
     * Replaced only by submitList, after the diff against it has been computed; it starts empty,
     * so getItemCount is 0 until the first submit.
     */
    private var items: List<TopicWithArticles> = emptyList()
    /**
     * One size applied to every card at bind time; it stays MEDIUM until submitList first supplies
     * one.
     */
    private var textSize: TextSize = TextSize.MEDIUM

    inner class TopicCardViewHolder(
        private val binding: ItemTopicCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are reused, so the rows from a previous topic are removed before this topic's
         * articles are inflated, or rows would pile up across binds. The banner listener is set
         * again on each bind so that it captures the current item.
         */
        fun bind(item: TopicWithArticles, textSize: TextSize) {
            // Load banner image
            binding.ivTopicBanner.loadScaleTypeImage(item.bannerImageUrl)
            binding.ivTopicBanner.contentDescription = item.topicTitle

            // Topic image click -> open topic page
            binding.ivTopicBanner.setOnClickListener {
                onTopicImageClick(item)
            }

            // Clear old article rows
            binding.llArticles.removeAllViews()

            // Add article rows
            item.articles.forEachIndexed { index, article ->
                val view = LayoutInflater.from(binding.root.context)
                    .inflate(
                        R.layout.item_topic_article_row,
                        binding.llArticles,
                        false
                    )

                // Look up the row's child views; a missing one fails with its resource name
                var missingId = R.id.divider
                // missingId is updated just before each lookup, so a null result reports that
                // view. For example, if the divider is found but tvArticleDate is absent,
                // missingId is left at tvArticleDate.
                val divider = ViewBindingLookup.findChildViewById(R.id.divider, view)
                if (divider != null) {
                    missingId = R.id.tvArticleDate
                    val tvDate = ViewBindingLookup.findChildViewById(R.id.tvArticleDate, view) as TextView?
                    if (tvDate != null) {
                        missingId = R.id.tvArticleTitle
                        val tvTitle = ViewBindingLookup.findChildViewById(R.id.tvArticleTitle, view) as TextView?
                        if (tvTitle != null) {
                            // The row's root must be a LinearLayout; the cast throws otherwise.
                            val row = view as LinearLayout

                            // Only rows after the first show a divider: with three articles, rows
                            // 1 and 2 have one and row 0 does not.
                            divider.isVisible = index != 0

                            // A null title or date shows as empty text rather than as the word
                            // null.
                            tvTitle.text = article.title.orEmpty()
                            tvTitle.setCommonTextScaleX(textSize)

                            tvDate.text = article.releaseDate.orEmpty()
                            tvDate.setCommonTextSizeTiny2(textSize)

                            row.setOnClickListener {
                                onArticleClick(article)
                            }

                            binding.llArticles.addView(row)
                            // Acts as continue: a row whose views were all found skips the failure
                            // below.
                            return@forEachIndexed
                        }
                    }
                }
                // Reached only when a lookup returned null. fail never returns, as
                // onCreateViewHolder relies on it ending without a return value.
                ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }


    /**
     * Every card uses the same layout, so viewType is ignored. The root must be a
     * MaterialCardView, and a missing banner or article container fails naming the first absent
     * ID.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_topic_card, parent, false)
        // Look up the card's child views; a missing one fails with its resource name
        var missingId = R.id.ivTopicBanner
        val ivTopicBanner = ViewBindingLookup.findChildViewById(R.id.ivTopicBanner, view) as ImageView?
        if (ivTopicBanner != null) {
            missingId = R.id.llArticles
            val llArticles = ViewBindingLookup.findChildViewById(R.id.llArticles, view) as LinearLayout?
            if (llArticles != null) {
                return TopicCardViewHolder(ItemTopicCardBinding(view as MaterialCardView, ivTopicBanner, llArticles))
            }
        }
        ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: TopicCardViewHolder, position: Int) {
        // Passes the adapter-wide text size, not a size stored per item.
        holder.bind(items[position], textSize)
    }


    override fun getItemCount(): Int = items.size


    fun submitList(newItems: List<TopicWithArticles>, textSize: TextSize) {
        // Captured before the field is overwritten below so that the callback can compare the old
        // and new sizes; inside the callback, textSize is the parameter, which shadows the field.
        val oldTextSize = this.textSize
        val diffUtil = object  : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return items.size
            }

            override fun getNewListSize(): Int {
                return newItems.size
            }

            override fun areItemsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ): Boolean {
                // Topics are matched by topicId, so a topic that changes position keeps its
                // identity and is reported as a move.
                return items[oldItemPosition].topicId == newItems[newItemPosition].topicId
            }

            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ): Boolean {
                return oldTextSize == textSize && items[oldItemPosition] == newItems[newItemPosition]
            }
        }
        // calculateDiff runs at once, while items still holds the old list that the callback reads
        // as the old side.
        val diff = DiffUtil.calculateDiff(diffUtil)
        // Must be set before the updates are sent, since they lead to onBindViewHolder reading
        // items and textSize.
        items = newItems
        // A size change alone also triggers a rebind, because contents compare the size too.
        this.textSize = textSize
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
