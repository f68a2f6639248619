package com.valnedor.sg.channel8news.ui.ca.cadetails

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Component
import com.valnedor.sg.channel8news.content.model.HeaderComponent
import com.valnedor.sg.channel8news.content.model.MicroSiteTabsComponent
import com.valnedor.sg.channel8news.content.model.Status
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.network.response.ComponentHeaderResponse
import com.valnedor.sg.channel8news.content.network.response.ComponentMicrositeTabResponse
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem
import com.valnedor.sg.channel8news.ui.ca.CAListViewModel
import com.valnedor.sg.channel8news.ui.ca.cadetails.adapter.CaDetailsAdapter
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.CADetailBinding

/**
 * The CA (programme) detail screen: its header, tabs and the selected tab's landing page.
 */
@AndroidEntryPoint
class CADetailFragment : Hilt_CADetailFragment<CADetailBinding>(R.layout.fm_ca_detail) {

    companion object {
        const val KEY_CA_DETAIL_TID = "KEY_CA_DETAIL_TID"
        const val KEY_CA_DETAIL_LANDING_PAGE_TID = "KEY_CA_DETAIL_LANDING_PAGE_TID"

        /** The selected tab's landing page id, shared by the tab row and the pages it opens. */
        var tabLandingPageTid: Int = 0
    }

    /** The fragment's own CAListViewModel, made by the Hilt factory. */
    val caListingViewModel: CAListViewModel by lazy(
        LazyThreadSafetyMode.NONE, StoreOwnerProducer(FragmentProducer(this))
    ).let { owner ->
        ViewModelLazy(
            CAListViewModel::class, ViewModelStoreProducer(owner), ViewModelFactoryProducer(this, owner),
            CreationExtrasProducer(null, owner)
        )
    }

    /** The status bar strip's layout height before the inset was added to it. */
    data class ToolbarInsetState(val height: Int)

    /** The status bar's top inset, from the last window insets the root received. */
    var rawStatusBarInset: Int = 0
        private set

    /** Whether the signed-in user follows the programme, shown by the header's follow tag. */
    var isFollowed = false
        private set

    /** The programme page's header and tab row, shown above the selected tab's components. */
    private var headerComponents: List<Component> = emptyList()

    val adapter = CaDetailsAdapter(object : CaDetailsAdapter.OnItemClickListener {
        override fun onStoryClick(story: Story) {
            openArticleFragment(story.id)
        }

        // The tab row has already stored the clicked tab's id in tabLandingPageTid.
        override fun onTabSelected(item: ComponentMicrositeTabResponse.TabItem) {
            lifecycleScope.launch { selectSpecialReportTab(this@CADetailFragment) }
        }

        // The header's follow tag.
        override fun onUpdateFollow(view: TextView) = DramaSubscriptionClickListener(this@CADetailFragment).onClick(view)
    })

    override fun createViewBinding(view: View) = CADetailBinding.bind(view)

    override fun initView() {
        val binding = binding ?: return
        val statusBar = binding.statusBarBackground
        val initialState = ToolbarInsetState(statusBar.layoutParams.height)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            rawStatusBarInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            OneShotPreDrawListener.add(root, StatusBarInsetPreDrawRunnable(root, this, statusBar, initialState))
            insets
        }
        OneShotPreDrawListener.add(binding.root, BackgroundColorsPreDrawRunnable(binding.root, this, binding))
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = adapter
    }

    override fun registerObserver() {
        if (view == null) return
        val viewModel = caListingViewModel
        viewModel.isCAFollowingLiveData.observe(viewLifecycleOwner, FunctionObserver { isFollowed = it == true })
        viewModel.getLandingPageByIdLoadingStatus.observe(viewLifecycleOwner, FunctionObserver { displayLoading(it == Status.LOADING) })
        // The selected tab's page is stored; its components are read back under its id.
        viewModel.getUUIDWithLandingId().observe(viewLifecycleOwner, FunctionObserver { landing ->
            (landing as Pair<*, *>?)?.let { viewModel.getComponentsByLandingId((it.second as Int) to "light") }
        })
        viewModel.landingPageComponentEventCombine.observe(viewLifecycleOwner) { event ->
            val (components, textSize) = event.peekContent()
            val attribute = LandingItemAttribute(R.color.bg_item_view_light, R.dimen.common_space_x3, R.dimen.common_space_x3)
            adapter.submitList((headerComponents + components.orEmpty()).flatMap { it.toLandingItems(attribute, textSize) })
        }
        // The landing id collector is subscribed before the page's id is sent to it.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.landingIdData().collect(LandingIdFlowCollector(this@CADetailFragment)) }
        viewLifecycleOwner.lifecycleScope.launch {
            updateLandingIdFromSource(this@CADetailFragment, requireArguments().getInt(KEY_CA_DETAIL_LANDING_PAGE_TID).toString())
        }
        viewModel.getCAInfoByTid(requireArguments().getInt(KEY_CA_DETAIL_TID))
    }

    /** Loads the programme page [id]'s header and tabs, then the first tab's page (the page itself without tabs). */
    fun loadLandingData(id: Int) {
        caListingViewModel.getLandingPageData(id).observe(viewLifecycleOwner, FunctionObserver { data ->
            val (header, tabs) = data as Pair<*, *>
            tabLandingPageTid = (tabs as ComponentMicrositeTabResponse?)?.tabList?.firstNotNullOfOrNull { it.id } ?: id
            headerComponents = listOfNotNull(
                (header as ComponentHeaderResponse?)?.let { HeaderComponent(isFollowed, it, "light") },
                tabs?.let { MicroSiteTabsComponent(it, tabLandingPageTid) }
            )
            lifecycleScope.launch { selectSpecialReportTab(this@CADetailFragment) }
        })
    }

    /** Follows or unfollows the programme (the first source of its CA info); signed out, the log-in opens. */
    fun updateDramaSubscription() {
        handleAuthorizationAction {
            val source = caListingViewModel.caDetailLiveData.value?.availableData?.sourceList?.firstOrNull()
            val uuid = source?.uuid?.takeIf { it.isNotBlank() } ?: return@handleAuthorizationAction
            notificationViewModel.setMyFeedContentFlowData(true)
            caListingViewModel.updateSubscriptionData(listOf(SubscriptionItem(uuid = uuid, entityId = uuid, isDeleted = isFollowed, name = source.name)))
        }
    }

    /** The strip behind the status bar grows by the inset, so the toolbar sits below the bar. */
    fun updateStatusBarInset(statusBarView: View, initialState: ToolbarInsetState, inset: Int) {
        statusBarView.updateLayoutParams { height = initialState.height + inset }
    }

    fun updateToolbarItemColor(binding: CADetailBinding, @ColorInt color: Int) {
        binding.toolbarContainer.backIcon.setColorFilter(color)
        binding.toolbarContainer.backText.setTextColor(color)
    }
}
