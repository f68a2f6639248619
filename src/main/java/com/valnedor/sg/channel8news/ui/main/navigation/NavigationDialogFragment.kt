package com.valnedor.sg.channel8news.ui.main.navigation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.ui.main.home.tab.MenuFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The home menu's navigation, opened by a MenuFragment's expand button: lists that menu page's
 * categories; choosing one selects it on the page.
 */
@AndroidEntryPoint
class NavigationDialogFragment : Hilt_NavigationDialogFragment() {

    private val navigationViewModel: NavigationViewModel by activityViewModels()

    private val menuFragment: MenuFragment? get() = parentFragment as? MenuFragment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = menuFragment?.adapter
        val titles = Array(adapter?.itemCount ?: 0) { adapter?.getPageTitle(it).orEmpty() }
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(KEY_SELECTED_TAB))
            .setItems(titles) { _, position -> onCategoryClick(position) }
            .create()
    }

    private fun onCategoryClick(position: Int) {
        val menuFragment = menuFragment ?: return
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.TOP_MENU)
        navigationViewModel.updateSelectedCategory(
            tabId = menuFragment.navigationTabId,
            position = position,
            menu = menuFragment.adapter?.getItem(position),
        )
        dismiss()
    }

    companion object {
        const val TAG = "NavigationDialogFragment"
        const val KEY_SELECTED_TAB = "KEY_SELECTED_TAB"

        fun newInstance(bundle: Bundle) = NavigationDialogFragment().apply { arguments = bundle }
    }
}
