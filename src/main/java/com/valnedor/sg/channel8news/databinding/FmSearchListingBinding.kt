/*
 * Binds the search listing screen. bind finds the search toolbar, then its back button, search row
 * and SearchView inside it. It then finds the tabs, the results list, the no-results frame and the
 * error layout from the root, which it casts to LinearLayout.
 */
package com.valnedor.sg.channel8news.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.valnedor.sg.channel8news.R
import unnamed.requireView

/** The views of fm_search_listing: search toolbar, type tabs, results, empty state and error. */
class FmSearchListingBinding(
    private val rootView: LinearLayout,
    val toolbarSearch: SearchToolbar,
    val tlSearchListing: TabLayout,
    val searchResultRv: RecyclerView,
    val flNoSearchResults: FrameLayout,
    val llError: LinearLayout
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** layout_toolbar_search: back button, and the search row with its search view. */
    class SearchToolbar(val backButton: ImageButton, val searchLayout: LinearLayout, val searchView: SearchView)

    companion object {
        @JvmStatic
        fun bind(view: View): FmSearchListingBinding {
            // Kept only as a View, because only its children are stored. The three toolbar views
            // are looked up from it rather than from the root, so btn_back, ll_search and
            // search_view are taken from the search toolbar.
            val toolbar: View = view.requireView(R.id.toolbarSearch)
            return FmSearchListingBinding(
                view as LinearLayout,
                SearchToolbar(toolbar.requireView(R.id.btn_back), toolbar.requireView(R.id.ll_search), toolbar.requireView(R.id.search_view)),
                view.requireView(R.id.tlSearchListing),
                view.requireView(R.id.searchResultRv),
                view.requireView(R.id.flNoSearchResults),
                view.requireView(R.id.llError)
            )
        }
    }
}
