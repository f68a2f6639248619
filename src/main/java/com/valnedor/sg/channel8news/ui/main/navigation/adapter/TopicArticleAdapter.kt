/*
 * Lists Story items in a single row layout, each row showing a dot and a title. The row is tinted
 * white for non-news stories and with theme colours for news. A row click hands the Story to
 * OnTopicArticleClickListener. Views are looked up on every bind, and a missing dot or title view
 * raises an exception that names the missing view. DIFF_CALLBACK includes textSize in item
 * identity, so a text size change is treated as a different item rather than a content change.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.setCommonTextScale

class TopicArticleAdapter(
    private val topicArticleClickListener: OnTopicArticleClickListener
) : ListAdapter<Story, TopicArticleAdapter.TopicArticleVH>(DIFF_CALLBACK) {

    /**
     * A single view type, which is the layout id itself and is inflated directly in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_topic_article
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicArticleVH {
        return TopicArticleVH(LayoutInflater.from(parent.context).inflate(viewType, parent, false), topicArticleClickListener)
    }

    override fun onBindViewHolder(holder: TopicArticleVH, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Not an inner class, so it holds no reference to the adapter and gets the listener only
     * through its constructor.
     */
    class TopicArticleVH(itemView: View, private val clickListener: OnTopicArticleClickListener) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(item: Story) {
            // Id of the view that is looked up, reported if it is missing
            var missingId = R.id.iv_dot
            // missingId starts as iv_dot and switches to tv_title once the dot is found, so the
            // exception names whichever view was missing first.
            val ivDot = itemView.findViewById<ImageView>(R.id.iv_dot)
            if (ivDot != null) {
                missingId = R.id.tv_title
                val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
                if (tvTitle != null) {
                    // The cast requires the layout root to be a RelativeLayout; any other root
                    // makes it throw ClassCastException.
                    val root = itemView as RelativeLayout
                    root.setOnClickListener {
                        clickListener.onClick(item)
                    }
                    val isNews = item.isNews

                    // Non-news stories get a white dot and title, and news stories get themed grey
                    // and black-white colours.
                    if (!isNews) {
                        val colorWhite = root.context.getColorCompat(R.color.white)
                        ivDot.backgroundTintList = ColorStateList.valueOf(colorWhite)
                        tvTitle.setTextColor(colorWhite)
                    } else {
                        ivDot.backgroundTintList = ColorStateList.valueOf(
                            root.context.getAttrColor(R.attr.colorGreyBlack3)
                        )
                        tvTitle.setTextColor(root.context.getAttrColor(R.attr.colorBlackWhite))
                    }
                    tvTitle.text = item.title
                    tvTitle.setCommonTextScale(item.textSize)
                    // Returns on success, so reaching the throw below means one of the two views
                    // was not found.
                    return
                }
            }
            // getResourceName gives the full "package:type/entry" name of the missing view's id.
            throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
            )
        }
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Story> =
            object : DiffUtil.ItemCallback<Story>() {
                override fun areItemsTheSame(oldItem: Story, newItem: Story) =
                    oldItem.id == newItem.id && oldItem.uuid == newItem.uuid && oldItem.textSize == newItem.textSize

                override fun areContentsTheSame(oldItem: Story, newItem: Story) =
                    oldItem == newItem

            }
    }

    interface OnTopicArticleClickListener {
        /**
         * Receives only the story; no position is passed.
         */
        fun onClick(story: Story)
    }
}
