package com.valnedor.sg.channel8news.ui.splash

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [BaseVH] base view holder to hold the base view
 * which inherits recycler view holder.
 */
abstract class BaseVH(containerView: View) : RecyclerView.ViewHolder(containerView) {

    /**
     * Read from itemView on each access rather than cached.
     */
    val context: Context get() = itemView.context

    val resources: Resources get() = context.resources

}
