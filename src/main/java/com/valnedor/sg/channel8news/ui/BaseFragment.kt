package com.valnedor.sg.channel8news.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's fragments: inflates [layoutId], binds it through [createViewBinding], then runs
 * [initView] and [registerObserver] once the view exists.
 */
abstract class BaseFragment<T : ViewBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /** Set between onViewCreated and onDestroyView. */
    var binding: T? = null
        protected set

    /** The page type reported to analytics. */
    open val pageType: String = ""

    abstract fun createViewBinding(view: View): T

    abstract fun initView()

    open fun registerObserver() {}

    open fun isShownBottomBar(): Boolean = true

    open fun getScreenModeBottomBar(): String? = null

    open fun getPath(): String? = null

    open fun isSecuredScreen(): Boolean = false

    open fun showPageNotFoundState(): Boolean = false

    open fun handlePodcastOpen(screenMode: String) {}

    open fun openNavigation() {}

    open fun closeNavigation() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = createViewBinding(view)
        initView()
        registerObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
