/*
 * Shows a blocking age-restriction page. The view is bound by hand, the exit button closes the
 * hosting activity, and back presses are consumed. The warning text follows the main view model's
 * popup message, and a restriction-shown event is tracked each time the view is set up.
 */
package com.valnedor.sg.channel8news.ui.splash

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.RestrictionPopupShown
import androidx.activity.addCallback
import androidx.viewbinding.ViewBindings
import unnamed.FmAgeRestrictedBinding

/**
 * [A simple Fragment to show the age restricted UX and track the restriction popup event]
 */
class AgeRestrictedFragment :
    Hilt_AgeRestrictedFragment<FmAgeRestrictedBinding>(R.layout.fm_age_restricted) {

    override val pageType = MixPanelKeys.PageType.HOME_PAGE.type

    /**
     * Checks the three required children in order, and missingId always names the first one not
     * found. For example, if the image exists but age_warning_text does not, the exception names
     * age_warning_text. The image is only checked for presence and is not passed to the binding.
     */
    override fun createViewBinding(view: View): FmAgeRestrictedBinding? {
        var missingId = R.id.age_limit_image
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.age_limit_image) != null) {
            missingId = R.id.age_warning_text
            val ageWarningText = ViewBindings.findChildViewById<TextView>(view, R.id.age_warning_text)
            if (ageWarningText != null) {
                missingId = R.id.confirm_exit_button
                val confirmExitButton = ViewBindings.findChildViewById<Button>(view, R.id.confirm_exit_button)
                if (confirmExitButton != null) {
                    // The root view must be a LinearLayout, or this cast fails.
                    return FmAgeRestrictedBinding(view as LinearLayout, ageWarningText, confirmExitButton)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initView() {
        binding?.confirmExitButton?.setOnClickListener { requireActivity().finish() }

        // Runs on every initView call, so recreating the view sends the event again.
        mixPanelViewModel.trackMixPanelEvents(RestrictionPopupShown())

        // Back presses are swallowed; the page can only be left through the exit button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
    }

    override fun registerObserver() {
        // The binding is read null-safely, so a message that arrives with no binding is skipped.
        mainViewModel.popupMessage.observe(viewLifecycleOwner) { message ->
            binding?.ageWarningText?.text = message
        }
    }

}
