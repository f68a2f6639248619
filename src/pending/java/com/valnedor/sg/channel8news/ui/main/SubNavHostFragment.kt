package com.valnedor.sg.channel8news.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment
import kotlinx.coroutines.launch

class SubNavHostFragment : NavHostFragment() {

    var rootFragment: BaseFragment<*>? = null
        private set

    // Waits until the fragment is resumed, then pops back to the given destination
    fun moveToRoot(id: Int) {
        lifecycleScope.launch {
            // Suspends until RESUMED, so the pop never runs while paused or after state is saved.
            withResumed { }
            (navController as? NavHostController)?.popBackStack(id, false, false)
            rootFragment?.closeNavigation()
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Only the first attached child becomes root. A child that is not a BaseFragment leaves it
        // null, so a later attach can still fill it.
        if (rootFragment == null) {
            rootFragment = childFragment as? BaseFragment<*>
        }
    }

    fun onBackPressHandle() {
        if (parentFragment != null) {
            // Throws ClassCastException if the parent is any fragment other than
            // SwipeArticleFragment.
            NavHostFragment.findNavController(parentFragment as SwipeArticleFragment).navigateUp()
            return
        }
        findNavController().navigateUp()
    }

    /**
     * Back presses reach this controller only while resumed.
     */
    override fun onPause() {
        super.onPause()
        (navController as? NavHostController)?.enableOnBackPressed(false)
    }

    override fun onResume() {
        super.onResume()
        (navController as? NavHostController)?.enableOnBackPressed(true)
    }

    companion object {
        /**
         * These are the argument keys NavHostFragment reads its graph and start arguments from.
         */
        private const val KEY_GRAPH_ID = "android-support-nav:fragment:graphId"
        private const val KEY_START_DESTINATION_ARGS = "android-support-nav:fragment:startDestinationArgs"

        fun create(graphResId: Int, startDestinationBundle: Bundle? = null): SubNavHostFragment {
            val fragment = SubNavHostFragment()
            val bundle = Bundle()
            // Zero means no graph, so the key is left out.
            if (graphResId != 0) {
                bundle.putInt(KEY_GRAPH_ID, graphResId)
            }
            if (startDestinationBundle != null) {
                bundle.putBundle(KEY_START_DESTINATION_ARGS, startDestinationBundle)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
