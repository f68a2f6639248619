/*
 * Shows the sign-up screen for a social login and sends the registration. The view model supplies
 * the saved opt-in string and terms flag, which set the checkboxes in initView. Register only
 * calls socialRegistration once the terms box is checked. Statuses coming back on errorEvent then
 * either save the logged-in flag and navigate to sign-up success, or show a toast. Checkbox tints
 * and the terms hint are switched between black and red as the user interacts.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SsoEvent
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.openUrl
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.showToastMessage
import com.valnedor.sg.channel8news.databinding.FmSocialloginBinding
import unnamed.ToolbarBinding
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Typed on FmSocialloginBinding, which createViewBinding builds from the fm_sociallogin layout.
 */
@Instrumented
class LogInSocialFragment : BaseFragment<FmSocialloginBinding>(
    R.layout.fm_sociallogin
) {

    /**
     * Scoped to this fragment by viewModels and built with whatever factory createViewModelFactory
     * returns.
     */
    private val logInViewModel: LogInViewModel by viewModels { createViewModelFactory() }

    /**
     * Looks up each view in a fixed order and stops at the first one that is missing.
     */
    override fun createViewBinding(view: View): FmSocialloginBinding {
        // id of the view looked up last, reported if it is missing
        var missingId = R.id.agreeToTermsCheckBox
        val agreeToTermsCheckBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.agreeToTermsCheckBox)
        if (agreeToTermsCheckBox != null) {
            missingId = R.id.email_login_form
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.email_login_form) != null) {
                missingId = R.id.fragment_dob_tv_astric
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragment_dob_tv_astric) != null) {
                    missingId = R.id.login_form
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.login_form) != null) {
                        missingId = R.id.promotionCheckbox
                        val promotionCheckbox =
                            ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.promotionCheckbox)
                        if (promotionCheckbox != null) {
                            missingId = R.id.registerButton
                            val registerButton =
                                ViewBindings.findChildViewById<AppCompatButton>(view, R.id.registerButton)
                            if (registerButton != null) {
                                missingId = R.id.subscribeCheckbox
                                val subscribeCheckbox =
                                    ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.subscribeCheckbox)
                                if (subscribeCheckbox != null) {
                                    missingId = R.id.tcRequired
                                    val tcRequired =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tcRequired)
                                    if (tcRequired != null) {
                                        missingId = R.id.toolbar
                                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                        if (toolbarView != null) {
                                            // The toolbar is an included layout, so it gets its
                                            // own binding; initView reaches the back button
                                            // through tbLayout.
                                            val toolbar = ToolbarBinding.bind(toolbarView)
                                            missingId = R.id.tv_position
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_position) != null) {
                                                missingId = R.id.tv_signin
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_signin) != null) {
                                                    // Only six views go into the binding;
                                                    // email_login_form, fragment_dob_tv_astric,
                                                    // login_form, tv_position and tv_signin are checked
                                                    // for presence but not kept.
                                                    return FmSocialloginBinding(
                                                        agreeToTermsCheckBox,
                                                        promotionCheckbox,
                                                        registerButton,
                                                        subscribeCheckbox,
                                                        tcRequired,
                                                        toolbar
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
            }
        }
        // For example, if tcRequired is absent, missingId was set to it just before the lookup, so
        // the message names tcRequired.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun initView() {
        setStatusBarTheme(requireActivity(), StatusBarState.DARK)
        // If binding is null, the whole block is skipped; inside it, this is the binding that the
        // click handlers receive.
        binding?.apply {
            toolbar.tbLayout.layoutBack.setOnClickListener { handleBackClick(it) }
            agreeToTermsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onAgreeCheckedChanged(
                    this,
                    buttonView,
                    isChecked
                )
            }
            // Uses substring checks, so a saved value of "Valnedor_Partners" alone leaves
            // subscribe unchecked and checks promotion.
            subscribeCheckbox.isChecked = logInViewModel.optIn.contains("8WorldNews,8WorldLifestyle")
            promotionCheckbox.isChecked = logInViewModel.optIn.contains("Valnedor_Partners")
            // The change listener is attached first, so restoring a true value fires
            // onAgreeCheckedChanged, which hides the hint and sets a black tint.
            agreeToTermsCheckBox.isChecked = logInViewModel.acceptTnc
            // The checkbox is itself a TextView, so its label becomes the terms text with links.
            buildTnCText(agreeToTermsCheckBox)
            resetTermCondition(R.color.black, subscribeCheckbox)
            resetTermCondition(R.color.black, promotionCheckbox)
            registerButton.setOnClickListener { onRegisterClick(this, it) }
        }

        // viewLifecycleOwner throws when the fragment has no view, so both observers are
        // registered only when a view exists.
        if(view!=null){
            logInViewModel.errorEvent.observe(
                viewLifecycleOwner,
                EventObserver(::onSsoEvent)
            )

            logInViewModel.loading.observe(viewLifecycleOwner) {
                onLoadingChanged(it)
            }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory
    }

    /**
     * Returns to the previous destination on the navigation back stack.
     */
    private fun handleBackClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Any toggle clears the error state that onRegisterClick sets, whether the box is checked or
     * unchecked.
     */
    private fun onAgreeCheckedChanged(b: FmSocialloginBinding, buttonView: CompoundButton, isChecked: Boolean) {
        b.tcRequired.visibility = View.GONE
        resetTermCondition(R.color.black, b.agreeToTermsCheckBox)
    }

    /**
     * Without accepted terms, nothing is sent; the hint and red tint stay until the box is toggled
     * again.
     */
    private fun onRegisterClick(b: FmSocialloginBinding, view: View) {
        when {
            b.agreeToTermsCheckBox.isChecked -> {
                saveSignUpModel()
            }
            else -> {
                b.tcRequired.visibility = View.VISIBLE
                resetTermCondition(R.color.red, b.agreeToTermsCheckBox)
            }
        }
    }

    private fun onSsoEvent(content: SsoEvent) {
        // these statuses complete the sign-up; every other status shows its message
        when (content.status.ordinal) {
            3, 17, 18 -> {
                // The logged-in flag is written before navigating to the success screen.
                SharedPreferenceUtils.saveBoolean("isloggedIn",true)
                findNavController().navigate(
                    LogInSocialFragmentDirections.navigateSignUpSuccess()
                )
            }
            else -> {
                // When the fragment is detached, context is null and no toast is shown.
                context?.showToastMessage(content.message)
            }
        }
    }

    /**
     * Called for each value the loading LiveData emits while the view lifecycle is active.
     */
    private fun onLoadingChanged(loading: Boolean) {
        displayLoading(loading)
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun resetTermCondition(id: Int, view: AppCompatCheckBox) {
        // getColorStateList with a theme needs API 23, so on older devices the tint is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setButtonTintList(resources.getColorStateList(id, context?.theme))
        }
    }

    private fun saveSignUpModel() {
        // With no binding, both values fall back to false, so the opt-in string is empty.
        val isSubscribeChecked = binding?.subscribeCheckbox?.isChecked ?: false
        val isPromotionChecked = binding?.promotionCheckbox?.isChecked ?: false
        // Two checked boxes give "8WorldNews,8WorldLifestyle,Valnedor_Partners", only subscribe
        // gives "8WorldNews,8WorldLifestyle", and none gives an empty string. The substring checks
        // in initView read these same strings back.
        val optIn = when {
            (isSubscribeChecked && isPromotionChecked) -> "8WorldNews,8WorldLifestyle,Valnedor_Partners"
            (isSubscribeChecked) -> "8WorldNews,8WorldLifestyle"
            (isPromotionChecked) -> "Valnedor_Partners"
            else -> ""
        }
        // Statuses reported on errorEvent, observed in initView, are what lead onSsoEvent to
        // navigate or show a toast.
        logInViewModel.socialRegistration(optIn)
    }

    /**
     * Builds "start terms and policy" with single spaces between the parts, making the terms and
     * policy parts tappable.
     */
    fun buildTnCText(view: TextView) {
        val acceptTncStart: String = getString(R.string.accept_tnc_start)
        val acceptTncTerms = getString(R.string.accept_tnc_terms)
        val acceptTncAnd = getString(R.string.accept_tnc_and)
        val acceptTncPP = getString(R.string.accept_tnc_privacy_policy)

        val termsUrl = getString(R.string.terms_url)
        val policyUrl = getString(R.string.policy_url)

        val spannable = SpannableStringBuilder(acceptTncStart)
        spannable.append(" ")
        spannable.append(acceptTncTerms)
        // The start is computed right after appending, so the span covers exactly the terms text.
        // For example, with a start text of 10 characters and terms of 5, the length is 16 and the
        // span runs from 11 to 16.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // requireContext throws if the fragment is no longer attached when the link is
                    // tapped.
                    requireContext().openUrl(termsUrl)
                }
            },
            spannable.length - acceptTncTerms.length,
            spannable.length,
            0
        )

        // The spaces and the joining word fall outside both clickable spans.
        spannable.append(" ").append(acceptTncAnd).append(" ")
        // The colour starts where the policy text is appended next, at the length of the parts
        // joined so far (32 for the English strings); the policy text is not included.
        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK),
            spannable.length,
            spannable.length,
            0
        )

        spannable.append(acceptTncPP)
        // Uses the same length arithmetic as the terms span, so only the policy text, which ends
        // the string, is clickable.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    requireContext().openUrl(policyUrl)
                }
            },
            spannable.length - acceptTncPP.length,
            spannable.length,
            0
        )

        // ClickableSpan taps are delivered only through a movement method like this one; without
        // it, the links would not respond.
        view.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the spans on the text that the view stores.
        view.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
