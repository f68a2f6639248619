package com.valnedor.sg.channel8news.ui.splash

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.RestrictionPopupShown
import unnamed.BackPressRegistrar
import unnamed.FmAgeRestrictedBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

/**
 * [A simple Fragment to show the age restricted UX and track the restriction popup event]
 */
class AgeRestrictedFragment :
    Hilt_AgeRestrictedFragment<FmAgeRestrictedBinding>(R.layout.fm_age_restricted) {

    private val pageType = MixPanelKeys.PageType.HOME_PAGE.type

    /**
     * Checks the required views in layout order. missingId always holds the first one not found,
     * and that id goes into the failure message.
     */
    override fun createViewBinding(view: View): FmAgeRestrictedBinding? {
        var missingId = R.id.age_limit_image
        if (ViewLookup.findChildViewById(R.id.age_limit_image, view) as ImageView? != null) {
            missingId = R.id.age_warning_text
            val ageWarningText = ViewLookup.findChildViewById(R.id.age_warning_text, view) as TextView?
            if (ageWarningText != null) {
                missingId = R.id.confirm_exit_button
                val confirmExitButton = ViewLookup.findChildViewById(R.id.confirm_exit_button, view) as Button?
                if (confirmExitButton != null) {
                    // Throws ClassCastException if the layout root is not a LinearLayout.
                    view as LinearLayout
                    return FmAgeRestrictedBinding(ageWarningText, confirmExitButton)
                }
            }
        }
        ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Reached only when one of the three required views is missing.
        return null
    }

    override fun getPageType(): String = pageType

    override fun initView() {
        // Finishing the activity is the only way out, because back presses are swallowed below.
        binding?.confirmExitButton?.setOnClickListener { requireActivity().finish() }

        // Fires on every initView call, so rebuilding the view logs the popup event again.
        getMixPanelViewModel().trackMixPanelEvents(RestrictionPopupShown())

        // Back presses are swallowed; the page can only be left through the exit button
        BackPressRegistrar.addCallback(requireActivity().onBackPressedDispatcher, viewLifecycleOwner) {}
    }

    override fun registerObserver() {
        // Tied to the view lifecycle, so text updates stop once the view is destroyed.
        getMainViewModel().popupMessage.observe(viewLifecycleOwner) { message ->
            binding?.ageWarningText?.text = message
        }
    }

}
