package com.valnedor.sg.channel8news.ui.main.profile.adapter

import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ChannelId
import com.valnedor.sg.channel8news.databinding.ItemProfileAppInfoBinding
import com.valnedor.sg.channel8news.ui.main.profile.ProfileAppInfo
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.inflate
import com.urbanairship.UAirship

/**
 * Shows the app version and the push channel id.
 */
class ProfileAppInfoVH(
    view: View,
    itemClickListener: OnProfileItemClickListener
) : ProfileVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_profile_app_info

        fun create(parent: ViewGroup, itemClickListener: OnProfileItemClickListener): ProfileVH {
            return ProfileAppInfoVH(
                view = parent.inflate(LAYOUT_ID, false),
                itemClickListener = itemClickListener
            )
        }
    }

    private val binding = ItemProfileAppInfoBinding.bind(view)
    /**
     * The channel id is read once, when the holder is built, so a channel id assigned later does
     * not show up on this holder.
     */
    private val channelId = UAirship.shared().channel.id

    init {
        // A tap does nothing while the channel id is null. Otherwise the id is wrapped in a
        // ChannelId, which the adapter routes to onChannelIdClick.
        binding.tvChannelId.setOnClickListener { channelId?.let { ChannelId(it) }?.let {
            itemClickListener.onItemClick(
                it
            )
        } }
    }

    /**
     * Both text colours are resolved from a theme attribute at every bind, so they follow the
     * current theme of the view's context.
     */
    override fun displayProfileAppInfo(item: ProfileAppInfo) {
        binding.tvChannelId.setTextColor(itemView.context.getAttrColor(R.attr.textColorBlack2White))
        binding.tvVersion.setTextColor(itemView.context.getAttrColor(R.attr.textColorBlack2White))
        binding.tvVersion.text = resources.getString(R.string.label_version, item.version)
        binding.tvChannelId.text = "c:${channelId}"
    }
}
