/*
 * Shows a navigation-menu category either as a paging story list or, for a web-view category, as
 * its page in a web view above that list. showWebViewIfAny chooses what is visible by comparing
 * the menu URL with two remembered URLs: the one whose auth dialog was closed and the one that
 * failed to load. The web client's status callbacks record those URLs and call showWebViewIfAny
 * again. A pull to refresh forgets both URLs and fetches again.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingFetchRequest
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingPagingAdapter
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationMenu
import com.valnedor.sg.channel8news.utils.CustomGenericWebViewClient
import com.valnedor.sg.channel8news.utils.WebViewClientStatus
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.getSerializableCompat
import com.valnedor.sg.channel8news.utils.loadUrlWithoutHeaderFooter
import com.valnedor.sg.channel8news.utils.releaseWebView
import com.valnedor.sg.channel8news.utils.setVisibility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.LoginListingBinding

/**
 * A navigation-menu category as a page of the home menu pager (MenuPagerAdapter): the category's
 * stories from CategoryListingViewModel. A web view category shows its page in the internal web view; a dismissed or failed page stays hidden until
 * MenuFragment clears the handoff state when the tab loses selection.
 */
@AndroidEntryPoint
class CategoryLandingFragment :
    Hilt_CategoryLandingFragment<LoginListingBinding>(R.layout.fm_landing) {

    /**
     * Read lazily from the arguments that newInstance writes. When absent, the screen falls back
     * to light mode and fetchRequest uses no content id.
     */
    private val menu: NavigationMenu? by lazy {
        arguments?.getSerializableCompat<NavigationMenu>(KEY_MENU)
    }

    private val categoryListingViewModel: CategoryListingViewModel by viewModels()

    /**
     * Created with the fragment, not the view, so initView attaches the same adapter to each new
     * list.
     */
    private val adapter = ListingPagingAdapter(object : ListingPagingAdapter.OnItemClickListener {
        override fun onStoryClick(story: Story) {
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.CATEGORY_PAGE)
            openArticleFragment(story.id, null, menu?.englishLabel)
        }
    })

    /**
     * Kept on the fragment rather than the view, so a recreated view still hides a page that was
     * dismissed or that failed.
     */
    private var dismissedWebViewUrl: String? = null
    private var unavailableWebViewUrl: String? = null

    override val pageType: String = MixPanelKeys.PageType.CATEGORY_PAGE.type

    override fun getPath(): String? = menu?.url?.getPathFromUrl()

    override fun createViewBinding(view: View) = LoginListingBinding.bind(view)

    override fun initView() {
        binding?.root?.setBackgroundColor(requireContext().getMainBackgroundColor(menu?.screenMode ?: "light"))
        binding?.refreshLayout?.setOnRefreshListener { forceTrigger() }
        binding?.contentList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.contentList?.adapter = adapter
        showWebViewIfAny()
        // The first load is not a refresh. Its pages arrive through the collection started in
        // registerObserver.
        categoryListingViewModel.fetchCategoryIfNeeded(fetchRequest(isRefresh = false))
    }

    override fun registerObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when newer paging data comes. The scope
            // ends with the view.
            categoryListingViewModel.getCategories().collectLatest { adapter.submitData(it) }
        }
    }

    /**
     * Uses the menu's contentId when set, otherwise its id. For example, a null contentId with id
     * "12" fetches "12".
     */
    private fun fetchRequest(isRefresh: Boolean) = ListingFetchRequest(
        menu?.contentId ?: menu?.id.orEmpty(), menu?.screenMode ?: "light", isRefresh
    )

    override fun forceTrigger() {
        // A pull to refresh offers the dismissed or failed page again.
        clearWebViewHandoffState()
        showWebViewIfAny()
        categoryListingViewModel.fetchCategoryIfNeeded(fetchRequest(isRefresh = true))
        adapter.refresh()
        // The spinner stops at once; a web page that starts loading turns it back on through
        // ON_PAGE_STARTED.
        binding?.refreshLayout?.isRefreshing = false
    }

    /** Forgets the dismissed and failed web page, so the category shows it again. */
    fun clearWebViewHandoffState() {
        dismissedWebViewUrl = null
        unavailableWebViewUrl = null
    }

    /**
     * Null unless the menu is a web-view category with a non-blank URL, so a plain category always
     * shows the list.
     */
    private fun webViewUrl(): String? =
        menu?.takeIf { it.isWebView }?.url?.takeIf { it.isNotBlank() }

    private fun showWebViewIfAny() {
        val url = webViewUrl()
        val currentBinding = binding ?: return
        // With url "u" and dismissed "u", showWeb is false and the list shows without the error
        // layout. With unavailable "u", the list and the error layout both show.
        val showWeb = url != null && url != dismissedWebViewUrl && url != unavailableWebViewUrl
        currentBinding.webView.setVisibility(showWeb)
        currentBinding.contentList.setVisibility(!showWeb)
        currentBinding.errorLayout.setVisibility(url != null && url == unavailableWebViewUrl)
        // Loads only when the web view is not already on this URL, so repeated calls from a
        // refresh or a status change don't reload the page.
        if (showWeb && url != null && currentBinding.webView.url != url) {
            // A fresh client on each load sends its page events to onWebViewStatusChanged.
            currentBinding.webView.webViewClient = CustomGenericWebViewClient(
                requireContext(), { canShowAuthDialog() }, ::onWebViewStatusChanged
            )
            currentBinding.webView.loadUrlWithoutHeaderFooter(url)
        }
    }

    private fun onWebViewStatusChanged(status: WebViewClientStatus) {
        when (status) {
            WebViewClientStatus.ON_PAGE_STARTED -> binding?.refreshLayout?.isRefreshing = true
            WebViewClientStatus.ON_PAGE_FINISHED -> binding?.refreshLayout?.isRefreshing = false
            WebViewClientStatus.ON_RECEIVED_ERROR,
            WebViewClientStatus.ON_RECEIVED_HTTP_AUTH_REQUEST_CLOSE -> {
                // A load error marks the URL as failed; closing the auth dialog marks it as
                // dismissed. Either way showWebViewIfAny then hides the web view.
                if (status == WebViewClientStatus.ON_RECEIVED_ERROR) {
                    unavailableWebViewUrl = webViewUrl()
                } else {
                    dismissedWebViewUrl = webViewUrl()
                }
                binding?.refreshLayout?.isRefreshing = false
                showWebViewIfAny()
            }

            else -> Unit
        }
    }

    override fun onDestroyView() {
        // The web view is released before the base class tears the view down.
        binding?.webView?.releaseWebView()
        super.onDestroyView()
    }

    companion object {
        const val KEY_MENU = "KEY_MENU"

        /**
         * The menu travels as a Serializable under KEY_MENU and is read back lazily by menu.
         */
        fun newInstance(menu: NavigationMenu): CategoryLandingFragment {
            val fragment = CategoryLandingFragment()
            fragment.arguments = Bundle().apply { putSerializable(KEY_MENU, menu) }
            return fragment
        }
    }
}
