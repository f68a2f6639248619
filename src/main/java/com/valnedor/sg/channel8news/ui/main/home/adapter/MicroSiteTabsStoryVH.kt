/*
 * Shows a horizontal strip of tabs as one landing row. The constructor looks up two child views,
 * builds the binding and attaches a CaDetailTabsAdapter with a horizontal LinearLayoutManager.
 * displayMicroSiteTabStory then fills that adapter with the item's tabs and text size and scrolls
 * to the selected tab.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.ca.cadetails.adapter.CaDetailTabsAdapter
import com.valnedor.sg.channel8news.utils.inflate

import unnamed.MicroSiteTabsBinding
import unnamed.ViewLookup as ViewBindingUtils

class MicroSiteTabsStoryVH(
        val view: View,
        val onItemClickListener: OnLandingItemClickListener
) : LandingVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_ca_detail_tabs

        fun create(
                parent: ViewGroup,
                onItemClickListener: OnLandingItemClickListener
        ): LandingVH {
            return MicroSiteTabsStoryVH(
                    parent.inflate(LAYOUT_ID, false),
                    onItemClickListener
            )
        }
    }

    private val binding: MicroSiteTabsBinding

    val adapter: CaDetailTabsAdapter


    init {
        // Bind the required child views; a missing one is reported by its resource name
        val tabRecycler = ViewBindingUtils.findChildViewById(R.id.tab_recycler, view) as RecyclerView?
                ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tab_recycler))
        val tabsHolder = ViewBindingUtils.findChildViewById(R.id.tabs_holder, view) as FrameLayout?
                ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tabs_holder))
        // The root view must be a LinearLayout; any other root makes this cast throw.
        binding = MicroSiteTabsBinding(view as LinearLayout, tabRecycler, tabsHolder)
        // Tab taps go to the same listener as the rest of the landing list.
        adapter = CaDetailTabsAdapter(onItemClickListener)
        binding.apply {
            tabRecycler.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            tabRecycler.adapter = adapter
        }
    }


    override fun displayMicroSiteTabStory(item: MicroSiteTabComponentStory) {
        binding.apply {
            // A null tab list leaves the adapter untouched; tabs with a null id are dropped and
            // the rest are copied into a fresh ArrayList.
            item.micrositeTabResponse.tabList?.filter { it.id != null }?.apply {
                adapter.setSelectedIdAndList(ArrayList(this), item.textSize)

                // Looked up after the list is set; indexOfFirst gives -1 when no tab has the
                // selected id, and then no scroll happens.
                val selectedTabId = adapter.list.indexOfFirst { it.id == item.seletecTabId }

                if(selectedTabId>=0){
                    tabRecycler.scrollToPosition(selectedTabId)
                }

            }
        }
    }



}
