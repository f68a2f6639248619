/*
 * Runs the onboarding pager screen. initView logs page analytics, wires a ViewPager2 to an
 * OnBoardingAdapter, hooks up the next and skip buttons, and asks the view model to load the
 * onboarding list. registerObserver then feeds that list into the adapter and swaps the next
 * button's icon whenever the view model's last-position signal arrives. Every page change reports
 * its position back to the view model. Both exits, next on the final page and skip, go through
 * openMain, which marks onboarding as shown before navigating to the main screen.
 */
package com.valnedor.sg.channel8news.ui.onboarding

import com.valnedor.sg.channel8news.databinding.OnboardingBinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.AppOnboarding
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.onboarding.adapter.OnBoardingAdapter
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.loadDrawable

class OnBoardingFragment :
    BaseFragment<OnboardingBinding>(R.layout.onboarding) {
    override val pageType: String
        get() = MixPanelKeys.PageType.ONBOARDING_PAGE.type
    /**
     * Created lazily on first access, scoped to this fragment, using the base class's
     * viewModelFactory.
     */
    private val viewModel: OnBoardingViewModel by viewModels(factoryProducer = { viewModelFactory })

    /**
     * Assigned only inside initView's binding block; the list observer in registerObserver reads
     * it, so initView must have set it before that observer fires.
     */
    private lateinit var adapter: OnBoardingAdapter

    override fun initView() {
        analyticsManager.trackPage("/onboarding", screenModeBottomBar)
        mixPanelViewModel.trackMixPanelEvents(PageLoadEvent(
            entrySource = navigationViewModel.entrySource,
            triggerAction = MixPanelKeys.TriggerAction.ONBOARDING.triggerAction,
            pageName = "onboarding",
            pageType = MixPanelKeys.PageType.ONBOARDING_PAGE.type,
            pageUrl = "/onboarding".addDomain()
        ))

        binding?.run {
            adapter = OnBoardingAdapter()
            val pagerPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Only positions below the number of AppOnboardingWelcome entries send the
                    // event; with 3 entries, positions 0 to 2 are tracked and position 3 is not.
                    if(position < MixPanelKeys.AppOnboardingWelcome.entries.size) {
                        mixPanelViewModel.trackMixPanelEvents(AppOnboarding(
                            "app_onboarding_welcome",
                            viewModel.getPageNameForMixpanel(position)
                        ))
                    }
                    // Runs for every position, tracked or not, so the view model always knows the
                    // current page.
                    viewModel.updateCurrentPosition(position)
                }
            }
            viewPager.registerOnPageChangeCallback(pagerPageChangeCallback)
            viewPager.isUserInputEnabled = true
            viewPager.adapter = adapter

            nextButton.setOnClickListener {
                // For example, on page 2 of 3 items nextPosition is 3, which is not below
                // itemCount 3, so openMain runs instead; before any list is submitted itemCount is
                // 0 and every click leaves onboarding.
                val nextPosition = viewPager.currentItem + 1
                if (nextPosition < adapter.itemCount) {
                    viewPager.setCurrentItem(viewPager.currentItem + 1)

                } else {
                    // open home
                    openMain()
                }
            }

            skipButton.setOnClickListener { openMain() }
        }

        viewModel.getOnBoardingList()
    }

    private fun openMain() {
        // The flag is set before navigating, so both the skip path and the finish path record it.
        appManager.shownOnBoarding = true
        findNavController()
            .navigate(OnBoardingFragmentDirections.navigateOnBoardingToMainFragment())
    }

    override fun registerObserver() {
        view?.let { view->
            viewModel.onBoardingList.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }

            // true means the last page is showing and gets the done icon; false restores the
            // forward arrow.
            viewModel.isLastPosition().observe(viewLifecycleOwner, EventObserver {
                if (it)
                    setRightButtonText(R.drawable.ic_next_done)
                else
                    setRightButtonText(R.drawable.ic_arrow_forward)
            })

        }
    }

    /**
     * Takes a drawable resource id, not text, and applies it to the next button through
     * loadDrawable; it does nothing while binding is null.
     */
    private fun setRightButtonText(id: Int) {
        binding?.nextButton?.loadDrawable(id)
    }

    /**
     * Builds the binding by hand from the inflated root, checking next_button, skip_button and
     * view_pager in that order.
     */
    override fun createViewBinding(view: View): OnboardingBinding {
        // Look up each required child view; the id of the first missing one is reported
        var id = R.id.next_button
        val nextButton = ViewBindings.findChildViewById<ImageView>(view, id)
        if (nextButton != null) {
            id = R.id.skip_button
            val skipButton = ViewBindings.findChildViewById<TextView>(view, id)
            if (skipButton != null) {
                id = R.id.view_pager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                if (viewPager != null) {
                    // The cast result is unused, but it throws ClassCastException if the layout
                    // root is not a ConstraintLayout.
                    view as ConstraintLayout
                    return OnboardingBinding(nextButton, skipButton, viewPager)
                }
            }
        }
        // id still holds the last id tried; if skip_button is missing, the message names
        // skip_button, and view_pager is never looked up.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
