/*
 * Keeps a media3 MediaSession that is handed in from outside, serves it to connecting controllers,
 * and releases it when the service is destroyed. In-process callers bind with a non-media action,
 * get the service from LocalBinder, then call setMediaSession and optionally setNotification
 * before sending start commands. Every start command either goes through the superclass or takes
 * the placeholder path. clearMediaSession, and destruction, reset the shared session field to
 * null.
 */
package com.brightcove.player.playback

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

import com.newrelic.agent.android.instrumentation.LogInstrumentation


/**
 * Brightcove [MediaSessionService].
 *
 * If no [MediaSession] session has been set when a start command arrives, or the superclass throws an
 * [IllegalArgumentException] while handling it, the service posts a placeholder foreground
 * notification, removes it again and stops itself.
 */
public class BrightcoveMediaSessionService : MediaSessionService() {

    public inner class LocalBinder : Binder() {
        public fun getService(): BrightcoveMediaSessionService = this@BrightcoveMediaSessionService
    }

    private val binder = LocalBinder()
    private var mediaSession: MediaSession? = null

    /**
     * Media3 and legacy browser actions go to the superclass so controllers can connect; any other
     * action, including a null intent, gets the local binder.
     */
    override fun onBind(intent: Intent?): IBinder? = when (intent?.action) {
        "androidx.media3.session.MediaSessionService", "android.media.browse.MediaBrowserService" -> super.onBind(intent)
        else -> binder
    }

    public fun setMediaSession(mediaSession: MediaSession) {
        this.mediaSession = mediaSession
    }

    public fun setNotification(notification: MediaNotification.Provider?) {
        // A null provider keeps whichever notification provider is already set.
        if (notification != null) {
            setMediaNotificationProvider(notification)
        }
    }

    /**
     * Every controller gets the same session; while it is null, no session is offered.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        mediaSession

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The field is copied to a local so a concurrent clearMediaSession cannot null it between
        // the check and the use.
        val session = mediaSession
        if (session == null) {
            // No session yet: still post a foreground notification, then stop.
            bailWithPlaceholder(startId)
            return Service.START_NOT_STICKY
        }
        try {
            super.onStartCommand(intent, flags, startId)
            // START_STICKY asks the system to recreate the service if it is killed; both bail
            // paths return START_NOT_STICKY instead.
            return Service.START_STICKY
        } catch (e: java.lang.IllegalArgumentException) {
            // Treat an IAE from the superclass as a stale session and shut down.
            LogInstrumentation.e(TAG, "onStartCommand recovered from upstream IAE; treating as stale session", e)
            bailWithPlaceholder(startId)
            return Service.START_NOT_STICKY
        }
    }

    /**
     * Post a placeholder foreground notification, then stop.
     */
    private fun bailWithPlaceholder(startId: Int) {
        postPlaceholderForegroundNotification()
        // Remove the placeholder notification right away.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf(startId)
    }

    private fun postPlaceholderForegroundNotification() {
        // NotificationChannel and this getSystemService overload need API 26, so older devices
        // skip channel setup.
        val nm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)
        } else null
        // The channel is created only once; later calls find it and reuse it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm != null
            && nm.getNotificationChannel(PLACEHOLDER_CHANNEL_ID) == null
        ) {
            val channel = NotificationChannel(
                PLACEHOLDER_CHANNEL_ID,
                PLACEHOLDER_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW,
            ).apply {
                setShowBadge(false)
                setSound(null, null)
                enableVibration(false)
            }
            nm.createNotificationChannel(channel)
        }

        // Small icon, priority -1.
        val placeholder = NotificationCompat.Builder(this, PLACEHOLDER_CHANNEL_ID).apply {
            setSmallIcon(android.R.drawable.ic_media_play)
            setPriority(NotificationCompat.PRIORITY_LOW)
            setSilent(true)
        }.build()

        // From API 29 the media playback foreground type is passed explicitly; older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                PLACEHOLDER_NOTIFICATION_ID, placeholder,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
            )
        } else {
            startForeground(PLACEHOLDER_NOTIFICATION_ID, placeholder)
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Swiping the task away pauses the players and stops the service rather than leaving it
        // running.
        pauseAllPlayersAndStopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the session that wraps it, and the field is nulled so a
        // later start command bails.
        mediaSession?.player?.release()
        mediaSession?.release()
        mediaSession = null
    }

    /**
     * Clears the cached session reference, so that a later [onStartCommand] takes the
     * [bailWithPlaceholder] path.
     */
    public fun clearMediaSession() {
        mediaSession = null
    }

    private companion object {
        const val TAG = "BcMediaSessionService"
        const val PLACEHOLDER_CHANNEL_ID = "brightcove_media_session_placeholder"
        const val PLACEHOLDER_CHANNEL_NAME = "Background services"
        /**
         * A fixed ID means repeated placeholder posts replace one notification instead of
         * stacking.
         */
        const val PLACEHOLDER_NOTIFICATION_ID = 0x4243_0001
    }
}
