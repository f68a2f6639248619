/*
 * Shows a bottom sheet where the user turns category subscriptions on or off across three groups,
 * then sends only the changed ones to the view model. The ids subscribed at the start are read
 * once into a set. Each of three category LiveData streams is filtered against a hide list, marked
 * selected from that set and given to its own adapter. Taps flip the selected flag on the
 * adapter's list objects in place, so those lists hold the edit state until confirm diffs them
 * against the starting set; the finish LiveData then refreshes the feed and closes the sheet.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SubscriptionType
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.toMeConnectSubscription
import com.valnedor.sg.channel8news.databinding.ViewEditNavCategoryBinding
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.CategoryAdapter
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.Navigation
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationMenu
import com.valnedor.sg.channel8news.ui.notification.NotificationViewModel
import com.valnedor.sg.channel8news.utils.HIDE_ENT_CATEGORY
import com.valnedor.sg.channel8news.utils.HIDE_NEWS_CATEGORY
import com.valnedor.sg.channel8news.utils.HIDE_SO_YOUNG_CATEGORY
import com.valnedor.sg.channel8news.utils.applyVerticalSystemBarInsets
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getNavigationSpanCount
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setMargins
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class NavigationEditCategoryDialogFragment : Hilt_NavigationEditCategoryDialogFragment() {

    /**
     * Scoped to this fragment, so each time the sheet opens it gets its own instance, and its
     * category and finish LiveData.
     */
    private val navigationViewModel by viewModels<NavigationViewModel>()
    /**
     * Activity-scoped, so the my-feed flag set after saving reaches other screens that share this
     * view model.
     */
    private val notificationViewModel: NotificationViewModel by activityViewModels()
    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through `binding?.`, so
     * calls outside that window do nothing.
     */
    private var binding: ViewEditNavCategoryBinding? = null
    private lateinit var categoryNewsAdapter: CategoryAdapter
    private lateinit var categoryEntAdapter: CategoryAdapter
    private lateinit var categorySoYoungAdapter: CategoryAdapter

    /**
     * Lazy, so it is read on first use (an observer or confirm) and never refreshed. It stays the
     * baseline for both pre-selection and the change diff.
     */
    private val initialSelectedIds by lazy { navigationViewModel.getSubscriptionCategories().toSet() }

    /**
     * Both colours come from MY_FEED theme attributes and are null when the fragment is not
     * attached to a context.
     */
    private fun getNavigationTheme(): NavigationTheme {
        return NavigationTheme(
            tabTextColor = context?.let { it.getAttrColor(NavigationTabId.MY_FEED.tabTextColor) },
            subCategoryBackgroundColor = context?.let {
                it.getAttrColor(
                    NavigationTabId.MY_FEED.subCategoryBackgroundColor
                )
            }
        )
    }

    /**
     * Builds one subscription item per category whose selected flag differs from the starting set,
     * in the order news, entertainment, So Young. Example: the start set is {A, B}, A is still
     * selected, B is now off and C is now on. That gives B with isDeleted = true and C with
     * isDeleted = false, and A is left out. The uuid fills both uuid and entityId, and chineseName
     * becomes the name.
     */
    private fun handleFinishSetting() {
        val updatedCategoriesList = arrayListOf<MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem>()

        val newsChangedList = categoryNewsAdapter.currentList.filter { item ->
            val isNewlySelected = item.selected && !initialSelectedIds.contains(item.uuid)
            val isNewlyDeselected = !item.selected && initialSelectedIds.contains(item.uuid)
            isNewlySelected || isNewlyDeselected
        }
        val updatedNewsCategoriesList = newsChangedList.map { navigationMenu ->
            MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem(
                uuid = navigationMenu.uuid,
                entityId = navigationMenu.uuid,
                isDeleted = !navigationMenu.selected,
                name = navigationMenu.chineseName
            )
        }
        // News changes go first, so they lead the list that is sent.
        updatedCategoriesList.addAll(updatedNewsCategoriesList)

        val entChangedList = categoryEntAdapter.currentList.filter { item ->
            val isNewlySelected = item.selected && !initialSelectedIds.contains(item.uuid)
            val isNewlyDeselected = !item.selected && initialSelectedIds.contains(item.uuid)
            isNewlySelected || isNewlyDeselected
        }
        val updatedEntCategoriesList = entChangedList.map { navigationMenu ->
            MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem(
                uuid = navigationMenu.uuid,
                entityId = navigationMenu.uuid,
                isDeleted = !navigationMenu.selected,
                name = navigationMenu.chineseName
            )
        }
        updatedCategoriesList.addAll(updatedEntCategoriesList)

        // Same diff as the two groups above, run on the So Young adapter's current list.
        val syChangedList = categorySoYoungAdapter.currentList.filter { item ->
            val isNewlySelected = item.selected && !initialSelectedIds.contains(item.uuid)
            val isNewlyDeselected = !item.selected && initialSelectedIds.contains(item.uuid)
            isNewlySelected || isNewlyDeselected
        }
        val updatedSyCategoriesList = syChangedList.map { navigationMenu ->
            MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem(
                uuid = navigationMenu.uuid,
                entityId = navigationMenu.uuid,
                isDeleted = !navigationMenu.selected,
                name = navigationMenu.chineseName
            )
        }
        updatedCategoriesList.addAll(updatedSyCategoriesList)

        // Runs in the fragment's lifecycleScope, so it is cancelled if the fragment is destroyed
        // first. If nothing changed, an empty list is still converted and sent. The sheet is not
        // closed here; it closes when finishSettingLiveData emits.
        lifecycleScope.launch {
            val subscription =
                updatedCategoriesList.toMeConnectSubscription(SubscriptionType.Category)
            navigationViewModel.updateSubscriptionData(subscription)
        }
    }

    private fun setUpObservers() {
        // viewLifecycleOwner throws when there is no view, so observers are registered only once
        // the view exists.
        if (view == null) return

        navigationViewModel.getCategories(NavigationTabId.NEWS, isEditNavSubNews = true)
            .observe(viewLifecycleOwner) {
                // Only the second part of the pair is used. Labels are lowercased with the default
                // locale before the hide-list check, so only lowercase hide-list entries can
                // match.
                val filterList = it.second
                    .mapNotNull { m ->
                        if(m.englishLabel.lowercase(Locale.getDefault()) !in HIDE_NEWS_CATEGORY) m
                        else null
                    }
                // filter makes a new list, but onEach sets selected on the same objects that
                // filterList holds. The flag is only ever set to true here, never cleared.
                filterList
                    .filter { m ->
                        initialSelectedIds.contains(m.uuid)
                    }
                    .onEach { m ->
                    m.selected = true
                }

                // The adapter keeps these same objects, and the tap listeners later change them in
                // place.
                categoryNewsAdapter.submitList(filterList)

                // All three observers call this, so the stream that emits last decides the text
                // scale.
                setFontSize(filterList)
            }

        navigationViewModel.getCategories(NavigationTabId.ENTERTAINMENT, isEditNavSubNews = true)
            .observe(viewLifecycleOwner) {
                val filterList = it.second
                    .mapNotNull { m ->
                        if(m.englishLabel.lowercase(Locale.getDefault()) !in HIDE_ENT_CATEGORY) m
                        else null
                    }
                filterList
                    .filter { m ->
                        initialSelectedIds.contains(m.uuid)
                    }
                    .onEach { m ->
                    m.selected = true
                }

                categoryEntAdapter.submitList(filterList)

                setFontSize(filterList)
            }

        navigationViewModel.getCategories(NavigationTabId.SO_YOUNG, isEditNavSubNews = true)
            .observe(viewLifecycleOwner) {
                val filterList = it.second
                    .mapNotNull { m ->
                        if(m.englishLabel.lowercase(Locale.getDefault()) !in HIDE_SO_YOUNG_CATEGORY) m
                        else null
                    }
                filterList
                    .filter { m ->
                    initialSelectedIds.contains(m.uuid)
                }
                    .onEach { m ->
                    m.selected = true
                }

                categorySoYoungAdapter.submitList(filterList)

                setFontSize(filterList)
            }

        // Runs after a successful update: it flags the feed for refresh, fetches the subscriptions
        // again and closes the sheet.
        navigationViewModel.finishSettingLiveData.observe(viewLifecycleOwner) {
            notificationViewModel.setMyFeedContentFlowData(true)
            navigationViewModel.fetchSubscriptionData()
            dismiss()
        }
    }

    private fun setUpViews() {
        // Back pops the navigation back stack rather than using the default behaviour. The
        // callback is tied to the view lifecycle, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        binding?.apply {
            tvTitle.setText(R.string.title_edit_nav_special_reports)

            btnClose.apply {
                setOnClickListener {
                    dismiss()
                }
            }

            btnConfirm.apply {
                setOnClickListener {
                    handleFinishSetting()
                }
            }


            val tabList = NavigationTabId.entries.map {
                val isSelected = it == NavigationTabId.NEWS
                Navigation(
                    tabColor = it,
                )
            }

            // All three adapters use the MY_FEED tab id and theme whatever the group. Each gets
            // its own listener so taps change the right list.
            categoryNewsAdapter =
                CategoryAdapter(NavigationTabId.MY_FEED, getNavigationTheme(), subCategoryNewsClickListener)
            categoryEntAdapter =
                CategoryAdapter(NavigationTabId.MY_FEED, getNavigationTheme(), subCategoryEntClickListener)
            categorySoYoungAdapter =
                CategoryAdapter(NavigationTabId.MY_FEED, getNavigationTheme(), subCategorySoYoungClickListener)
            setupRecyclerView()

        }

        // Starts the load. The observers are registered just after, in onViewCreated, and LiveData
        // gives them the latest value once they observe.
        navigationViewModel.fetchCategories()
    }

    /**
     * Called from setUpViews and on configuration change. Each call makes a new GridLayoutManager
     * so the span count follows the current configuration, while an adapter is attached only if
     * the list has none yet.
     */
    private fun setupRecyclerView() {
        binding?.apply {
            rcvNews.let { m ->
                m.layoutManager = GridLayoutManager(context, requireContext().getNavigationSpanCount())
                // Creates the adapter here if this runs before setUpViews has assigned it.
                if(!::categoryNewsAdapter.isInitialized){
                    categoryNewsAdapter = CategoryAdapter(NavigationTabId.MY_FEED, getNavigationTheme(), subCategoryNewsClickListener)
                }
                if(m.adapter == null) {
                    m.adapter = categoryNewsAdapter
                }
            }
            rcvEnt.let { m ->
                m.layoutManager = GridLayoutManager(context, requireContext().getNavigationSpanCount())

                if(!::categoryEntAdapter.isInitialized){
                    categoryEntAdapter = CategoryAdapter(NavigationTabId.MY_FEED, getNavigationTheme(), subCategoryEntClickListener)
                }
                if(m.adapter == null) {
                    m.adapter = categoryEntAdapter
                }
            }
            rcvSoYoung.let { m ->
                m.layoutManager = GridLayoutManager(context, requireContext().getNavigationSpanCount())

                if(!::categorySoYoungAdapter.isInitialized){
                    categorySoYoungAdapter = CategoryAdapter(NavigationTabId.MY_FEED, getNavigationTheme(), subCategorySoYoungClickListener)
                }
                if(m.adapter == null) {
                    m.adapter = categorySoYoungAdapter
                }
            }

            // Horizontal margins come from the personalisation dimension and the bottom margin
            // from common_space_x2; the top margin is zero.
            val marginBottom = resources.getDimensionPixelSize(R.dimen.common_space_x2)
            val margins = resources.getDimensionPixelSize(R.dimen.feed_personalization_margin)
            binding?.scrollView?.setMargins(
                left = margins,
                top = 0,
                right = margins,
                bottom= marginBottom
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the dialog is created, so it goes in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_MyTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without binding; the binding is attached later in onViewCreated.
        return inflater.inflate(R.layout.view_edit_nav_category, container, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reached when the configuration changes without recreating the fragment; this recomputes
        // the grid span count.
        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the vertical system-bar insets to the root view.
        binding = ViewEditNavCategoryBinding.bind(view).apply {
            root.applyVerticalSystemBarInsets()
        }

        // Views first, because the observers submit lists to adapters created in setUpViews.
        setUpViews()
        setUpObservers()
    }

    private val subCategoryNewsClickListener = object : CategoryAdapter.OnSubCategoryClickListener {
        override fun onClick(item: NavigationMenu, position: Int, id: NavigationTabId) {
            // Negative positions, such as the -1 of an unbound holder, are ignored.
            if(position >= 0 && position <= categoryNewsAdapter.itemCount) {
                // Changes the object the adapter holds, which is also what the confirm diff reads.
                // notifyItemChanged is needed because an in-place change gives submitList nothing
                // to diff.
                categoryNewsAdapter.currentList[position].selected = !item.selected
                categoryNewsAdapter.notifyItemChanged(position)
            }
        }

        override fun updateHomeMenus(data: List<NavigationMenu>, navId: String) {
        }
    }

    private val subCategoryEntClickListener = object : CategoryAdapter.OnSubCategoryClickListener {
        override fun onClick(item: NavigationMenu, position: Int, id: NavigationTabId) {
            if(position >= 0 && position <= categoryEntAdapter.itemCount) {
                categoryEntAdapter.currentList[position].selected = !item.selected
                categoryEntAdapter.notifyItemChanged(position)
            }
        }

        override fun updateHomeMenus(data: List<NavigationMenu>, navId: String) {
        }
    }

    private val subCategorySoYoungClickListener = object : CategoryAdapter.OnSubCategoryClickListener {
        override fun onClick(item: NavigationMenu, position: Int, id: NavigationTabId) {
            if(position >= 0 && position <= categorySoYoungAdapter.itemCount) {
                categorySoYoungAdapter.currentList[position].selected = !item.selected
                categorySoYoungAdapter.notifyItemChanged(position)
            }
        }

        override fun updateHomeMenus(data: List<NavigationMenu>, navId: String) {
        }
    }

    /**
     * Takes textSize from the first item only. An empty list or a null size leaves all text sizes
     * unchanged. The description uses the X2 scale, and the title and the news and entertainment
     * headers use X3.
     */
    fun setFontSize(filterList: List<NavigationMenu>) {
        if (filterList.isNotEmpty()) {
            val item = filterList.getOrNull(0)
            val fontSize = item?.textSize
            if (binding != null && fontSize != null) {
                binding?.apply {
                    tvTitle.setCommonTextScaleX3(fontSize)
                    tvDescription.setCommonTextScaleX2(fontSize)
                    tvNews.setCommonTextScaleX3(fontSize)
                    tvEnt.setCommonTextScaleX3(fontSize)
                }
            }
        }
    }

}
