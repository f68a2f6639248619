/*
 * Binds an article block that lists a program's episodes: a name, an HTML description, a cover
 * image, an accented start label and next arrow, and a grid of episode chips. The constructor
 * resolves the child views into a binding and gives the grid its layout manager and spacing once,
 * so each bind only swaps data. displayArticleBlockListEpisode builds a new EpisodeListAdapter on
 * every bind. Its click callback either toggles isExpended and resubmits the list from
 * getEpisodeList, or passes the episode to the outer listener. isExpended is the state shared
 * between a bind and the clicks that follow it.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.setHtmlText
import com.valnedor.sg.channel8news.content.model.ProgramListItem
import com.valnedor.sg.channel8news.content.model.SourceObject
import com.valnedor.sg.channel8news.ui.article.ArticleItemAttribute
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView
import com.valnedor.sg.channel8news.ui.common.decoration.GridSpacingDecoration
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import com.valnedor.sg.channel8news.utils.setTint

import unnamed.ViewLookup
import unnamed.EpisodeBlockListBinding

class ArticleEpisodeBlockListVH(
    itemView: View,
    private val onItemClickListener: OnArticleItemClickListener
) : ArticleVH(itemView) {

    private val binding: EpisodeBlockListBinding
    /**
     * Replaced on every bind. The toggle callback resubmits through this field, so it must point
     * at the adapter attached to epContent.
     */
    private var epAdapter: EpisodeListAdapter? = null
    /**
     * Whether the full episode list is shown. Only getEpisodeList reads it, and each bind resets
     * it to collapsed.
     */
    private var isExpended = false

    init {
        // Look up the layout's required child views; a missing one fails fast
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

        // The result is discarded; this lookup only checks that the container exists.
        ViewLookup.find(R.id.ep_container, itemView) as ConstraintLayout? ?: missingView(R.id.ep_container)
        val epContent = ViewLookup.find(R.id.ep_content, itemView) as RecyclerView?
            ?: missingView(R.id.ep_content)
        // Throws a ClassCastException if the inflated root is not a ConstraintLayout.
        itemView as ConstraintLayout
        val ivCoverImage = ViewLookup.find(R.id.iv_cover_image, itemView) as ImageView?
            ?: missingView(R.id.iv_cover_image)
        val ivNext = ViewLookup.find(R.id.iv_next, itemView) as ImageView?
            ?: missingView(R.id.iv_next)
        val tvEpDetail = ViewLookup.find(R.id.tv_ep_detail, itemView) as HtmlTextView?
            ?: missingView(R.id.tv_ep_detail)
        val tvName = ViewLookup.find(R.id.tv_name, itemView) as TextView?
            ?: missingView(R.id.tv_name)
        val tvStartBlock = ViewLookup.find(R.id.tv_start_block, itemView) as TextView?
            ?: missingView(R.id.tv_start_block)
        binding = EpisodeBlockListBinding(epContent, ivCoverImage, ivNext, tvEpDetail, tvName, tvStartBlock)

        with(binding) {
            // Column count and gap come from integer resources, so resource qualifiers can change
            // them without code changes.
            val spanCount = resources.getInteger(R.integer.episode_chip_span_count)
            val spacing = resources.getInteger(R.integer.grid_spacing_16)
            epContent.layoutManager =
                GridLayoutManager(itemView.context, spanCount)
            epContent.addItemDecoration(GridSpacingDecoration(spanCount, spacing, false))
        }
    }

    /**
     * Collapsed gives the first 20 episodes and expanded gives every episode; each list ends with
     * one toggle item carrying "More_Less", the value onItemClick compares with nid. For 25
     * episodes, collapsed is 20 plus "More" (21 items) and expanded is 25 plus "Less" (26 items).
     */
    private fun getEpisodeList(episodeList: List<ProgramListItem>): List<ProgramListItem> {
        val list = mutableListOf<ProgramListItem>()
        if (isExpended) {
            list.addAll(episodeList)
            list.add(
                ProgramListItem(
                    "More_Less",
                    "Less",
                    "",
                    context.getString(R.string.less_lbl),
                    null
                )
            )
        } else {
            // take(20) returns the whole list when it is shorter. The first bind only takes this
            // path above 20 episodes.
            list.addAll(episodeList.take(20))
            list.add(
                ProgramListItem(
                    "More_Less",
                    "More",
                    "",
                    context.getString(R.string.more_lbl),
                    null
                )
            )
        }
        return list
    }

    override fun displayArticleBlockListEpisode(
        item: SourceObject,
        articleItemAttribute: ArticleItemAttribute,
        episodeList: List<ProgramListItem>
    ) {
        // Resets the toggle so a recycled holder starts collapsed for its new item.
        isExpended = false
        // The callback captures this bind's episodeList, so every toggle rebuilds from the same
        // source list.
        epAdapter = EpisodeListAdapter(object : EpisodeItemVH.OnItemClickListener {
            override fun onItemClick(data: ProgramListItem) {
                if (data.nid == "More_Less") {
                    isExpended = !isExpended
                    epAdapter?.submitList(getEpisodeList(episodeList))
                } else {
                    onItemClickListener.onItemClick(data)
                }
            }
        }, articleItemAttribute.screenMode, articleItemAttribute.textSize)
        with(binding) {
            tvName.text = item.name
            tvName.setTextColor(context.getWidgetColor(articleItemAttribute.screenMode))

            tvEpDetail.setHtmlText(item.description)
            tvEpDetail.setTextColor(context.getWidgetColor(articleItemAttribute.screenMode))
            // Sets the accent colour of the start label and next arrow. Any mode other than "dark"
            // or "green" falls back to blue.
            when (articleItemAttribute.screenMode) {
                "dark" -> {
                    tvStartBlock.setBackgroundColor(context.getColorCompat(R.color.pink))
                    ivNext.setTint(context.getColorCompat(R.color.pink))
                }
                "green" -> {
                    tvStartBlock.setBackgroundColor(context.getAttrColor(R.attr.colorSoYoungGreen))
                    ivNext.setTint(context.getAttrColor(R.attr.colorSoYoungGreen))
                }
                else -> {
                    tvStartBlock.setBackgroundColor(context.getAttrColor(R.attr.colorBlue))
                    ivNext.setTint(context.getAttrColor(R.attr.colorBlue))
                }
            }

            val imageUrl = item.imageObject?.mediaImage
            ivCoverImage.loadScaleTypeImageWithPlaceHolder(imageUrl)

            if (episodeList.isEmpty()) {
                epContent.visibility = View.GONE
            } else {
                epContent.visibility = View.VISIBLE
                epContent.adapter = epAdapter
                // Lists of 20 or fewer are submitted as they are, with no toggle item. Longer
                // lists start collapsed, so 21 episodes show 20 chips plus "More".
                epAdapter?.submitList(if (episodeList.size > 20){
                    getEpisodeList(episodeList)
                } else episodeList)
            }

            tvName.setCommonTextScaleX4(articleItemAttribute.textSize)
            tvEpDetail.setCommonTextScaleX2(articleItemAttribute.textSize)
            // The arrow passes the whole block item to the listener, not a single episode.
            ivNext.setOnClickListener { onItemClickListener.onItemClick(item) }
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.episode_list_view

        fun create(
            parent: ViewGroup,
            itemClickListener: OnArticleItemClickListener
        ): ArticleVH {
            val view = parent.inflate(LAYOUT_ID, attachToRoot = false)
            return ArticleEpisodeBlockListVH(view, itemClickListener)
        }
    }
}
