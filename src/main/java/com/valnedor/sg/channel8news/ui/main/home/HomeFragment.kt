package com.valnedor.sg.channel8news.ui.main.home

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.HomeMenu
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HomeFragmentBinding

/**
 * The HOME tab's root: one page per home menu (My Feed, news, entertainment …), each a
 * MenuFragment or MyFeedFragment, under a row of menu tabs.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeFragmentBinding>(R.layout.fm_home) {

    override val pageType: String = MixPanelKeys.PageType.HOME_PAGE.type

    private var pagerAdapter: HomePagerAdapter? = null

    override fun createViewBinding(view: View): HomeFragmentBinding = HomeFragmentBinding.bind(view)

    override fun initView() {
        val binding = binding ?: return
        val adapter = HomePagerAdapter(this)
        pagerAdapter = adapter
        binding.homeViewPager.adapter = adapter
        TabLayoutMediator(binding.homeTabLayout, binding.homeViewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
        binding.homeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mainViewModel.homeMenuListWithTxtSize.value?.first?.getOrNull(tab.position)?.let {
                    mainViewModel.updateSelectedTab(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun registerObserver() {
        mainViewModel.homeMenuListWithTxtSize.observe(viewLifecycleOwner) { (menus, _) ->
            val adapter = pagerAdapter ?: return@observe
            // On a first start the menus follow a My Feed-only list, and the pager would keep My Feed
            // (inserted before it): once laid out, it opens on the first menu.
            val onlyMyFeed = adapter.itemCount == 1
            adapter.setPages(menus)
            if (onlyMyFeed) binding?.homeViewPager?.doOnNextLayout { (it as ViewPager2).setCurrentItem(0, false) }
        }
        // A menu chosen elsewhere (navigation, deep link, inbox) selects its page here.
        mainViewModel.selectedNavigationMenu.asLiveData().observe(viewLifecycleOwner) { menu ->
            val position = (menu as? HomeMenu)?.let { pagerAdapter?.getPagePosition(it) } ?: -1
            if (position >= 0) binding?.homeViewPager?.setCurrentItem(position, false)
        }
    }

    override fun onDestroyView() {
        pagerAdapter = null
        super.onDestroyView()
    }
}
