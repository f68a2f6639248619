package com.valnedor.sg.channel8news.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.ui.main.MainViewModel
import com.valnedor.sg.channel8news.utils.showProgressDialog
import com.valnedor.sg.channel8news.utils.showProgressDialogLight

import androidx.fragment.app.DialogFragment

import javax.inject.Inject

/**
 * Base dialog fragment that inflates [contentLayoutId], creates the view binding and shows
 * the dialog full screen.
 */
abstract class BaseDialogFragment<T : ViewBinding>(@LayoutRes private val contentLayoutId: Int) :
    DialogFragment() {

    /**
     * Provider for all sub-classes that require [AnalyticsManager] injection.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Activity-scoped [MainViewModel], shared with the activity.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Lazily resolved NavController of the main nav host.
     */
    val mainNavController by lazy {
        // Resolved on first access and then cached. Reading it before the fragment is attached
        // makes requireActivity throw, and the activity's layout must contain
        // main_nav_host_fragment.
        Navigation.findNavController(
            requireActivity(),
            R.id.main_nav_host_fragment
        )
    }

    /**
     * View binding, set in onViewCreated and cleared in onDestroyView.
     */
    var binding: T? = null

    /**
     * Reference variable for an instance of a [Dialog] which displays the loading progress
     * indicator.
     */
    private var progressDialog: Dialog? = null

    /**
     * Left from the dagger.android base; Hilt injects only analyticsManager, so it is never set
     * and must not be used.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Creates the dialog with the DialogAnimation window animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the fragment's dialog theme, as set by setStyle.
        return Dialog(
            requireContext(),
            theme
        ).apply {
            window?.attributes?.windowAnimations = R.style.DialogAnimation
        }
    }

    /**
     * Inflates the layout given by [contentLayoutId].
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(contentLayoutId, container, false)

    /**
     * Cleared before super so no views are held after destruction. Callers must handle a null
     * binding between here and the next onViewCreated.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Stretches the dialog window to full screen, centered.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // This replaces the DialogAnimation style assigned in onCreateDialog with
                // animation resource 0.
                setWindowAnimations(0)
                // Assigning the attributes back is what applies the edited width, height and
                // gravity to the window.
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    gravity = Gravity.CENTER
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set before registerObserver and initView so both can use it.
        binding = createViewBinding(view)
        registerObserver()
        initView()
    }

    /**
     * The view is already inflated by onCreateView, so bind to it rather than inflating again.
     */
    abstract fun createViewBinding(view: View): T

    open fun registerObserver() {}

    abstract fun initView()

    /**
     * Shows the progress dialog, creating it on first use.
     */
    @Suppress("DEPRECATION")
    private fun showLoading() {
        // Only one dialog is kept. Whichever of showLoading or showLoadingLight runs first decides
        // its style, and later calls to either reuse it.
        if (progressDialog == null) {
            progressDialog = requireContext().showProgressDialog()
        }
        progressDialog?.show()
    }


    @Suppress("DEPRECATION")
    private fun showLoadingLight() {
        if (progressDialog == null) {
            progressDialog = requireContext().showProgressDialogLight()
        }
        progressDialog?.show()
    }

    /**
     * The dialog is dismissed, not released, so later calls show the same instance again.
     */
    private fun hideLoading() {
        progressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    private fun hideLoadingLight() {
        progressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    fun displayLoading(isShown: Boolean) {
        if (isShown) showLoading() else hideLoading()

    }

    fun displayLoadingLight(isShown: Boolean) {
        if (isShown) showLoadingLight() else hideLoadingLight()

    }
}
