/*
 * Shows a settings screen where the user picks a text size from a radio group, with a toolbar back
 * button. initView sets up back handling, page tracking and the toolbar title. registerObserver
 * binds the view model's list of sizes to the radio group. On each selected size it also stores
 * the size's name in shared preferences under "FONT_SIZE" and checks it. Picks made in the group
 * go to the activity-scoped view model, which feeds the selection observer back here.
 */
package com.valnedor.sg.channel8news.ui.fontsize

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.addDomain
import dagger.hilt.android.AndroidEntryPoint
import unnamed.TextSizeBinding
import unnamed.ToolbarSearchBinding
import unnamed.ViewLookup as ViewBindingUtils

@AndroidEntryPoint
class AppFontFragment : Hilt_AppFontFragment<TextSizeBinding>(R.layout.fm_app_font) {
    override val pageType: String = MixPanelKeys.PageType.SETTINGS.type

    override fun isShownBottomBar(): Boolean = false

    /**
     * The binding is built by hand, and id follows the lookup so the thrown message names the
     * first required view missing, the radio group being checked before the toolbar.
     */
    override fun createViewBinding(view: View): TextSizeBinding {
        var id = R.id.rad_group_font
        val radGroupFont = ViewBindingUtils.findChildViewById(R.id.rad_group_font, view) as TextSizeRadioGroup?
        if (radGroupFont != null) {
            id = R.id.toolbar
            val toolbar = ViewBindingUtils.findChildViewById(R.id.toolbar, view)
            if (toolbar != null) {
                return TextSizeBinding(radGroupFont, ToolbarSearchBinding.bind(toolbar))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Scoped to the activity, so the chosen size is shared with other fragments of that activity
     * and outlives this fragment's view.
     */
    private val textSizeViewModel by activityViewModels<TextSizeViewModel>()
    /**
     * Holds the last size from textSizeLiveData so the list observer can check it again after
     * setItems refills the group.
     */
    private var selectedTextSize: TextSize? = null

    private val onTextSizeSelectedListener = object : TextSizeRadioGroup.OnTextSizeSelectedListener {
        override fun onSelected(textSize: TextSize) {
            textSizeViewModel.setTextSize(textSize)
        }
    }

    override fun initView() {
        // Tied to viewLifecycleOwner so the callback goes away with the view; system back and the
        // toolbar back button both pop the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleBackPressed() }

        analyticsManager.trackPage("/font-resize", screenModeBottomBar)
        mixPanelViewModel.trackMixPanelEvents(
            PageLoadEvent(
                entrySource = navigationViewModel.entrySource,
                triggerAction = navigationViewModel.triggerAction,
                pageName = "settings_font",
                pageType = MixPanelKeys.PageType.SETTINGS.type,
                pageUrl = "/font-resize".addDomain("light"),
            ),
        )

        binding?.let { fontBinding ->
            val toolbar = fontBinding.toolbar
            toolbar.btnBack.setOnClickListener { handleBackPressed() }
            (toolbar.tvTitle as TextView).text = getString(R.string.action_font_size)
        }
    }

    override fun registerObserver() {
        super.registerObserver()
        // getViewLifecycleOwner throws when there is no view, so observing is skipped in that
        // case.
        if (view == null) return
        textSizeViewModel.textSizeListLiveData.observe(viewLifecycleOwner) {
            binding?.radGroupFont?.setItems(it, onTextSizeSelectedListener)
            selectedTextSize?.let { textSize ->
                binding?.radGroupFont?.setCheck(textSize)
            }
        }

        textSizeViewModel.textSizeLiveData.observe(viewLifecycleOwner) {
            selectedTextSize = it
            // Saved on every emission, including the current value delivered as soon as
            // observation starts.
            SharedPreferenceUtils.saveString("FONT_SIZE", it.name)
            binding?.radGroupFont?.setCheck(it)
        }
    }

    private fun handleBackPressed() {
        findNavController().popBackStack()
    }
}
