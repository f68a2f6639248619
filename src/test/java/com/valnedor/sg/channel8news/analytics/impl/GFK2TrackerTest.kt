package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoEndEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPrepareEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** GfK's plays as its S2S agent stand-in logs them when a session's events are flushed. */
@RunWith(RobolectricTestRunner::class)
class GFK2TrackerTest {

    private val tracker = GFK2Tracker(RuntimeEnvironment.getApplication())
    private val tools = AnalyticsToolsData(null, null)

    private fun plays() = ShadowLog.getLogsForTag("S2SAgent").count { "type=playOnDemand" in it.msg }

    /** Waits until the tracker has handled every event sent so far (its scope runs them in order). */
    private fun handled() = runBlocking {
        (GFK2Tracker::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(tracker) as CoroutineScope).launch { }.join()
    }

    /** Plays [mediaId] to its end, which flushes GfK's events; [expected] plays are logged by then. */
    private fun playToEnd(mediaId: Int, expected: Int) {
        val type = VideoType.EMBEDDED_VIDEO
        tracker.trackVideoEvent(VideoPrepareEvent(mediaId, "Clip", "https://v/1.mp4", null, 60, type, null, tools, "bc1", null, 0, 0, mapOf("cp1" to "news"), 0))
        tracker.trackVideoEvent(VideoPlayEvent(mediaId, "Clip", "https://v/1.mp4", null, 60, type, null, tools, "bc1", 0, null, 0, currentPlayHead = 0))
        handled()
        tracker.trackVideoEvent(VideoEndEvent(mediaId, "Clip", "https://v/1.mp4", null, 60, type, null, tools, "bc1", null, 60, 0, currentPlayHead = 60))
        handled()
        assertEquals(expected, plays())
    }

    @Test
    fun aVideoPlayedAgainAfterItsEndIsTrackedAgain() {
        playToEnd(5, 1)
        playToEnd(5, 2)
    }
}
