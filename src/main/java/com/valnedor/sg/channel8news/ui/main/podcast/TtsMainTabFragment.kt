package com.valnedor.sg.channel8news.ui.main.podcast

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.main.podcast.adapter.TtsCategoryPagerAdapter
import com.valnedor.sg.channel8news.utils.getSerializableCompat
import kotlinx.coroutines.launch
import unnamed.FmTtsMainTabBinding

/**
 * One source's page of the listen tab (news, vibes or so young): the source's TTS categories as
 * tabs, each over a [PodcastTabFragment] that previews the category's playlist. The category shown
 * is the one the podcast view model plays from.
 */
class TtsMainTabFragment : Hilt_TtsMainTabFragment<FmTtsMainTabBinding>(R.layout.fm_tts_main_tab) {

    override val pageType = MixPanelKeys.PageType.PODCAST.type

    private val source: String by lazy { arguments?.getString(KEY_SOURCE) ?: PodcastTabId.NEWS.source }

    private val screenTheme: ScreenTheme by lazy {
        arguments?.getSerializableCompat<ScreenTheme>(KEY_SCREEN_THEME) ?: ScreenTheme.NEWS_THEME
    }

    private lateinit var categoryPagerAdapter: TtsCategoryPagerAdapter

    /** The source whose categories the view model emits: the listen tab's selected source. */
    private var selectedSource: String? = null

    private val isSelectedSource: Boolean get() = selectedSource == source

    override val screenModeBottomBar: String
        get() = PodcastTabId.entries.firstOrNull { it.source == source }?.screenMode ?: "light"

    override fun createViewBinding(view: View) = FmTtsMainTabBinding.bind(view)

    override fun initView() {
        categoryPagerAdapter = TtsCategoryPagerAdapter(this, screenTheme)
        binding?.apply {
            val podcastTheme = getPodcastTheme(screenTheme)
            tabTtsCategory.setBackgroundColor(podcastTheme.pageBackgroundColor)
            tabTtsCategory.setTabTextColors(podcastTheme.categoryTabTextColor, podcastTheme.selectedCategoryTabTextColor)
            tabTtsCategory.setSelectedTabIndicatorColor(podcastTheme.tabIndicatorColor)
            viewPagerTtsCategory.adapter = categoryPagerAdapter
            // Pages change through the tabs, or through the swipes a category page reports.
            viewPagerTtsCategory.isUserInputEnabled = false
            viewPagerTtsCategory.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    selectCategory(position)
                }
            })
            TabLayoutMediator(tabTtsCategory, viewPagerTtsCategory) { tab, position ->
                configureTab(tab, position)
            }.attach()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is the selected source's categories, led by its realtime category.
            podcastViewModel.fetchTtsCategoryResultCombine.collect { (categories, _) ->
                selectedSource = categories.firstOrNull()?.category
                if (isSelectedSource) {
                    categoryPagerAdapter.setMenus(categories)
                    binding?.let { selectCategory(it.viewPagerTtsCategory.currentItem) }
                }
            }
        }
        // A playlist launch or a source change asks for a category by position.
        podcastViewModel.selectedTtsCategoryPosition.observe(viewLifecycleOwner) { position ->
            binding?.viewPagerTtsCategory?.post { onTabIndexPosted(position) }
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = categoryPagerAdapter.getPageTitle(position)
    }

    private fun onTabIndexPosted(position: Int) {
        if (!isSelectedSource || position !in 0 until categoryPagerAdapter.itemCount) return
        binding?.viewPagerTtsCategory?.setCurrentItem(position, false)
        selectCategory(position)
    }

    /** Makes the category at [position] the view model's, while this source is the one shown. */
    private fun selectCategory(position: Int) {
        if (!isSelectedSource || position !in 0 until categoryPagerAdapter.itemCount) return
        val (tid, name, title) = categoryPagerAdapter.getCategoryDetails(position)
        podcastViewModel.setCategory(tid, name, title)
    }

    /** A swipe to the left on a category page shows the next category. */
    fun onSwipeLeft() = moveCategory(1)

    /** A swipe to the right on a category page shows the previous category. */
    fun onSwipeRight() = moveCategory(-1)

    private fun moveCategory(step: Int) {
        val pager = binding?.viewPagerTtsCategory ?: return
        val target = pager.currentItem + step
        if (target in 0 until categoryPagerAdapter.itemCount) pager.setCurrentItem(target, true)
    }

    companion object {
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_SCREEN_THEME = "KEY_SCREEN_THEME"

        fun newInstance(source: String, theme: ScreenTheme) = TtsMainTabFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_SOURCE, source)
                putSerializable(KEY_SCREEN_THEME, theme)
            }
        }
    }
}
