/*
 * Checks the generated directions for the astrology details action: its action id, and that the
 * type, id and list arguments are put in the bundle under their names, with the list array kept in
 * the order it was given.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import com.valnedor.sg.channel8news.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CADetailFragmentDirectionsTest {

    @Test
    fun astrologyDetailsPassesTypeIdAndListInOrder() {
        val directions = CADetailFragmentDirections.navigateAstrologyDetailsFragment("zodiac", "rat", arrayOf("rat", "ox"))

        assertEquals(R.id.navigateAstrologyDetailsFragment, directions.actionId)
        assertEquals("zodiac", directions.arguments.getString("astrologyType"))
        assertEquals("rat", directions.arguments.getString("astrologyId"))
        assertArrayEquals(arrayOf("rat", "ox"), directions.arguments.getStringArray("astrologyList"))
    }
}
