/*
 * Shows the sign-up success screen. initView sets a dark status bar and background, logs a page
 * view, clears the toolbar title, stores a logged-in flag and makes the personalize-later button
 * navigate back. createViewBinding checks each required child id in turn. It then builds the
 * binding from the root, that button and the toolbar, or throws naming the first id it could not
 * find.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.databinding.FmSignupSuccessBinding
import unnamed.ToolbarBinding

class SignUpSuccessFragment : BaseFragment<FmSignupSuccessBinding>(R.layout.fm_signup_success) {

    @SuppressLint("RestrictedApi")
    override fun initView() {
        // The dark status bar goes with the "dark" background colour and page mode used below, so
        // the whole screen keeps one look.
        setStatusBarTheme(requireActivity(), StatusBarState.DARK)

        analyticsManager.trackPage("/signup/success", "dark")

        // binding is nullable; when it is null, none of the view setup runs, and neither does the
        // logged-in flag write.
        binding?.let {
            val color = requireContext().getMainBackgroundColor("dark")
            it.root.setBackgroundColor(color)

            // Clears the toolbar title so the success screen shows no heading in the toolbar.
            it.toolbar.tbLayout.tbTitle.text = ""
            // The flag is written every time initView runs here, so reaching this screen marks the
            // user as logged in for any later read of the same key.
            SharedPreferenceUtils.saveBoolean("isloggedIn", true)

            // Pops one destination off the main nav stack instead of opening a fixed target.
            it.personalizeLaterButton.setOnClickListener {
                mainNavController.navigateUp()
            }
        }
    }

    /**
     * Only the root, personalizeLaterButton and the toolbar end up in the binding; the other ids
     * are checked for presence and then discarded.
     */
    override fun createViewBinding(view: View): FmSignupSuccessBinding {
        // Every view of the layout must exist; otherwise report the first missing id
        var id = R.id.constok
        if (ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? != null) {
            id = R.id.descriptionTextView
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? != null) {
                id = R.id.personalizeLaterButton
                // Kept in a local because the binding constructor needs this exact view.
                val personalizeLaterButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatButton?
                if (personalizeLaterButton != null) {
                    id = R.id.personalizeNowButton
                    if (ViewBindings.findChildViewById<View>(view, id) as AppCompatButton? != null) {
                        id = R.id.successIconImageView1
                        if (ViewBindings.findChildViewById<View>(view, id) as RelativeLayout? != null) {
                            id = R.id.titleTextView
                            if (ViewBindings.findChildViewById<View>(view, id) as TextView? != null) {
                                id = R.id.toolbar
                                // Looked up as a plain View because ToolbarBinding.bind resolves
                                // the toolbar's own children.
                                val toolbar: View? = ViewBindings.findChildViewById(view, id)
                                if (toolbar != null) {
                                    // Assumes the inflated root is a ConstraintLayout; any other
                                    // root type throws a ClassCastException here.
                                    return FmSignupSuccessBinding(view as ConstraintLayout, personalizeLaterButton, ToolbarBinding.bind(toolbar))
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the first missing view. For
        // example, if titleTextView is absent, id was set to R.id.titleTextView and the toolbar
        // check never ran.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
