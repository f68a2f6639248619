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
import com.microsoft.clarity.J8.Q
import com.microsoft.clarity.k2.b
import com.microsoft.clarity.q2.l

class SignUpSuccessFragment : BaseFragment<Q>(R.layout.fm_signup_success) {

    @SuppressLint("RestrictedApi")
    override fun initView() {
        // The status bar is switched to dark first so it matches the dark main background applied
        // to the root view below.
        setStatusBarTheme(requireActivity(), StatusBarState.DARK)

        analyticsManager.trackScreen(screenName = "/signup/success")

        binding?.let {
            val color = requireContext().getMainBackgroundColor("dark")
            it.a.setBackgroundColor(color)

            (it.c.b_3 as TextView).text = ""
            // The logged-in flag is written every time initView runs with a binding, not only on
            // the first visit.
            SharedPreferenceUtils.saveBoolean("isloggedIn", true)

            it.b.setOnClickListener {
                // Either button path here pops a single destination off the main back stack rather
                // than going to a fixed screen.
                mainNavController.navigateUp()
            }
        }
    }

    override fun createViewBinding(view: View): Q {
        // Every view of the layout must exist; otherwise report the first missing id
        var id = R.id.constok
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was not found.
        if (b.a(id, view) as ConstraintLayout? != null) {
            id = R.id.descriptionTextView
            if (b.a(id, view) as TextView? != null) {
                id = R.id.personalizeLaterButton
                val personalizeLaterButton = b.a(id, view) as AppCompatButton?
                if (personalizeLaterButton != null) {
                    id = R.id.personalizeNowButton
                    if (b.a(id, view) as AppCompatButton? != null) {
                        id = R.id.successIconImageView1
                        if (b.a(id, view) as RelativeLayout? != null) {
                            id = R.id.titleTextView
                            if (b.a(id, view) as TextView? != null) {
                                id = R.id.toolbar
                                val toolbar: View? = b.a(id, view)
                                if (toolbar != null) {
                                    // Only the root, the later-button and the wrapped toolbar are
                                    // kept; the other views are checked for presence only.
                                    return Q(view as ConstraintLayout, personalizeLaterButton, l.s(toolbar))
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
