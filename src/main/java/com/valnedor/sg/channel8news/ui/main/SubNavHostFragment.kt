/*
 * Hosts a nested navigation graph whose id, start arguments and optional replacement start
 * destination are stored in its arguments bundle by create. On first creation onCreate inflates
 * that graph and swaps in the replacement start destination when one is set. The first
 * BaseFragment child to attach is kept as rootFragment, and its closeNavigation runs after the
 * host pops back to a root destination. The controller dispatches back presses only while this
 * host is resumed.
 */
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

    /**
     * Filled at most once, by the first attached child that is a BaseFragment; earlier children of
     * other types leave it null.
     */
    var rootFragment: BaseFragment<*>? = null
        private set

    // Waits until the fragment is resumed, then pops back to the given destination
    fun moveToRoot(id: Int) {
        lifecycleScope.launch {
            // Suspends until the lifecycle reaches RESUMED, so a call made while paused or stopped
            // pops only after the next resume.
            withResumed { }
            (navController as? NavHostController)?.popBackStack(id, false, false)
            rootFragment?.closeNavigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startId = arguments?.getInt(KEY_START_DESTINATION_ID) ?: 0
        // Skipped on restore, so a saved navigation state is not replaced by a freshly inflated
        // graph; arguments is non-null here because startId came from it.
        if (startId != 0 && savedInstanceState == null) {
            val graph = navController.navInflater.inflate(arguments!!.getInt(KEY_GRAPH_ID))
            graph.setStartDestination(startId)
            navController.setGraph(graph, arguments?.getBundle(KEY_START_DESTINATION_ARGS))
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (rootFragment == null) {
            rootFragment = childFragment as? BaseFragment<*>
        }
    }

    /** Whether this host was created for [graphResId]; the pager finds restored hosts by it. */
    fun hasGraphResId(graphResId: Int): Boolean = arguments?.getInt(KEY_GRAPH_ID) == graphResId

    /** Pops back to [id]; false when already there or the controller has no such entry. */
    fun popBackStackToRoot(id: Int): Boolean {
        val controller = navController as? NavHostController ?: return false
        // Already at the root returns false without popping or calling closeNavigation.
        if (controller.currentDestination?.id == id) return false
        val popped = controller.popBackStack(id, false)
        if (popped) rootFragment?.closeNavigation()
        return popped
    }

    fun onBackPressHandle() {
        if (parentFragment != null) {
            // When nested in a parent fragment, navigation goes up in the controller that owns
            // that parent rather than in this host's own graph.
            NavHostFragment.findNavController(parentFragment as SwipeArticleFragment).navigateUp()
            return
        }
        findNavController().navigateUp()
    }

    override fun onPause() {
        super.onPause()
        (navController as? NavHostController)?.enableOnBackPressed(false)
    }

    override fun onResume() {
        super.onResume()
        (navController as? NavHostController)?.enableOnBackPressed(true)
    }

    companion object {
        private const val KEY_GRAPH_ID = "android-support-nav:fragment:graphId"
        private const val KEY_START_DESTINATION_ARGS = "android-support-nav:fragment:startDestinationArgs"
        private const val KEY_START_DESTINATION_ID = "sub-nav:startDestinationId"

        /**
         * A non-zero [startDestinationId] replaces the graph's start destination.
         */
        fun create(graphResId: Int, startDestinationBundle: Bundle? = null, startDestinationId: Int = 0): SubNavHostFragment {
            val fragment = SubNavHostFragment()
            val bundle = Bundle()
            if (startDestinationId != 0) {
                bundle.putInt(KEY_START_DESTINATION_ID, startDestinationId)
            }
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
