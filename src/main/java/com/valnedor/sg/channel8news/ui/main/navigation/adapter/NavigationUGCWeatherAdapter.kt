/*
 * Binds one row per Navigation item. Each row has a UGC text coloured and scaled for the adapter's
 * tab, and a weather icon and text shown only when the item has weather data. A tap on the UGC
 * text calls the OnUGCClickListener given at construction. DIFF_CALLBACK keys rows by tab and
 * rebinds them when their weather changes.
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
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny

/**
 * A navigation section's UGC entry (send us news) with the weather beside it; one row per
 * Navigation handed in. The weather shows only when the section has weather data.
 */
class NavigationUGCWeatherAdapter(
    private val navigationTabId: NavigationTabId,
    private val ugcClickListener: OnUGCClickListener
) : ListAdapter<Navigation, NavigationUGCWeatherAdapter.UGCWeatherVH>(DIFF_CALLBACK) {

    /**
     * The host's callback for a tap on the UGC text of any row.
     */
    interface OnUGCClickListener {
        fun onUGCClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UGCWeatherVH(
        LayoutInflater.from(parent.context).inflate(R.layout.item_navigation_ugc_weather, parent, false)
    )

    override fun onBindViewHolder(holder: UGCWeatherVH, position: Int) = holder.bind(getItem(position))

    inner class UGCWeatherVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tvUgc: TextView = view.findViewById(R.id.tv_ugc)
        private val ivWeather: ImageView = view.findViewById(R.id.iv_weather)
        private val tvWeather: TextView = view.findViewById(R.id.tv_weather)

        fun bind(item: Navigation) {
            // The colour is resolved from the tab's theme attribute on every bind and shared by
            // both texts.
            val textColor = itemView.context.getAttrColor(navigationTabId.tabTextColor)
            tvUgc.setTextColor(textColor)
            tvUgc.setCommonTextScaleTiny(navigationTabId.textSize)
            tvUgc.setOnClickListener { ugcClickListener.onUGCClick() }
            val weather = item.weatherData
            // Rows are recycled, so both weather views are shown or hidden on every bind. When
            // hidden, the text keeps whatever the last bound item left in it.
            ivWeather.visibility = if (weather == null) View.GONE else View.VISIBLE
            tvWeather.visibility = ivWeather.visibility
            if (weather != null) {
                // Only the first icon of the weather's icon list is loaded.
                ivWeather.loadScaleTypeImageWithPlaceHolder(weather.icon?.firstOrNull())
                tvWeather.text = weather.data
                tvWeather.setTextColor(textColor)
                tvWeather.setCommonTextScaleTiny(weather.textSize)
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Navigation>() {
            // Rows are matched by tabColor, the Navigation's tab.
            override fun areItemsTheSame(oldItem: Navigation, newItem: Navigation) = oldItem.tabColor == newItem.tabColor
            // Only weatherData is compared because bind reads nothing else from the item, so a
            // change to its menus or reports does not rebind the row.
            override fun areContentsTheSame(oldItem: Navigation, newItem: Navigation) =
                oldItem.weatherData == newItem.weatherData
        }
    }
}
