/*
 * Requests the special report landing page for the fragment's shared tab landing page tid.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

internal suspend fun selectSpecialReportTab(fragment: CADetailFragment) {
    fragment.caListingViewModel.getSpecialReportLandingPage(CADetailFragment.tabLandingPageTid)
}
