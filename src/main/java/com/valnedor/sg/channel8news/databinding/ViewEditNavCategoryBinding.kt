/*
 * Binds the edit-categories sheet. bind casts the root to LinearLayout and looks up the title,
 * description, close and confirm buttons, the scroll view, and three RecyclerViews, all directly
 * from the root.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import unnamed.requireView

/** The views of view_edit_nav_category: the followed categories of the three tabs, with close and confirm. */
class ViewEditNavCategoryBinding(
    private val rootView: LinearLayout,
    val tvTitle: TextView,
    val tvDescription: TextView,
    val btnClose: ImageView,
    val btnConfirm: Button,
    val scrollView: ScrollView,
    val tvNews: TextView,
    val rcvNews: RecyclerView,
    val tvEnt: TextView,
    val rcvEnt: RecyclerView,
    val rcvSoYoung: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * rcv_news and rcv_ent each come with a label view, while rcv_so_young has none in this
         * binding. Lookups run in constructor order.
         */
        @JvmStatic
        fun bind(view: View) = ViewEditNavCategoryBinding(
            view as LinearLayout,
            view.requireView(R.id.tv_title),
            view.requireView(R.id.tv_description),
            view.requireView(R.id.btn_close),
            view.requireView(R.id.btn_confirm),
            view.requireView(R.id.scroll_view),
            view.requireView(R.id.tv_news),
            view.requireView(R.id.rcv_news),
            view.requireView(R.id.tv_ent),
            view.requireView(R.id.rcv_ent),
            view.requireView(R.id.rcv_so_young)
        )
    }
}
