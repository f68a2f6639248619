package com.valnedor.sg.channel8news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.NavHostFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

// Waits until this fragment is resumed, then navigates up from the given fragment.
internal suspend fun BaseFragment<*>.showErrorPopupNavigation(contextFragment: Fragment)
{
    lifecycle.withResumed(ShowErrorPopupResumedBlock())
    // This runs only after withResumed returns, and the nav controller comes from contextFragment,
    // not this fragment.
    NavigationController.navigateUp(NavHostFragment.findNavController(contextFragment))
}
