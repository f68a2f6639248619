/*
 * Shows a placeholder screen whose only behavior is a toolbar that pops the main back stack when
 * tapped. The binding is built by hand from the root FrameLayout and its included toolbar, and
 * initView depends on it.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import android.view.View
import android.widget.FrameLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import dagger.hilt.android.AndroidEntryPoint

import unnamed.FmTemporaryBlankBinding
import unnamed.ToolbarIncludeBinding
import unnamed.ViewFinder

@AndroidEntryPoint
class TemporaryBlankFragment :
    Hilt_TemporaryBlankFragment<FmTemporaryBlankBinding>(R.layout.fm_temporary_blank) {

    override val pageType: String = MixPanelKeys.PageType.HOME_PAGE.type

    override fun createViewBinding(view: View): FmTemporaryBlankBinding {
        // If the toolbar is missing, this throws with the resource name in the message instead of
        // producing a binding without a toolbar.
        val toolbarView = ViewFinder.findChildViewById(R.id.toolbar, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
            )
        return FmTemporaryBlankBinding(view as FrameLayout, ToolbarIncludeBinding.bind(toolbarView))
    }

    override fun initView() {
        // The null checks skip wiring the listener when no binding exists yet.
        binding?.toolbar?.let { toolbar ->
            toolbar.toolbarBinding.layoutMain.setOnClickListener {
                mainNavController.popBackStack()
            }
        }
    }

}
