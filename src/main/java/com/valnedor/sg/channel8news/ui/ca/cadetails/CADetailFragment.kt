package com.valnedor.sg.channel8news.ui.ca.cadetails

import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelLazy
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.ca.CAListViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CADetailBinding

/**
 * The CA (programme) detail screen: its header, tabs and the selected tab's landing page.
 */
@AndroidEntryPoint
class CADetailFragment : Hilt_CADetailFragment<CADetailBinding>(R.layout.fm_ca_detail) {

    companion object {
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
