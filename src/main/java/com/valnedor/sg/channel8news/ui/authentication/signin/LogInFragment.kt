/*
 * Drives the sign-in screen. initView themes the status bar, records a page view, wires the close,
 * register and social buttons, and observes the view model's validation triple to fill the result
 * layout with error text. Social clicks hide the result layout and hand the fragment to
 * LogInViewModel. Its errorEvent and loading streams are observed from onResume and routed to
 * handleSsoEvent and the loading indicator. handleSsoEvent branches on the SSO status ordinal to
 * save a logged-in flag, load the user, navigate, or show toasts and dialogs, while
 * createViewBinding builds FmLogInBinding by hand and throws if an expected view is missing.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SsoEvent
import com.valnedor.sg.channel8news.content.model.Status
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.common.customview.SSOResultLayout
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.isGmsAvailable
import com.valnedor.sg.channel8news.utils.showAccountDeletedDialog
import com.valnedor.sg.channel8news.utils.showToastMessage
import com.valnedor.sg.channel8news.utils.createUnderlineText
import androidx.viewbinding.ViewBindings
import com.valnedor.mobilesso.MCMobileSSO
import com.valnedor.sg.channel8news.databinding.FmLogInBinding
import com.valnedor.sg.channel8news.databinding.FmLogInBinding.SocialButtonBinding
import javax.inject.Inject
import kotlin.Triple
import org.json.JSONObject

/**
 * BaseFragment is typed to FmLogInBinding, which this class builds itself in createViewBinding.
 * The binding is read nullably through binding?.run, so handlers that touch it do nothing when no
 * binding exists.
 */
class LogInFragment : BaseFragment<FmLogInBinding>(R.layout.fm_log_in) {
    @Inject
    lateinit var mcMobileSSO: MCMobileSSO
    /**
     * Scoped to this fragment through viewModels and created by the base class's viewModelFactory.
     * Each social sign-in call is passed the fragment itself.
     */
    private val logInViewModel: LogInViewModel by viewModels { viewModelFactory }

    override fun handlePodcastOpen(screenMode: String) {
        // Acts only when this fragment's nav controller has a current destination. It asks
        // mainViewModel to handle the podcast open for screenMode, then pops this controller's
        // back stack; with no destination, nothing happens.
        if (findNavController().currentDestination != null) {
            mainViewModel.triggerHandlePodcastOpen(screenMode)
            findNavController().popBackStack()
        }
    }

    override fun initView() {
        setStatusBarTheme(requireActivity(), StatusBarState.YELLOW)
        analyticsManager.trackPage("/signin", screenModeBottomBar)
        binding?.run {
            // The Google button is hidden when isGmsAvailable returns false, so its click listener
            // below can only fire on devices where it reports true.
            btGoogleIc.root.isVisible = requireContext().isGmsAvailable()
            // Close Icon
            ivClose.setOnClickListener {
                onCloseClick()
            }

            // Text View Create Account
            val text = getString(R.string.action_create_acc)
            // createUnderlineText turns the plain create-account string into the underlined text
            // set on btRegister.
            val underlineText = text.createUnderlineText()
            btRegister.text = underlineText

            btMeConnectIc.root.setOnClickListener {
                openSsoSignIn()
            }
            btRegister.setOnClickListener {
                openSignUp()
            }
            btFacebookIc.root.setOnClickListener {
                // this@run is the FmLogInBinding receiver of binding?.run. It is passed so each
                // sign-in handler can hide its result layout without re-reading the nullable
                // binding property.
                onFacebookSignInClick(this@run)
            }
            btGoogleIc.root.setOnClickListener {
                onGoogleSignInClick(this@run)
            }
            btAppleIc.root.setOnClickListener {
                onAppleSignInClick(this@run)
            }
        }
        // Validation emits a Triple of a status and two string resource ids. Observing with
        // viewLifecycleOwner ties the subscription to the view's lifecycle, not the fragment's.
        logInViewModel.validation.observe(viewLifecycleOwner) {
            handleErrorState(it)
        }
    }

    private fun openSsoSignIn() {
        // Navigates through mainNavController, as openSignUp does. Ordinal 20 in handleSsoEvent
        // reaches the same destination through this fragment's own findNavController instead.
        mainNavController.navigate(R.id.logInSSOFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result goes to mcMobileSSO first, then to the superclass, with every request code,
        // result code and intent passed through unchanged.
        mcMobileSSO.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleLoadingChange(isLoading: Boolean) {
        displayLoading(isLoading)
    }

    private fun onAppleSignInClick(binding: FmLogInBinding) {
        // Hides any error text left from an earlier attempt before a new Apple sign-in starts. The
        // Google and Facebook handlers below take the same two steps with their own view model
        // calls.
        binding.clResultLayout.setViewVisibility(View.GONE)
        logInViewModel.signInApple(this)
    }

    private fun onGoogleSignInClick(binding: FmLogInBinding) {
        binding.clResultLayout.setViewVisibility(View.GONE)
        logInViewModel.signInGoogle(this)
    }

    private fun onFacebookSignInClick(binding: FmLogInBinding) {
        binding.clResultLayout.setViewVisibility(View.GONE)
        logInViewModel.signInFacebook(this)
    }

    private fun onCloseClick() {
        // Pops this fragment's own nav controller, leaving the sign-in screen without going
        // through mainNavController.
        findNavController().popBackStack()
    }

    private fun openSignUp() {
        mainNavController.navigate(R.id.navigateSignUpFragment)
    }

    override fun onResume() {
        super.onResume()
        setStatusBarTheme(requireActivity(), StatusBarState.YELLOW)
        // The errorEvent and loading observers are attached after the status bar theme is
        // reapplied. view?.run skips them entirely when the fragment has no view at resume time.
        view?.run {
            logInViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
                handleSsoEvent(it)
            })
            logInViewModel.loading.observe(viewLifecycleOwner) {
                handleLoadingChange(it)
            }
        }
    }

    private fun handleErrorState(error: Triple<Status, Int, Int>) {
        // Only Status.ERROR changes the UI. error.second and error.third are string resource ids,
        // resolved with getString and passed as the two texts of setErrorText. Any other status
        // leaves the result layout as it was.
        if (error.first == Status.ERROR) {
            binding?.run {
                clResultLayout.setErrorText(getString(error.second), getString(error.third))
            }
        }
    }

    private fun handleSsoEvent(event: SsoEvent) {
        // Branches are keyed by the ordinal of the MCMobileSSOAuthStatus value
        when (event.status.ordinal) {
            // Ordinals 3 and 19 take the same path: persist the logged-in flag, then call
            // mcMobileSSO.loadUser().
            3 -> {
                SharedPreferenceUtils.saveBoolean("isloggedIn", true)
                mcMobileSSO.loadUser()
            }
            19 -> {
                SharedPreferenceUtils.saveBoolean("isloggedIn", true)
                mcMobileSSO.loadUser()
            }
            20 -> {
                // Uses this fragment's controller, unlike openSsoSignIn, which reaches the same
                // destination through mainNavController.
                findNavController().navigate(R.id.logInSSOFragment)
            }
            8, 9, 11, 13 -> {
                // For these four ordinals a null or empty message gives no feedback at all. A
                // deleted account shows the dialog and also calls requestWebAuthLogout; otherwise
                // the raw message is shown as a toast.
                if (event.message.isNullOrEmpty().not()) {
                    if (event.isAccountDeleted) {
                        requireContext().showAccountDeletedDialog()
                        requestWebAuthLogout()
                    } else {
                        context?.showToastMessage(event.message)
                    }
                }
            }
            17 -> {
                if (event.message.isNullOrEmpty().not()) {
                    if (event.isAccountDeleted) {
                        requireContext().showAccountDeletedDialog()
                    } else {
                        // Unlike the group above, the message is parsed as a JSON object and only
                        // its errorMessage string is toasted. A deleted account here shows the
                        // dialog without calling requestWebAuthLogout.
                        val jsonObj = JSONObject(event.message)
                        val errormsg = jsonObj.get("errorMessage") as String
                        context?.showToastMessage(errormsg)
                    }
                }
            }
            18 -> {
                // Sets the same flag as ordinals 3 and 19 but skips loadUser. Instead it pops
                // mainNavController rather than this fragment's controller.
                SharedPreferenceUtils.saveBoolean("isloggedIn", true)
                mainNavController.popBackStack()
            }

            else -> {
                // Any ordinal not listed above toasts its message when it is non-empty and is
                // otherwise ignored.
                if (event.message.isNullOrEmpty().not()) {
                    context?.showToastMessage(event.message)
                }
            }
        }
    }

    /**
     * Each of the four social buttons is resolved the same way: first the outer ConstraintLayout
     * by id, then its inner AppCompatButton and icon image inside that container. The first
     * missing view throws a NullPointerException naming its resource, and only the outer container
     * is wrapped in SocialButtonBinding.
     */
    override fun createViewBinding(view: View): FmLogInBinding {
        val button = ViewBindings.findChildViewById<View>(view, R.id.bt_apple_ic) as ConstraintLayout?
        val appleBinding : SocialButtonBinding = if (button != null) {
            val loginButton = ViewBindings.findChildViewById<View>(button, R.id.btn_social_login_apple) as AppCompatButton?
            if (loginButton != null) {
                val imageIcon = ViewBindings.findChildViewById<View>(button, R.id.ic_apple_icon) as AppCompatImageView?
                if (imageIcon != null) {
                    SocialButtonBinding(button)
                } else {
                    throw NullPointerException("Missing required view with ID: ${button.resources.getResourceName(R.id.ic_apple_icon)}")
                }
            } else {
                throw NullPointerException("Missing required view with ID: ${button.resources.getResourceName(R.id.btn_social_login_apple)}")
            }
        } else {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bt_apple_ic)}")
        }

        val button2 = ViewBindings.findChildViewById<View>(view, R.id.bt_facebook_ic) as ConstraintLayout?
        val facebookBinding : SocialButtonBinding = if (button2 != null) {
            val loginButton2 = ViewBindings.findChildViewById<View>(button2, R.id.btn_social_login_facebook) as AppCompatButton?
            if (loginButton2 != null) {
                val imageIcon = ViewBindings.findChildViewById<View>(button2, R.id.ic_fb_icon) as AppCompatImageView?
                if (imageIcon != null) {
                    SocialButtonBinding(button2)
                } else {
                    throw NullPointerException("Missing required view with ID: ${button2.resources.getResourceName(R.id.ic_fb_icon)}")
                }
            } else {
                throw NullPointerException("Missing required view with ID: ${button2.resources.getResourceName(R.id.btn_social_login_facebook)}")
            }
        } else {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bt_facebook_ic)}")
        }

        // The Google container is required here even though initView may hide it at runtime.
        // Binding fails on a layout without it, whatever the device supports.
        val button3 = ViewBindings.findChildViewById<View>(view, R.id.bt_google_ic) as ConstraintLayout?
        val googleBinding : SocialButtonBinding = if (button3 != null) {
            val loginButton3 = ViewBindings.findChildViewById<View>(button3, R.id.btn_social_login_google) as AppCompatButton?
            if (loginButton3 != null) {
                val imageIcon = ViewBindings.findChildViewById<View>(button3, R.id.iv_google_icon) as AppCompatImageView?
                if (imageIcon != null) {
                    SocialButtonBinding(button3)
                } else {
                    throw NullPointerException("Missing required view with ID: ${button3.resources.getResourceName(R.id.iv_google_icon)}")
                }
            } else {
                throw NullPointerException("Missing required view with ID: ${button3.resources.getResourceName(R.id.btn_social_login_google)}")
            }
        } else {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bt_google_ic)}")
        }

        val button4 = ViewBindings.findChildViewById<View>(view, R.id.bt_me_connect_ic) as ConstraintLayout?
        val me_connectBinding : SocialButtonBinding = if (button4 != null) {
            val loginButton4 = ViewBindings.findChildViewById<View>(button4, R.id.btn_social_login_meconnect) as AppCompatButton?
            if (loginButton4 != null) {
                val imageIcon = ViewBindings.findChildViewById<View>(button4, R.id.ic_me_connect_icon) as AppCompatImageView?
                if (imageIcon != null) {
                    SocialButtonBinding(button4)
                } else {
                    throw NullPointerException("Missing required view with ID: ${button4.resources.getResourceName(R.id.ic_me_connect_icon)}")
                }
            } else {
                throw NullPointerException("Missing required view with ID: ${button4.resources.getResourceName(R.id.btn_social_login_meconnect)}")
            }
        } else {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bt_me_connect_ic)}")
        }

        // The throw below lets Kotlin smart-cast textView to a non-null TextView, so it can go
        // straight into the constructor. initView then sets the underlined create-account text on
        // it.
        val textView = ViewBindings.findChildViewById<View>(view, R.id.bt_register) as TextView?
        
        if (textView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bt_register)}")
        }

        // cl_result_layout must be an SSOResultLayout, since the sign-in handlers and
        // handleErrorState call its setViewVisibility and setErrorText.
        val sSOResultLayout = ViewBindings.findChildViewById<View>(view, R.id.cl_result_layout) as SSOResultLayout?
        
        if (sSOResultLayout == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cl_result_layout)}")
        }

        // The dividers are looked up as plain View with no cast, so any view type with these ids
        // passes the check.
        val divider2 = ViewBindings.findChildViewById<View>(view, R.id.divider_2)
        if (divider2 == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.divider_2)}")
        }

        val divider3 = ViewBindings.findChildViewById<View>(view, R.id.divider_3)
        if (divider3 == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.divider_3)}")
        }

        // This and the following lookups only assert that the layout contains the views; their
        // results are not passed to FmLogInBinding.
        val ivClose = ViewBindings.findChildViewById<View>(view, R.id.iv_close) as AppCompatImageView?
        if (ivClose == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_close)}")
        }

        val logo = ViewBindings.findChildViewById<View>(view, R.id.ivLogo) as ImageView?
        if (logo == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivLogo)}")
        }

        val ivMeconnect = ViewBindings.findChildViewById<View>(view, R.id.ivMeconnect) as ImageView?
        if (ivMeconnect == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivMeconnect)}")
        }

        val description = ViewBindings.findChildViewById<View>(view, R.id.tv_description) as TextView?
        if (description == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_description)}")
        }

        val tvLabel = ViewBindings.findChildViewById<View>(view, R.id.tv_label_or) as TextView?
        if (tvLabel == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_label_or)}")
        }

        val title = ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView?
        if (title == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_title)}")
        }

        val tvVia = ViewBindings.findChildViewById<View>(view, R.id.tv_via) as TextView?
        if (tvVia == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_via)}")
        }

        // Argument order must match FmLogInBinding's constructor. The social bindings come first, then register
        // text, result layout, dividers and close icon.
        return FmLogInBinding(
            appleBinding,
            facebookBinding,
            googleBinding,
            me_connectBinding,
            textView,
            sSOResultLayout,
            divider2,
            divider3,
            ivClose,
        )
    }
}
