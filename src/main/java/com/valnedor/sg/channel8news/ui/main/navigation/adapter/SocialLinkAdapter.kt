/*
 * Shows a section's social links, one row per SocialLink, each with an icon, a title and a tap
 * that passes the link to the OnSocialLinkClickListener given at construction. The title colour is
 * the link's own iconColor when set, otherwise the adapter tab's theme colour.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTabId
import com.valnedor.sg.channel8news.ui.main.navigation.model.SocialLink
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder

/** A navigation section's social links: icon and title, in the tab's text colour; a tap hands the link on. */
class SocialLinkAdapter(
    private val navigationTabId: NavigationTabId,
    private val socialLinkClickListener: OnSocialLinkClickListener
) : ListAdapter<SocialLink, SocialLinkAdapter.SocialLinkVH>(DIFF_CALLBACK) {

    interface OnSocialLinkClickListener {
        /**
         * Receives the SocialLink of the tapped row.
         */
        fun onClick(socialLink: SocialLink)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SocialLinkVH(
        LayoutInflater.from(parent.context).inflate(R.layout.item_social_link, parent, false)
    )

    override fun onBindViewHolder(holder: SocialLinkVH, position: Int) = holder.bind(getItem(position))

    inner class SocialLinkVH(view: View) : RecyclerView.ViewHolder(view) {
        private val ivIcon: ImageView = view.findViewById(R.id.iv_icon)
        private val tvTitle: TextView = view.findViewById(R.id.tv_title)

        fun bind(item: SocialLink) {
            // Set again on each bind, so a recycled row hands on the link it now shows.
            itemView.setOnClickListener { socialLinkClickListener.onClick(item) }
            // An empty icon string is turned into null, the same as no icon, and iconRes is passed
            // along with it.
            ivIcon.loadScaleTypeImageWithPlaceHolder(item.icon?.ifEmpty { null }, item.iconRes)
            tvTitle.text = item.title
            tvTitle.setTextColor(item.iconColor ?: itemView.context.getAttrColor(navigationTabId.tabTextColor))
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SocialLink>() {
            // Rows are matched by link, so two entries with the same link value count as the same
            // row.
            override fun areItemsTheSame(oldItem: SocialLink, newItem: SocialLink) = oldItem.link == newItem.link
            // Any difference under SocialLink's equals rebinds the row.
            override fun areContentsTheSame(oldItem: SocialLink, newItem: SocialLink) = oldItem == newItem
        }
    }
}
