/*
 * Robolectric test that navigates to the drama landing page for programme 21 and checks that the
 * programme's details and episodes from api appear in one RecyclerView. The wait ends when the
 * list has three rows: row 0 holds the programme's name, English name and description, and rows 1
 * and 2 hold the two episode titles. The toolbar shows the programme's name.
 */
package com.valnedor.sg.channel8news.ui.synopsis

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A drama's landing page: the programme's details from the API, then its episodes. */
@RunWith(RobolectricTestRunner::class)
class DramaLandingFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun openingADramaShowsItsDetailsAndEpisodes() {
        api.put("v1/program/21", """{"results":[
            {"tid":"21","uuid":"prog-21","name":"小娘惹","english_name":"The Little Nyonya","description":"About 21"}]}""")
        // Two episodes plus the details row make the three rows the wait below expects.
        api.put("v1/episodes/21", """{"results":[{"nid":"901","title":"第1集"},{"nid":"902","title":"第2集"}]}""")
        // A newer app version holds the splash behind its update dialog, before the home tabs open.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        // As the synopsis listing opens a drama it lists.
        activity.requireMainNavController().navigate(
            R.id.navigateDramaLandingFragment, bundleOf(DramaLandingFragment.KEY_DRAMA_LANDING_TID to 21)
        )

        val list = awaitIdling("the drama's details and episodes") {
            activity.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { it.childCount == 3 }
        }

        // Rows 1 and 2 give the episode titles, in the order api returns them.
        assertEquals(listOf("第1集", "第2集"), (1..2).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
        assertEquals(true, texts(list.getChildAt(0)).containsAll(listOf("小娘惹", "The Little Nyonya", "About 21")))
        // The toolbar title is the programme's name, not a fixed screen title.
        assertEquals("小娘惹", activity.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
    }
}
