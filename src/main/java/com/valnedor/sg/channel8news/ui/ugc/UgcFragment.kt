/*
 * Shows a page with an email contact, a WhatsApp contact and a terms link, each wired to a click
 * action. createViewBinding resolves the required child views into a FragmentUgcBinding. initView
 * then logs the page view to two analytics channels and binds the toolbar, the spans and the click
 * listeners on that binding. The email, WhatsApp and span handlers call the private helpers below,
 * which read the fixed contact values in the companion object. The toolbar back button and the
 * system back press both pop the navigation back stack.
 */
package com.valnedor.sg.channel8news.ui.ugc

import android.telephony.PhoneNumberUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.findNavController
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.createClickableAndUnderlineSpanText
import com.valnedor.sg.channel8news.utils.openEmail
import com.valnedor.sg.channel8news.utils.openUrl
import com.valnedor.sg.channel8news.utils.openWhatsApp
import unnamed.Failures
import unnamed.FragmentUgcBinding
import unnamed.ToolbarBinding
import unnamed.ViewFinder

class UgcFragment : Hilt_UgcFragment<FragmentUgcBinding>(R.layout.fm_ugc) {

    companion object {
        /**
         * This value is formatted into the description string and then searched for again to find
         * the clickable range, so it must appear in that text.
         */
        const val DEFAULT_EMAIL = "ugc@newsroom.example"
        const val DEFAULT_SUBJECT = "Feedback"
        /**
         * The leading "+" is removed before this number is used to build a WhatsApp address.
         */
        const val DEFAULT_NUMBER = "+6590000000"
    }

    override val pageType: String = MixPanelKeys.PageType.UGC.type

    override fun isShownBottomBar(): Boolean = false

    // Looks up each required view by id; reports the first one that is missing.
    override fun createViewBinding(view: View): FragmentUgcBinding? {
        // missingId is set before each lookup, so when a check fails it still holds the id of the
        // view that was not found.
        var missingId = R.id.guideline_end
        // Both guidelines must exist, but they are only checked and are not passed to the binding.
        if ((ViewFinder.findChildViewById(R.id.guideline_end, view) as Guideline?) != null) {
            missingId = R.id.guideline_start
            if ((ViewFinder.findChildViewById(R.id.guideline_start, view) as Guideline?) != null) {
                missingId = R.id.toolbar
                val toolbarView = ViewFinder.findChildViewById(R.id.toolbar, view)
                if (toolbarView != null) {
                    val toolbar = ToolbarBinding.bind(toolbarView)
                    missingId = R.id.tv_description
                    val tvDescription = ViewFinder.findChildViewById(R.id.tv_description, view) as TextView?
                    if (tvDescription != null) {
                        missingId = R.id.tv_email
                        val tvEmail = ViewFinder.findChildViewById(R.id.tv_email, view) as TextView?
                        if (tvEmail != null) {
                            missingId = R.id.tv_terms
                            val tvTerms = ViewFinder.findChildViewById(R.id.tv_terms, view) as TextView?
                            if (tvTerms != null) {
                                missingId = R.id.tv_whatsapp
                                val tvWhatsapp = ViewFinder.findChildViewById(R.id.tv_whatsapp, view) as TextView?
                                if (tvWhatsapp != null) {
                                    missingId = R.id.view_email
                                    val viewEmail = ViewFinder.findChildViewById(R.id.view_email, view)
                                    if (viewEmail != null) {
                                        missingId = R.id.view_whatsapp
                                        val viewWhatsapp = ViewFinder.findChildViewById(R.id.view_whatsapp, view)
                                        if (viewWhatsapp != null) {
                                            // The root view is cast to ConstraintLayout, and a
                                            // root of any other type throws here.
                                            view as ConstraintLayout
                                            return FragmentUgcBinding(
                                                toolbar,
                                                tvDescription,
                                                tvEmail,
                                                tvTerms,
                                                tvWhatsapp,
                                                viewEmail,
                                                viewWhatsapp
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The lookups stop at the first missing view, so only that one id is reported; null is
        // returned if Failures.fail returns.
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun initView() {
        // The page is tracked under the bare path "/ugc", but the PageLoadEvent sends the same
        // path with the domain prefixed.
        analyticsManager.trackPage("/ugc", screenModeBottomBar)
        mixPanelViewModel.trackMixPanelEvents(
            PageLoadEvent(
                entrySource = navigationViewModel.entrySource,
                triggerAction = navigationViewModel.triggerAction,
                pageName = "ugc",
                pageType = pageType,
                pageUrl = "/ugc".addDomain(),
            )
        )
        binding?.apply {
            toolbar.tvTitle.text = getString(R.string.title_ugc)
            toolbar.backButton.layoutBack.setOnClickListener {
                findNavController().popBackStack()
            }
            // The email is both the format argument and the subText, so the underlined span covers
            // exactly the inserted address.
            setClickableText(tvDescription, getString(R.string.ugc_description, DEFAULT_EMAIL), DEFAULT_EMAIL) {
                openEmail()
            }
            setClickableText(tvTerms, getString(R.string.ugc_terms), getString(R.string.ugc_terms_of_use)) {
                requireContext().openUrl(getString(R.string.terms_url))
            }
            tvEmail.setOnClickListener {
                openEmail()
            }
            tvWhatsapp.setOnClickListener {
                openWhatsApp()
            }
            // The callback is tied to viewLifecycleOwner, so it is removed when this fragment's
            // view is destroyed and does not pile up on the activity.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                findNavController().popBackStack()
            }
        }
    }

    private fun openEmail() {
        // With a safe call, a null context skips the call and its arguments, so getString is not
        // reached on a detached fragment.
        context?.openEmail(
            email = arrayOf(DEFAULT_EMAIL),
            subject = DEFAULT_SUBJECT,
            errorMsg = getString(R.string.open_email_error)
        )
    }

    private fun openWhatsApp() {
        context?.openWhatsApp(
            phoneNumber = whatsAppNumberFormat(),
            errorMsg = getString(R.string.open_whats_app_error)
        )
    }

    private fun setClickableText(
        textView: TextView,
        fullText: String,
        subText: String,
        actionClick: () -> Unit = {}
    ) {
        // Only the first match of subText is made clickable, and it must occur in fullText or
        // indexOf returns -1. For example, fullText "Mail a@b" with subText "a@b" gives startIndex
        // 5 and endIndex 8.
        val startIndex = fullText.indexOf(subText)
        val endIndex = startIndex + subText.length
        textView.apply {
            text = createClickableAndUnderlineSpanText(
                str = fullText,
                startIndex = startIndex,
                endIndex = endIndex,
                color = requireContext().getColor(R.color.red),
                actionClick = actionClick
            )
            // Without LinkMovementMethod the clickable span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun whatsAppNumberFormat(): String {
        val number = DEFAULT_NUMBER.replace("+", "").replace(" ", "")
        return "${PhoneNumberUtils.stripSeparators(number)}@s.whatsapp.net"
    }
}
