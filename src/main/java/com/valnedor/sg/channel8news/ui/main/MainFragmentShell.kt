package com.valnedor.sg.channel8news.ui.main

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.MainFragmentBinding

/**
 * The tab shell after the splash: one pager page per main tab, each a SubNavHostFragment with the
 * tab's own graph, and the bottom tab bar. Reselecting a tab or pressing back in it returns to
 * the tab's root. The bar hides on the screens that ask for it (BaseFragment.isShownBottomBar).
 */
@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<MainFragmentBinding>(R.layout.fm_main) {

    override val pageType: String = MixPanelKeys.PageType.HOME_PAGE.type

    private var mainTabs: List<MainTabId> = emptyList()
    private var pagerAdapter: MainPagerAdapter? = null
    private var selectedTab = MainTabId.HOME

    override fun createViewBinding(view: View): MainFragmentBinding = MainFragmentBinding.bind(view)

    override fun initView() {
        val binding = binding ?: return
        mainTabs = buildVisibleMainTabs(
            isFastEnabled = mainViewModel.isSdkEnabled(SDKConfigType.FAST),
            isGamesEnabled = mainViewModel.isSdkEnabled(SDKConfigType.GAMES),
        )
        selectedTab = resolveSelectedMainTab(selectedTab, mainTabs)
        val adapter = MainPagerAdapter(this, mainTabs)
        pagerAdapter = adapter
        binding.mainViewPager.apply {
            // Each tab keeps its own back stack, so swiping between tabs is off.
            isUserInputEnabled = false
            offscreenPageLimit = mainTabs.size
            this.adapter = adapter
        }
        TabLayoutMediator(binding.mainTabLayout, binding.mainViewPager, false, false) { tab, position ->
            configureTabView(tab, position)
        }.attach()
        binding.mainViewPager.setCurrentItem(mainTabs.indexOf(selectedTab), false)
        binding.mainTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = mainTabs[tab.position]
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
                adapter.moveToRoot(tab.position)
            }
        })
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            applyWindowInsets(binding, view, insets)
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val position = binding.mainViewPager.currentItem
                if (!adapter.popToRoot(position)) {
                    if (mainTabs[position] != MainTabId.HOME) {
                        binding.mainViewPager.setCurrentItem(mainTabs.indexOf(MainTabId.HOME), false)
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        })
    }

    override fun registerObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { navigationViewModel.navigateTab.collect { selectTab(it) } }
                launch {
                    mainViewModel.podcastOpen.collect { screenMode ->
                        selectTab(MainTabId.PODCAST)
                        currentRootFragment()?.handlePodcastOpen(screenMode)
                    }
                }
                launch { mainViewModel.navigateToPodcast.collect { selectTab(MainTabId.PODCAST) } }
                // Only the home tab's landing page acts on a link's route: it is brought to the front.
                launch {
                    mainViewModel.deepLinkRouteFlow.collect {
                        selectTab(MainTabId.HOME)
                        pagerAdapter?.moveToRoot(mainTabs.indexOf(MainTabId.HOME))
                    }
                }
            }
        }
        themeViewModel.displayBottomBarLiveData.observe(viewLifecycleOwner) { binding?.mainTabLayout?.isVisible = it }
    }

    fun selectTab(tab: MainTabId) {
        val position = mainTabs.indexOf(tab).takeIf { it >= 0 } ?: return
        binding?.mainViewPager?.setCurrentItem(position, false)
        binding?.mainTabLayout?.getTabAt(position)?.select()
    }

    private fun currentRootFragment(): BaseFragment<*>? {
        val position = binding?.mainViewPager?.currentItem ?: return null
        return pagerAdapter?.getFragment(position)?.rootFragment
    }

    /**
     * Opens a category or topic link in the current tab's own back stack; false when the tab has
     * no host yet or the bundle is neither.
     */
    fun routeInCurrentTabArticleLink(bundle: String, id: String, screenMode: String): Boolean {
        val position = binding?.mainViewPager?.currentItem ?: return false
        val host = pagerAdapter?.getFragment(position) ?: return false
        val args = Bundle().apply {
            putString("KEY_SCREEN_MODE", screenMode)
            putString("KEY_ID", id)
        }
        val action = when (bundle) {
            "category" -> {
                args.putBoolean("KEY_FROM_ROUTER_API", true)
                R.id.navigateCategoryListingFragment
            }
            "topic" -> R.id.navigateTopicListingFragment
            else -> return false
        }
        return runCatching { NavHostFragment.findNavController(host).navigate(action, args) }.isSuccess
    }

    override fun closeNavigation() {
        currentRootFragment()?.closeNavigation()
    }

    override fun onDestroyView() {
        pagerAdapter = null
        super.onDestroyView()
    }

    /** The tab's icon and label. */
    private fun configureTabView(tab: TabLayout.Tab, position: Int) {
        val mainTab = mainTabs[position]
        tab.setIcon(mainTab.iconId)
        tab.setText(mainTab.labelRes)
        tab.contentDescription = mainTab.analyticsLabel
    }

    /** The tab bar sits above the navigation bar; the pages draw under the status bar. */
    private fun applyWindowInsets(binding: MainFragmentBinding, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.mainTabLayout.updatePadding(bottom = bars.bottom)
        return insets
    }
}
