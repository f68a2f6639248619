/*
 * Handles a masthead tap by fetching the linked landing page and navigating once the result
 * arrives. The loading indicator is shown before the request and cleared on success, error or
 * timeout. A successful response whose web view flag equals 1 opens the masthead URL in the
 * generic web view. Any other successful response opens the hot topic landing page with a Bundle
 * built from the link id, the URL and the current menu's uri.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Masthead
import com.valnedor.sg.channel8news.content.model.wrapper.Resource

import com.valnedor.sg.channel8news.NavGraphDirections

fun LandingFragment.onMastheadClick(masthead: Masthead) {
    // Mastheads without a link id are ignored, so nothing is fetched or shown.
    val linkId = masthead.linkId ?: return
    displayLoading(true)
    // The observer is added only while the fragment has a view, and it is tied to the view
    // lifecycle so it stops with that view.
    view?.apply {
        val listener = mainViewModel.getLandingPageByIdFromApi(linkId)
        listener.observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is Resource.Success -> {
                    displayLoading(false)
                    response.data?.let {
                        val webView = response.data.webView
                        // The web view flag arrives as a numeric string
                        if (webView != null && webView.toInt() == 1) {
                            NavHostFragment.findNavController(this@onMastheadClick).navigate(
                                NavGraphDirections.navigateGenericWebViewFragment(
                                    masthead.linkUrl,
                                    screenMode
                                )
                            )
                            analyticsManager.resetPreviousPath()
                        } else {
                            val data = Bundle()

                            // The "/mobile-news" menu gives light mode and type 1; every other
                            // menu uri gives dark mode and type 2.
                            data.putString(
                                "screenMode",
                                if (menu.uri == "/mobile-news") "light" else "dark"
                            )
                            data.putInt("special_report_id", linkId)
                            data.putInt(
                                "special_report_type",
                                if (menu.uri == "/mobile-news") 1 else 2
                            )
                            data.putString("key_url", masthead.linkUrl)

                            NavHostFragment.findNavController(this@onMastheadClick).navigate(
                                R.id.navigateHotTopicLandingPageFragment,
                                data, null
                            )
                        }

                    }
                }
                is Resource.Error -> {
                    displayLoading(false)
                }
                is Resource.Loading -> {
                    displayLoading(true)
                }
                is Resource.Timeout -> {
                    displayLoading(false)
                }
            }
        })
    }
}
