/*
 * Binds one FAST story row: the LinearLayout root, its icon and title, and the included
 * category-topic group, which GroupCategoryTopicBinding.bind binds in turn.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import unnamed.GroupCategoryTopicBinding
import unnamed.requireView

/** The views of item_fast_balloon_story: one FAST story's icon, title and category. */
class ItemFastBalloonStoryBinding(
    private val rootView: LinearLayout,
    val ivIcon: ImageView,
    val tvTitle: TextView,
    val groupCategoryTopic: GroupCategoryTopicBinding
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemFastBalloonStoryBinding(
            view as LinearLayout,
            view.requireView(R.id.iv_icon),
            view.requireView(R.id.tv_title),
            GroupCategoryTopicBinding.bind(view.requireView(R.id.group_category_topic))
        )

        /**
         * parent and attachToParent go to LayoutInflater.inflate unchanged. When attachToParent is
         * true, that call returns the parent instead of the item's root, and bind then casts the
         * parent to LinearLayout and searches it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_fast_balloon_story, parent, attachToParent))
    }
}
