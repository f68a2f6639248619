package com.valnedor.sg.channel8news.ui.main.webview

import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.utils.applyStatusBarMargin
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BackArrowBinding
import unnamed.ErrorPageBinding
import androidx.navigation.NavHostController as NavBackStackControl
import com.valnedor.sg.channel8news.ui.BaseFragment
import unnamed.ToolbarLayoutBinding
import unnamed.ViewFinder

/**
 * Use the [ErrorFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class ErrorFragment :
    BaseFragment<ErrorPageBinding>(R.layout.fm_error_page) {

    override val pageType: String = MixPanelKeys.PageType.ERROR.type

    /**
     * The layout must contain a toolbar child; without one this throws NullPointerException naming
     * the missing resource ID.
     */
    override fun createViewBinding(view: View): ErrorPageBinding {
        val toolbarView = ViewFinder.findChildViewById(R.id.toolbar, view)
        if (toolbarView != null) {
            val toolbar = ToolbarLayoutBinding.bind(toolbarView)
            // The root view must be a LinearLayout, or this cast throws ClassCastException.
            view as LinearLayout
            return ErrorPageBinding(toolbar)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
    }

    override fun initView() {
        setStatusBarTheme(requireActivity(), StatusBarState.WHITE)

        binding?.apply {

            // Pushes the toolbar below the status bar so the back arrow stays tappable.
            applyStatusBarMargin(requireActivity(), toolbar.root)

            (toolbar.backArrow as BackArrowBinding).backButton.apply {
                setOnClickListener {
                    // The back-arrow trigger is recorded before navigating away.
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                    val navController = NavHostFragment.findNavController(this@ErrorFragment)
                    // NavBackStackControl controllers pop through
                    // NavigationController.popBackStack; any other controller uses g().
                    if (navController !is NavBackStackControl) {
                        navController.popBackStack()
                    } else {
                        NavigationController.popBackStack(navController)
                    }
                }
            }
        }
    }

    companion object {

        fun newInstance() = ErrorFragment()
    }

}
