/*
 * Runs a step-by-step sign-up flow inside a ViewPager2 whose swipe input is turned off, so pages
 * change only through the step click listener given to SignUpAdapter, the back-press callback and
 * the toolbar. On the last step the positive button calls signUpViewModel.signUp(). The fragment
 * watches errorEvent, loading and authState, showing toasts for errors and moving to the success
 * screen once an AuthenticatedState arrives. When the view is torn down, the visible step's view
 * holder saves its input. The binding is built by hand and throws if the pager or toolbar is
 * missing.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.authentication.signup.adapter.SignUpAdapter
import com.valnedor.sg.channel8news.ui.authentication.signup.adapter.SignUpVH
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.showToastMessage
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.databinding.FmSignUpBinding
import com.valnedor.sg.channel8news.databinding.FmSignUpBinding.ToolbarBinding
import org.json.JSONException
import org.json.JSONObject

class SignUpFragment : BaseFragment<FmSignUpBinding>(R.layout.fm_sign_up) {

    private val signUpViewModel: SignUpViewModel by viewModels { viewModelFactory }

    private var adapter: SignUpAdapter? = null

    override fun isSecuredScreen(): Boolean = true

    override fun handlePodcastOpen(screenMode: String) {
        if (findNavController().currentDestination != null) {
            mainViewModel.triggerHandlePodcastOpen(screenMode)
            // Remove the current destination so the podcast screen can take its place
            val destinationId = findNavController().currentBackStackEntry?.destination?.id ?: return
            findNavController().popBackStack(destinationId, true)
        }
    }

    override fun initView() {
        requireActivity().setStatusBarTheme(StatusBarState.DARK)
        binding?.let { binder ->
            binder.pagerRegistration.isUserInputEnabled = false
            adapter = SignUpAdapter(signUpViewModel.getSignUpModel(), clickListener, viewLifecycleOwner)
            binder.pagerRegistration.adapter = adapter
            // Keeps up to CREATORS.size pages alive on each side of the current one, so with one
            // page per creator no step's view is dropped and rebuilt while moving between steps.
            binder.pagerRegistration.offscreenPageLimit = SignUpVH.CREATORS.size
            // The pager neither saves nor restores its own state, such as the current page.
            binder.pagerRegistration.isSaveEnabled = false
            // Tapping the toolbar title asks for confirmation before the whole sign-up is left.
            binder.toolbar.vwTitle.setOnClickListener { createBackConfirmationDialog() }
            binder.pagerRegistration.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Position is zero-based, so the first step is tracked as "/signup/step-1".
                    analyticsManager.trackPage("/signup/step-${position + 1}", "dark")
                }
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle and enabled from the start, so back presses are taken
        // over only while the fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A null binding gives -1, which takes the pop branch. Example: on index 2 back
                // moves to index 1; on index 0 the sign-up screen itself is popped.
                val positionOffset = binding?.pagerRegistration?.currentItem ?: -1

                if (positionOffset <= 0) {
                    mainNavController.popBackStack()
                    return
                }
                binding?.pagerRegistration?.setCurrentItem(positionOffset - 1, true)
            }
        })
    }

    override fun onDestroyView() {
        binding?.pagerRegistration?.run {
            val curr = currentItem
            (this[0] as? RecyclerView)?.findViewHolderForAdapterPosition(curr)
                ?.let { (it as? SignUpVH)?.saveData() }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarTheme(StatusBarState.DARK)
    }

    override fun createViewBinding(view: View): FmSignUpBinding {
        // Tracks which lookup failed, so the exception names the first missing view.
        var missingId = R.id.pager_registration
        val pager = ViewBindings.findChildViewById<View>(view, R.id.pager_registration) as ViewPager2?
        if (pager != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            if (toolbarView != null) {
                val toolbar = ToolbarBinding.bind(toolbarView)
                // The layout root is expected to be a LinearLayout
                view as LinearLayout
                return FmSignUpBinding(pager, toolbar)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun registerObserver() {
        // viewLifecycleOwner throws when there is no view, hence the early return.
        if (view == null) return
        // The message is parsed as JSON and its "errorMessage" field is shown. If parsing fails,
        // the raw message is shown instead, and a null message yields a null toast text.
        signUpViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { content ->
                try {
                    (context ?: return@EventObserver).showToastMessage(
                        content.message?.let { JSONObject(it).get("errorMessage") } as String?
                    )
                } catch (e: JSONException) {
                    (context ?: return@EventObserver).showToastMessage(content.message)
                }
            })
        signUpViewModel.loading.observe(viewLifecycleOwner, ::displayLoading)
        // Any state other than AuthenticatedState is ignored here.
        signUpViewModel.authState.observe(viewLifecycleOwner) { event ->
            if (event is AuthenticatedState) {
                mainNavController.navigate(SignUpFragmentDirections.navigateSignUpSuccess())
            }
        }
    }

    private val clickListener = object : SignUpVH.OnSignUpStepClickListener {
        override fun onToolbarBackClick() {
            val position = binding?.pagerRegistration?.currentItem ?: -1
            if (position <= 0) {
                mainNavController.popBackStack()
                return
            }

            binding?.pagerRegistration?.setCurrentItem(position - 1, true)
        }

        override fun onEmailAlreadyExist(exist: Boolean) {
            if (exist) {
                // An existing email leads to SSO login; otherwise the forgot screen is opened.
                mainNavController.navigate(R.id.navigateLogInSSO)
            } else {
                mainNavController.navigate(R.id.navigateForgotFragment)
            }
        }

        override fun onNegativeButtonClick() {
            // The negative button behaves exactly like the toolbar back arrow.
            onToolbarBackClick()
        }

        override fun onPositiveButtonClick() {
            val position = binding?.pagerRegistration?.currentItem ?: -1
            when {
                // Example with three creators: indexes 0 and 1 advance, and index 2 submits. A
                // null binding gives -1, which lands here and does nothing.
                position < (SignUpVH.CREATORS.size - 1) -> {
                    binding?.pagerRegistration?.let { it.setCurrentItem(position + 1, true) }
                }

                else -> signUpViewModel.signUp()
            }
        }
    }

    private fun createBackConfirmationDialog() {
        // Inflated without a parent because the dialog takes it through setView.
        val customLayout =
            LayoutInflater.from(requireContext()).inflate(R.layout.alert_dialog, null)

        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setView(customLayout)

        customLayout.findViewById<TextView>(R.id.dialogTitle).text =
            getString(R.string.registered_cancel_header)
        customLayout.findViewById<TextView>(R.id.dialogMessage).text =
            getString(R.string.cancel_description)
        customLayout.findViewById<TextView>(R.id.positive).text =
            getString(R.string.action_confirm_cancel)
        customLayout.findViewById<TextView>(R.id.negative).text =
            getString(R.string.action_abort_cancel)


        val dialog = dialogBuilder.show()
        // Taps outside the dialog do not dismiss it, so leaving needs an explicit choice.
        dialog.setCanceledOnTouchOutside(false)

        customLayout.findViewById<TextView>(R.id.positive).setOnClickListener {
            dialog.dismiss()
            // Confirming pops the sign-up screen, discarding every step.
            mainNavController.popBackStack()
        }


        customLayout.findViewById<TextView>(R.id.negative).setOnClickListener {
            dialog.dismiss()
        }

    }
}
