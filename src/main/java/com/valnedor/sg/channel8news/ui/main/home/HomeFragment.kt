package com.valnedor.sg.channel8news.ui.main.home

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.inbox.ui.InboxViewModel
import com.valnedor.sg.channel8news.ui.ThemeViewModel
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.loadImageFromUrl
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import unnamed.HomeFragmentBinding
import unnamed.HomeFragmentCallback

/**
 * The HOME tab's root: a top bar (weather, search, the inbox with its unread count, profile) over
 * one page per home menu (My Feed, news, entertainment …), each a MenuFragment or MyFeedFragment,
 * under a row of menu tabs.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeFragmentBinding>(R.layout.fm_home) {

    override val pageType: String = MixPanelKeys.PageType.HOME_PAGE.type

    private var pagerAdapter: HomePagerAdapter? = null

    private val inboxViewModel: InboxViewModel by activityViewModels()

    override fun createViewBinding(view: View): HomeFragmentBinding = HomeFragmentBinding.bind(view)

    override fun initView() {
        val binding = binding ?: return
        val adapter = HomePagerAdapter(this)
        pagerAdapter = adapter
        // A recreated view holds the known pages before the pager restores its saved position.
        mainViewModel.homeMenuListWithTxtSize.value?.let { adapter.setPages(it.first) }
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
        // The suggestions screen is a destination of the activity's graph; inbox and profile are
        // this tab's nested graphs.
        binding.btnSearch.setOnClickListener { mainNavController.navigate(R.id.searchFragment) }
        binding.btnInbox.setOnClickListener { findNavController().navigate(HomeFragmentDirections.navigateInboxGraph()) }
        binding.btnProfile.setOnClickListener { findNavController().navigate(HomeFragmentDirections.navigateProfileGraph()) }
        // The category rows of the menu pages and the weather of the top bar.
        navigationViewModel.fetchCategories()
        navigationViewModel.fetchWeatherData()
    }

    override fun registerObserver() {
        mainViewModel.homeMenuListWithTxtSize.observe(viewLifecycleOwner, Observer(HomeFragmentCallback(this, 0)::invoke))
        mainViewModel.selectedTab.filterNotNull().asLiveData().observe(viewLifecycleOwner, Observer(HomeFragmentCallback(this, 1)::invoke))
        themeViewModel.homeTopNavIconColor.observe(viewLifecycleOwner, Observer(HomeFragmentCallback(this, 2)::invoke))
        themeViewModel.weatherLiveData.observe(viewLifecycleOwner, Observer(HomeFragmentCallback(this, 3)::invoke))
        inboxViewModel.messageCount.asLiveData().observe(viewLifecycleOwner) { count ->
            val badge = binding?.tvInboxBadge ?: return@observe
            badge.visibility = if (count > 0) View.VISIBLE else View.GONE
            badge.text = if (count > 99) "99+" else count.toString()
            badge.post { applyNotificationBadgeBias(this, badge.context) }
        }
        // A menu chosen elsewhere (navigation, deep link, inbox) selects its page here.
        mainViewModel.selectedNavigationMenu.asLiveData().observe(viewLifecycleOwner) { menu ->
            val position = (menu as? HomeMenu)?.let { pagerAdapter?.getPagePosition(it) } ?: -1
            if (position >= 0) binding?.homeViewPager?.setCurrentItem(position, false)
        }
    }

    override fun onResume() {
        super.onResume()
        themeViewModel.updateIsHomePageActive(true)
    }

    override fun onPause() {
        themeViewModel.updateIsHomePageActive(false)
        super.onPause()
    }

    private fun showMenus(menus: List<HomeMenu>) {
        val adapter = pagerAdapter ?: return
        // On a first start the menus follow a My Feed-only list, and the pager would keep My Feed
        // (inserted before it): once laid out, it opens on the first menu.
        val onlyMyFeed = adapter.itemCount == 1
        adapter.setPages(menus)
        if (onlyMyFeed) binding?.homeViewPager?.doOnNextLayout { (it as ViewPager2).setCurrentItem(0, false) }
        // The top bar follows the shown menu from the start, before any tab is chosen.
        if (mainViewModel.selectedTab.value == null) menus.firstOrNull()?.let { mainViewModel.updateSelectedTab(it) }
    }

    /** The top bar's texts and icons take the colour of the selected menu's theme. */
    private fun tintTopBar(colorAttr: Int) {
        val binding = binding ?: return
        val color = requireContext().getAttrColor(colorAttr)
        listOf(binding.tvWeather, binding.btnSearch, binding.btnInbox, binding.btnProfile).forEach { view: TextView ->
            view.setTextColor(color)
            TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
        }
    }

    private fun showWeather(state: ThemeViewModel.WeatherState) {
        val binding = binding ?: return
        val weather = state.weatherData?.takeIf { state.isWeatherEnabled && it.data.isNotBlank() }
        binding.tvWeather.visibility = if (weather != null) View.VISIBLE else View.GONE
        binding.tvWeather.text = weather?.data
        val icon = weather?.icon?.firstOrNull()
        binding.ivWeather.visibility = if (icon != null) View.VISIBLE else View.GONE
        if (icon != null) binding.ivWeather.loadImageFromUrl(icon)
    }

    override fun onDestroyView() {
        binding?.homeViewPager?.adapter = null
        pagerAdapter = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun onMenuListChanged(fragment: HomeFragment, menus: Pair<List<HomeMenu>, TextSize>): Any = fragment.showMenus(menus.first)

        @JvmStatic
        fun onSelectedTabChanged(fragment: HomeFragment, menu: HomeMenu): Any = fragment.themeViewModel.setSelectedHomeTab(menu)

        @JvmStatic
        fun onTopNavIconColorChanged(fragment: HomeFragment, colorAttr: Int): Any = fragment.tintTopBar(colorAttr)

        @JvmStatic
        fun onWeatherStateChanged(fragment: HomeFragment, state: ThemeViewModel.WeatherState): Any = fragment.showWeather(state)

        /**
         * Centres the unread badge on the inbox entry's top end: a wider count (two digits, "99+")
         * leans further in so that it stays on the entry.
         */
        @JvmStatic
        fun applyNotificationBadgeBias(fragment: HomeFragment, context: Context) {
            val binding = fragment.binding ?: return
            val inbox = binding.btnInbox
            val badge = binding.tvInboxBadge
            val room = inbox.width - badge.width
            if (room <= 0) return
            val params = badge.layoutParams as ConstraintLayout.LayoutParams
            val inset = context.resources.displayMetrics.density * 6
            params.horizontalBias = ((inbox.width - inset - badge.width / 2f) / room).coerceIn(0.5f, 1f)
            badge.layoutParams = params
        }
    }
}
