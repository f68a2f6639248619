/*
 * Binds the app info row: bind casts the root to LinearLayout, looks up the version and channel id
 * text views beneath it, and keeps all three in read-only properties.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import unnamed.requireView

/** The views of item_profile_app_info: the app version and the Airship channel id. */
class ItemProfileAppInfoBinding(
    private val rootView: LinearLayout,
    val tvVersion: TextView,
    val tvChannelId: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemProfileAppInfoBinding(
            view as LinearLayout,
            view.requireView(R.id.tv_version),
            view.requireView(R.id.tv_channel_id)
        )
    }
}
