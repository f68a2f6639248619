/*
 * Parses src as an Int, throwing NumberFormatException if it is not numeric, and pushes the result
 * into the landing id flow.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

internal suspend fun updateLandingIdFromSource(fragment: CADetailFragment, src: String) {
    fragment.caListingViewModel.updateLandingIdFlow(src.toInt())
}
