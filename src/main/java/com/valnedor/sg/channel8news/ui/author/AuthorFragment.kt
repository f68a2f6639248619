/*
 * Shows an author's profile page: a collapsing header with avatar, names and summary sits above a
 * paged grid of the author's content, with follow and share actions. onCreate asks the view model
 * for the author once, registerObserver binds the author result, follow status and paging stream
 * to the view, and initView sets up the grid, pull-to-refresh, back handling and the header fade
 * on scroll. Each pull-to-refresh raises a counter that travels with the fetch request. Follow
 * state lives in isFollowed and is flipped on screen before the subscription update is sent.
 */
package com.valnedor.sg.channel8news.ui.author

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.author.adapter.AuthorAdapter
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.isNotNullOrEmpty
import com.valnedor.sg.channel8news.utils.isTablet
import com.valnedor.sg.channel8news.utils.loadCircleImage
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTinyExtra
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX6
import com.valnedor.sg.channel8news.utils.setFollowTagDrawable
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.shareContent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AuthorBinding
import unnamed.HeaderBinding
import unnamed.ToolbarBinding

/**
 * Hilt-injected fragment whose view binding is built by hand in createViewBinding rather than
 * inflated by a generated binding class.
 */
@AndroidEntryPoint
class AuthorFragment : Hilt_AuthorFragment<AuthorBinding>(R.layout.fm_author) {

    private val authorViewModel: AuthorViewModel by viewModels()
    private val authorAgs: AuthorFragmentArgs by navArgs()
    /**
     * Last follow state shown on screen; updateAuthorSubscription reads it to decide both the new
     * display and the isDeleted flag.
     */
    private var isFollowed : Boolean = false
    override val pageType: String = MixPanelKeys.PageType.AUTHOR.type
    /**
     * Null until the author result has arrived, because the path comes from the loaded author's
     * link.
     */
    override fun getPath(): String? = getPathFromUrl(authorViewModel.authorResultLiveData.value?.first?.link)
    /**
     * The initial fetch in onCreate sends 0; each pull-to-refresh increments first, so the first
     * refresh sends 1, the second 2.
     */
    private var refreshCount = 0
    private val defaultScreenMode = "light"
    /**
     * Set to false when the author has no image, which keeps the scroll handler from showing the
     * collapsed avatar.
     */
    private var isProfileAvailable = true

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached to each
     * new RecyclerView.
     */
    val adapter : AuthorAdapter = AuthorAdapter(object: AuthorAdapter.OnItemClickListener {
        override fun onTopicClick(topic: Topic) {
            // A topic opens in dark mode when its dataTheme contains "entertainment" in any case,
            // e.g. "Entertainment" gives dark; a null or other theme gives light.
            openTopicListingFragment(
                topicId = topic.id,
                screenMode = if (topic.dataTheme?.lowercase(Locale.getDefault())?.contains("entertainment") == true) "dark" else "light"
            )
        }

        override fun onStoryClick(story: Story) {
            // Records the author page as the trigger action before the article is opened; topic
            // and category clicks set none.
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.AUTHOR)
            openArticleFragment(story.id)
        }

        override fun onCategoryClick(category: Category) {
            // Categories without their own screen mode fall back to light.
            openCategoryListingFragment(categoryId=category.id,screenMode = category.screenMode ?: defaultScreenMode)
        }
    })

    /**
     * Looks up every view by ID and throws a NullPointerException naming the missing resource;
     * some views are only checked for presence and are not kept in the binding.
     */
    override fun createViewBinding(root: View): AuthorBinding {
        // Fails the same way generated view bindings do when a required view is missing
        fun <T : View> required(parent: View, id: Int): T =
            parent.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val anchor = required<View>(root, R.id.anchor)
        val appBar = required<AppBarLayout>(root, R.id.app_bar)
        val btShare = required<ImageButton>(root, R.id.bt_share)
        required<CollapsingToolbarLayout>(root, R.id.collapsing_toolbar_layout)
        required<LinearLayout>(root, R.id.expand_layout)
        val groupBtBack = ToolbarBinding.bind(required<View>(root, R.id.group_bt_back))
        val ivAvatarCollapse = required<ShapeableImageView>(root, R.id.iv_avatar_collapse)
        val ivAvatarExpand = required<ShapeableImageView>(root, R.id.iv_avatar_expand)
        val header = required<View>(root, R.id.layout_header)
        // This ID is looked up inside the header view, not the fragment root.
        required<LinearLayout>(header, R.id.container_header)
        val layoutHeader = HeaderBinding(
            root = header as ConstraintLayout,
            divider = required<View>(header, R.id.divider),
            tvAttention = required<TextView>(header, R.id.tv_attention),
            tvDescription = required<HtmlTextView>(header, R.id.tv_description),
            tvEnglishTitle = required<TextView>(header, R.id.tv_english_title),
            tvTitle = required<TextView>(header, R.id.tv_title)
        )
        val rvContent = required<RecyclerView>(root, R.id.rv_content)
        val swipeRefresh = required<SwipeRefreshLayout>(root, R.id.swipe_refresh_layout)
        required<Toolbar>(root, R.id.toolbar)
        return AuthorBinding(
            anchor = anchor,
            appBar = appBar,
            btShare = btShare,
            groupBtBack = groupBtBack,
            ivAvatarCollapse = ivAvatarCollapse,
            ivAvatarExpand = ivAvatarExpand,
            layoutHeader = layoutHeader,
            rvContent = rvContent,
            swipeRefresh = swipeRefresh
        )
    }


    override fun initView() {


        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed; it does the same as the toolbar back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            handleBackPress()
        }
        binding?.let{ binding->
            binding.rvContent.apply {
                // Three grid columns on tablets, two otherwise.
                val spanSize = if(requireContext().isTablet()) 3 else 2
                layoutManager = GridLayoutManager(this@AuthorFragment.context,spanSize)
                adapter = this@AuthorFragment.adapter
            }

            binding.swipeRefresh.setOnRefreshListener {
                // Refresh goes through the view model with isRefresh set, not through the
                // adapter's own refresh.
                refreshAuthor()
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // This collector is scoped to the view lifecycle, so it is cancelled with the
                // view. The binding is still read again and null-checked on every emission.
                adapter.loadStateFlow.collectLatest { loadState ->
                    this@AuthorFragment.binding?.swipeRefresh?.isRefreshing = loadState.refresh is LoadState.Loading

                    // An error on either the refresh load or a page append shows the popup; a
                    // prepend error does not.
                    if (loadState.refresh is LoadState.Error || loadState.append is LoadState.Error) {
                        showErrorPopup(Throwable(),this@AuthorFragment)
                    }
                }
            }

            binding.groupBtBack.btBack.apply {
                setOnClickListener {
                    onBackClick(it)
                }
            }

            // Fades the header and swaps avatars as the app bar collapses; see
            // onAppBarOffsetChanged.
            binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(binding, appBarLayout, verticalOffset)
            })
            binding.layoutHeader.tvAttention.apply {
                // Starts with the not-followed drawable until the follow-status observer reports
                // the real state.
                setFollowTagDrawable(false,defaultScreenMode)
                setOnClickListener{
                    onFollowButtonClick(it)
                }
            }
        }
    }

    /**
     * Same steps as onBackClick: set the back-arrow trigger action, then pop the navigation back
     * stack.
     */
    private fun handleBackPress() {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        val navController = NavHostFragment.findNavController(this)
        navController.popBackStack()
    }

    private fun onBackClick(view: View) {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        val navController = NavHostFragment.findNavController(this)
        navController.popBackStack()
    }

    private fun refreshAuthor(){
        refreshCount++
        authorViewModel.fetch(
            AuthorListingFetchRequest(
            id = authorAgs.authorId,
                screenMode = defaultScreenMode,
                isRefresh = true,
                refreshCount
            )
        )
    }

    /**
     * Fetching in onCreate rather than in view setup runs it once per fragment instance, so a view
     * recreated from the back stack reuses the loaded data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authorViewModel.fetch(
            AuthorListingFetchRequest(
                id = authorAgs.authorId,
                screenMode = defaultScreenMode,
                isRefresh = false,
                refreshCount
            )
        )
    }

    override fun registerObserver() {
        authorViewModel.authorResultLiveData.observe(viewLifecycleOwner){
            onAuthorResultChanged(it)
        }
        authorViewModel.fetchSubscriptionData()
        // Follow status is checked by the author's UUID, while the listing fetch uses authorId.
        authorViewModel.checkAuthorFollowing(authorAgs.authorUUId).observe(viewLifecycleOwner){
             onFollowStatusChanged(it)
        }

        // collectLatest cancels a pending submitData when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            authorViewModel.authorItems.collectLatest{ pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    private fun onFollowStatusChanged(isFollowing: Boolean) {
        displayFollowStatus(isFollowing)
    }

    private fun onFollowButtonClick(view: View){
        updateAuthorSubscription()
    }

    /**
     * The change runs only through handleAuthorizationAction. Since isFollowed is flipped first,
     * isDeleted is the negated new state: not followed (false) becomes followed (true) and sends
     * isDeleted = false; unfollowing sends isDeleted = true.
     */
    private fun updateAuthorSubscription() {
        handleAuthorizationAction {
            displayFollowStatus(!isFollowed)
            notificationViewModel.setMyFeedContentFlowData(true)
            // The name is null if the author result has not loaded yet.
            authorViewModel.updateSubscriptionData(listOf(
                MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem(
                    uuid=authorAgs.authorUUId,
                    entityId = authorAgs.authorUUId,
                    isDeleted = !isFollowed,
                    name = authorViewModel.authorResultLiveData.value?.first?.chineseName
                )
            ))
        }
    }

    /**
     * Tracks analytics for a non-null author, then fills the header; a null author still runs the
     * binding part, which hides the avatars and every text field.
     */
    private fun onAuthorResultChanged(it: Pair<Author?, TextSize>) {
        val author = it.first
        val fontSize = it.second

        val pageType = MixPanelKeys.PageType.AUTHOR
        navigationViewModel.setPreviousPageType(pageType.type)
        if (author != null) {
            analyticsManager.trackAuthorPage(author = author, path = getPathFromUrl(author.link).lowercase(Locale.getDefault()))
            // The page name falls back from English name to Chinese name to an empty string.
            mixPanelViewModel.trackMixPanelEvents(
                PageLoadEvent(
                    entrySource = navigationViewModel.entrySource,
                    triggerAction = navigationViewModel.triggerAction,
                    pageName = author.englishName ?: author.chineseName ?: "",
                    pageType = pageType.type,
                    pageUrl = author.link ?: ""
                )
            )
        }

        binding?.let{ binding->
            val ivAvatarExpand = binding.ivAvatarExpand
            val ivAvatarCollapse = binding.ivAvatarCollapse
            // A null, empty or blank image hides both avatars instead of showing a placeholder.
            if (!author?.image.isNullOrBlank()){
                isProfileAvailable = true
                ivAvatarExpand.loadCircleImage(
                    author?.image,
                    R.drawable.ic_default_author
                )
                ivAvatarCollapse.loadCircleImage(
                    author?.image,
                    R.drawable.ic_nav_profile_white
                )
            }else{
                isProfileAvailable = false
                ivAvatarExpand.setVisibility(false)
                ivAvatarCollapse.setVisibility(false)
            }

            binding.layoutHeader.apply {
                tvTitle.apply {
                    setVisibility(author?.chineseName.isNotNullOrEmpty())
                    setHtmlTextTrimmed(author?.chineseName)
                    setCommonTextScaleX6(fontSize)
                }
                tvEnglishTitle.apply {
                    setVisibility(author?.englishName.isNotNullOrEmpty())
                    setHtmlTextTrimmed(author?.englishName)
                    setCommonTextScaleTinyExtra(fontSize)
                }
                // Description uses the pure-HTML setter and is centred, unlike the trimmed title
                // fields.
                tvDescription.apply {
                    setVisibility(author?.summary.isNotNullOrEmpty())
                    setPureHtmlText(author?.summary)
                    gravity = Gravity.CENTER
                    setCommonTextScaleTiny(fontSize)
                }
            }
            // The listener is replaced on every result, so share always uses the most recent
            // author; a null link shares an empty string.
            binding.btShare.setOnClickListener {
                shareAuthor(author,it)
            }
        }
    }

    private fun shareAuthor(author: Author?,view: View){
        requireActivity().shareContent(author?.link ?: "",screenMode = defaultScreenMode)
    }

    private fun onAppBarOffsetChanged(
        binding: AuthorBinding,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // verticalOffset runs from 0 when expanded to minus totalScrollRange when collapsed, so
        // percent runs 0 to 1; range 400 and offset -200 give 0.5. A range of 0 gives NaN, which
        // falls outside both checks below and returns without changes.
        val percent = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)

        // Below 0.15 the header is fully opaque and the collapsed avatar is hidden; exactly 0.15
        // takes the fading branch.
        if (!(percent in 0.15f..1f)) {
            if (!(percent in 0.0f..0.15f)) return
            binding.layoutHeader.root.alpha = 1f
            binding.ivAvatarExpand.alpha = 1f
            binding.ivAvatarCollapse.setVisibility(false)
        } else {
            // Alpha jumps to at most 0.35 once fading begins: percent 0.15 gives 0.2975, 0.5 gives
            // 0.175, and it reaches 0 only at percent 1.
            val alpha = (1f - percent).times(0.35f)
            val root = binding.layoutHeader.root
            if (!root.isVisible) {
                root.isVisible = true
            }
            root.alpha = alpha
            if(isProfileAvailable){
                // The collapsed avatar shows only when alpha is exactly 0, i.e. the app bar is
                // fully collapsed, and only if the author has an image.
                binding.ivAvatarCollapse.setVisibility(alpha == 0f)
            }
        }
    }

    /**
     * The state is stored even when the view is gone, so a later click still flips from the right
     * value.
     */
    private fun displayFollowStatus(isFollowing: Boolean) {
        isFollowed = isFollowing
            binding?.layoutHeader?.tvAttention?.let {
                it.setFollowTagDrawable(isFollowed,defaultScreenMode)
            }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every adapter item so the content is redrawn for the new configuration.
        adapter.notifyItemRangeChanged(0,adapter.itemCount)
    }

    /**
     * The bottom navigation bar is always hidden on this page.
     */
    override fun isShownBottomBar(): Boolean {
        return false
    }
}
