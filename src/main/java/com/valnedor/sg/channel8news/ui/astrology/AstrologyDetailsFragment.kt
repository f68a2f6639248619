/*
 * Shows a set of astrology items in a ViewPager2 that changes page only from code, under a black
 * toolbar with back, font-size and share buttons. The items come from AstrologyViewModel for the
 * ids in the navigation args, are sorted into the order of those ids, and are given to
 * AstrologyDetailsAdapter. The adapter's back, next and tab callbacks never move the pager
 * directly: they call setCurrentPos, and the currentPosLiveData observer then moves the pager and
 * records currentPos. Each navigation is tracked in analytics and Mixpanel with a path built from
 * the item type, its English name and the tab stored for it in childSelectedPos, a map the adapter
 * also holds.
 */
package com.valnedor.sg.channel8news.ui.astrology

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.ui.article.TextSizePopup
import com.valnedor.sg.channel8news.ui.astrology.adapter.AstrologyDetails
import com.valnedor.sg.channel8news.ui.astrology.adapter.AstrologyDetailsAdapter
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.shareContent

import unnamed.AstrologyDetailsBinding
import unnamed.BackButtonBinding
import unnamed.StringBuilderUtils
import unnamed.StringUtils
import unnamed.AstrologyDetailsBinding.Toolbar as ToolbarBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

class AstrologyDetailsFragment :
    Hilt_AstrologyDetailsFragment<AstrologyDetailsBinding>(R.layout.fm_astrology_details) {

    private val astrologyViewModel: AstrologyViewModel by viewModels()
    private val args: AstrologyDetailsFragmentArgs by navArgs()
    private lateinit var adapter: AstrologyDetailsAdapter
    /**
     * Last position emitted by currentPosLiveData, or null before the first emission. Once it is
     * set, it takes priority over astrologyId when the list is emitted again, so a refresh keeps
     * the current page.
     */
    private var currentPos: Int? = null
    override val pageType: String = MixPanelKeys.PageType.ASTROLOGY.type
    /**
     * Maps item id to the selected tab index. The same map instance goes to the adapter. A missing
     * entry or 0 gives the base path, 1 adds "/weekly" and 2 adds "/monthly".
     */
    private val childSelectedPos = hashMapOf<String, Int>()

    private val onAstrologyNavigateListener =
        object : AstrologyDetailsAdapter.OnAstrologyNavigationListener {
            override fun onBack() {
                binding?.run {
                    // Moves one page back and wraps around. With 3 items, from page 0 the target
                    // is -1, which becomes 2.
                    var pos = pager.currentItem - 1
                    if (pos < 0) {
                        pos = adapter.itemCount.minus(1)
                    }
                    val item = adapter.currentList[pos]
                    // Uses the target item's stored tab, not the tab of the page being left, so
                    // the tracked path matches what that page will show.
                    val selectedPos = childSelectedPos[item.id] ?: 0
                    // Only the position is published here; the currentPosLiveData observer in
                    // registerObserver moves the pager.
                    astrologyViewModel.setCurrentPos(pos)
                    trackThisPage(
                        item.id.toInt(),
                        item.type,
                        getPath(selectedPos, item.englishName),
                        item.uuid
                    )
                }
            }

            override fun onNext() {
                binding?.run {
                    // Moves one page forward and wraps around. With 3 items, from page 2 the
                    // target is 3, which is not below itemCount, so it becomes 0.
                    var pos = pager.currentItem + 1
                    if (pos >= adapter.itemCount) {
                        pos = 0
                    }
                    val item = adapter.currentList[pos]
                    val selectedPos = childSelectedPos[item.id] ?: 0
                    astrologyViewModel.setCurrentPos(pos)
                    trackThisPage(
                        item.id.toInt(),
                        item.type,
                        getPath(selectedPos, item.englishName),
                        item.uuid
                    )
                }
            }

            override fun onTabSelected(selectedPos: Int, itemId: String) {
                childSelectedPos.remove(itemId)
                childSelectedPos[itemId] = selectedPos

                binding?.run {
                    val item = adapter.currentList[pager.currentItem]
                    // Tab changes on pages that are not showing, which stay alive because of
                    // offscreenPageLimit, only update the map and are not tracked.
                    if (item.id == itemId) {
                        trackThisPage(
                            item.id.toInt(),
                            item.type,
                            getPath(selectedPos, item.englishName),
                            item.uuid
                        )
                    }
                }
            }

            // Appends the weekly or monthly sub-path for the selected tab
            private fun getPath(selectedPos: Int, path: String): String {
                // For example, tab 2 on name "aries" appends "/monthly" to "aries" before the
                // result is normalized. Any other index keeps the name as it is.
                val str = when (selectedPos) {
                    1 -> StringBuilderUtils.appendPath(path, "/weekly")
                    2 -> StringBuilderUtils.appendPath(path, "/monthly")
                    else -> path
                }
                return StringBuilderUtils.normalizePath(str)
            }
        }

    /**
     * Binds the views by hand, looking each one up in order. Before each lookup, the id about to
     * be searched is recorded, so the error names the first view that is missing. The toolbar's
     * children are searched inside toolbarView, not inside the whole layout.
     */
    override fun createViewBinding(view: View): AstrologyDetailsBinding {
        var missingId = R.id.pager_details
        val pager = ViewLookup.findChildViewById(R.id.pager_details, view) as ViewPager2?
        if (pager != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewLookup.findChildViewById(R.id.toolbar, view)
            if (toolbarView != null) {
                var toolbarMissingId = R.id.anchor
                val anchor = ViewLookup.findChildViewById(R.id.anchor, toolbarView)
                if (anchor != null) {
                    toolbarMissingId = R.id.btFontSize
                    val btFontSize =
                        ViewLookup.findChildViewById(R.id.btFontSize, toolbarView) as ImageButton?
                    if (btFontSize != null) {
                        toolbarMissingId = R.id.btShare
                        val btShare =
                            ViewLookup.findChildViewById(R.id.btShare, toolbarView) as ImageButton?
                        if (btShare != null) {
                            toolbarMissingId = R.id.groupBtBack
                            val groupBtBack = ViewLookup.findChildViewById(R.id.groupBtBack, toolbarView)
                            if (groupBtBack != null) {
                                val backButton = BackButtonBinding.bind(groupBtBack)
                                val toolbar = ToolbarBinding(
                                    toolbarView as LinearLayout,
                                    anchor,
                                    btFontSize,
                                    btShare,
                                    backButton
                                )
                                return AstrologyDetailsBinding(pager, toolbar)
                            }
                        }
                    }
                }
                // Reached when the toolbar exists but one of its children does not. This call and
                // the one below never return normally, because the function has no other return.
                ViewBindingErrors.missingRequiredView(
                    "Missing required view with ID: " + toolbarView.resources.getResourceName(toolbarMissingId)
                )
            }
        }
        ViewBindingErrors.missingRequiredView(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    private fun backHandle() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    // Orders the items to match the order of the given ids
    private fun sortedByListIds(
        list: List<AstrologyDetails>,
        orderIds: List<String>
    ): List<AstrologyDetails> {
        // sortedBy is stable. An id not found in orderIds gets index -1 and sorts first. For
        // example, ids [b, a] turn items [a, b] into [b, a].
        return list.sortedBy { orderIds.indexOf(it.id) }
    }

    private fun setToolbarStyle() {
        binding?.run {
            // White icons and text on black match the DARK status bar set in initView.
            this.toolbar.root.setBackgroundColor(requireContext().getColorCompat(R.color.black))
            this.toolbar.btShare.setColorFilter(requireContext().getColorCompat(R.color.white))
            this.toolbar.btFontSize.setColorFilter(requireContext().getColorCompat(R.color.white))
            this.toolbar.groupBtBack.backIcon.setColorFilter(requireContext().getColorCompat(R.color.white))
            this.toolbar.groupBtBack.backText.setTextColor(requireContext().getColorCompat(R.color.white))
        }
    }

    override fun initView() {
        requireActivity().setStatusBarTheme(StatusBarState.DARK)
        setToolbarStyle()
        binding?.run {
            pager.let {
                // The adapter gets the number of requested ids, not the number of loaded items,
                // and shares childSelectedPos with this fragment.
                adapter = AstrologyDetailsAdapter(
                    onAstrologyNavigateListener,
                    args.astrologyList.size,
                    childSelectedPos
                )
                it.adapter = adapter
                // Turns off swiping, so setCurrentItem in the position observer is the only way to
                // change pages.
                it.isUserInputEnabled = false
                // Keeps every requested page attached, so each page's tab state stays in place
                // while other pages are shown.
                it.offscreenPageLimit = args.astrologyList.size
            }
        }

        // The callback is tied to viewLifecycleOwner, so it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        binding?.run {
            toolbar.groupBtBack.groupBtBack.setOnClickListener {
                backHandle()
            }
            toolbar.btFontSize.setOnClickListener { showFontSizePopup(it) }
        }
    }

    private fun showFontSizePopup(anchorView: View) {
        // The popup opens at the stored text size, and every pick goes straight to the view model.
        val textSizePopup = TextSizePopup(
            context = requireContext(),
            textSize = astrologyViewModel.getCurrentTextSize(),
            textChangedListener = { applyTextSize(it) }
        )
        textSizePopup.showAsDropDown(anchorView)
    }

    private fun applyTextSize(textSize: TextSize) {
        astrologyViewModel.setTextSize(textSize)
    }

    override fun registerObserver() {
        // Calling viewLifecycleOwner with no view throws, so the observers are registered only
        // once the view exists.
        if (this.view == null) return

        astrologyViewModel.getAstrologyDetails(args.astrologyList.toList()).observe(viewLifecycleOwner) { list ->
            val sortedList = sortedByListIds(list, args.astrologyList.toList())
            adapter.submitList(sortedList)
            // With an empty list, loading is hidden and no position or share action is set.
            if (sortedList.isEmpty()) {
                displayLoading(false)
                return@observe
            }
            // Uses currentPos if it is set; otherwise uses the index of astrologyId, with -1
            // raised to 0. For example, with ids [x, y, z], y gives 1 and an unknown id gives 0.
            val pos = currentPos ?: maxOf(0, sortedList.indexOfFirst { it.id == args.astrologyId })
            astrologyViewModel.setCurrentPos(pos)
            displayLoading(false)
            binding?.run {
                // The listener is replaced on every emission so it holds the latest list. It reads
                // currentPos when clicked, so it shares the page showing at that moment.
                toolbar.btShare.setOnClickListener {
                    shareOutput(
                        sortedList,
                        currentPos ?: pos
                    )
                }
            }
        }
        astrologyViewModel.currentPosLiveData.observe(viewLifecycleOwner) { pos ->
            currentPos = pos
            // Jumps without animation, including when the pager wraps from the last page to the
            // first.
            binding?.pager?.setCurrentItem(pos, false)
            displayLoading(false)
        }
    }

    private fun shareOutput(
        list: List<AstrologyDetails>,
        pos: Int
    ) {
        binding?.let {
            // Indexes the list captured when the share listener was set, at the position passed
            // in.
            val item = list[pos]
            requireActivity().shareContent(item.link, "dark")
        }
    }

    override val screenModeBottomBar: String
        get() = "dark"

    override fun isShownBottomBar(): Boolean = false

    private fun trackThisPage(id: Int, type: Int, name: String, uuid: String?) {
        // Builds the tracked path from the item type. For example, type 2 with name "aries/weekly"
        // gives the normalized "/horoscope/aries/weekly". Any type other than 1 or 2 is tracked as
        // "NA".
        var urlPath = when (type) {
            1 -> {
                StringBuilderUtils.normalizePath(
                    StringUtils.concatTwo(
                        "/zodiac/",
                        name
                    )
                )
            }

            2 -> {
                StringBuilderUtils.normalizePath(
                    StringUtils.concatTwo(
                        "/horoscope/",
                        name
                    )
                )
            }

            else -> "NA"
        }
        // A null uuid is sent as an empty string.
        analyticsManager.trackHoroscopePage(
            id = id,
            path = urlPath,
            uuid = uuid.orEmpty()
        )
        // The Mixpanel page name is the tab-aware name from getPath, and the page URL is the same
        // path that analytics receives, passed through addDomain.
        mixPanelViewModel.trackMixPanelEvents(
            PageLoadEvent(
                entrySource = navigationViewModel.entrySource,
                triggerAction = navigationViewModel.triggerAction,
                pageName = name,
                pageType = MixPanelKeys.PageType.SECTION_PAGE.type,
                pageUrl = urlPath.addDomain("dark")
            )
        )
    }
}
