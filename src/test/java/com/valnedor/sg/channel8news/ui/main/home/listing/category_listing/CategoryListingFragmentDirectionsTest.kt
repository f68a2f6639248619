/*
 * Checks the directions CategoryListingFragmentDirections builds: the drama-landing action stores
 * its screen mode under "screenMode" and its tid as an int under "tid", and the topic-listing
 * action carries an empty bundle.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing

import com.valnedor.sg.channel8news.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryListingFragmentDirectionsTest {

    @Test
    fun dramaLandingCarriesScreenModeAndTidUnderTheirOwnKeys() {
        // The arguments come in this order: screen mode first, then tid.
        val directions = CategoryListingFragmentDirections.navigateDramaLandingFragment("dark", 7)

        assertEquals(R.id.navigateDramaLandingFragment, directions.actionId)
        assertEquals(7, directions.arguments.getInt("tid"))
        assertEquals("dark", directions.arguments.getString("screenMode"))
    }

    @Test
    fun actionOnlyFormsCarryNoArguments() {
        val directions = CategoryListingFragmentDirections.navigateTopicListingFragment()

        assertEquals(R.id.navigateTopicListingFragment, directions.actionId)
        assertEquals(0, directions.arguments.size())
    }
}
