package com.valnedor.sg.channel8news.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerManagerTest {

    @Test
    fun playingOneAudioStopsEveryOtherPlayer() {
        val manager = PlayerManager()
        val context = RuntimeEnvironment.getApplication()
        manager.initNewPlayerList(context, 2, 0)
        manager.initNewPlayerList(context, 2, 1)
        val all = (0..1).flatMap { index -> manager.getPlayers(index)!! }
        all.forEach { it.player.playWhenReady = true }

        manager.playMediaAt(1, 0)

        assertEquals(listOf(false, false, true, false), all.map { it.player.playWhenReady })
        manager.releaseAllPlayers()
        assertTrue(manager.isEmpty())
        assertTrue(manager.isEmptyAt(1))
    }
}
