/*
 * A single Runnable type carries many unrelated posted actions: the integer kind chooses the
 * action, and target supplies the object it works on. Each branch casts target to the type it
 * needs, so whoever creates an instance must pair each kind with a target of that type. Most
 * branches hand target to a method on another type. The longest path, kind 19, loads emoji font
 * metadata and reports the outcome to the worker's callback while holding the worker's lock.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Trace
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.adobe.marketing.mobile.internal.eventhub.EventHubError
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.view.BaseVideoView
import com.cyvinex.s2s.heartbeat.IHeartbeatCallback
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.common.util.concurrent.Futures
import com.google.firebase.installations.FirebaseInstallations
import com.valnedor.androidyoutubeplayer.core.player.views.EmbeddedPlayerView
import com.valnedor.sg.channel8news.ui.article.adapter.FastVH
import com.valnedor.sg.channel8news.ui.custom.DeleteSuccessDialog
import com.valnedor.sg.channel8news.ui.main.compose.fast.handlePlayerView
import com.valnedor.sg.channel8news.ui.synopsis.DramaLandingFragment
import com.urbanairship.iam.adapter.html.HtmlActivity
import java.nio.MappedByteBuffer
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref
import org.prebid.mobile.configuration.AdUnitConfiguration
import org.prebid.mobile.rendering.models.HTMLCreative
import tv.melsadex.android.exoplayer2.ExoPlaybackException
import tv.melsadex.sdk.internal.F0
import tv.melsadex.sdk.internal.G0

/**
 * Runnable that performs one of several posted actions, chosen by [kind], on [target].
 */
class RunnableDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    Runnable {
    /**
     * The Handler.Callback argument is not stored; only target and kind are kept.
     */
    constructor(callback: Handler.Callback?, target: Any?, kind: Int) : this(target, kind)

    /**
     * A target of the wrong type for its kind throws ClassCastException here. Kinds 0 to 28 have
     * their own branches; any other value casts target to HtmlActivity and calls l(0L).
     */
    override fun run() {
        when (kind) {
            // The action is read from the ObjectRef only when the runnable runs, so it can be set
            // after posting; a null element runs nothing.
            0 -> ((target as Ref.ObjectRef<*>).element as Action?)?.invoke()
            // 4 is the value of View.INVISIBLE.
            1 -> ViewListUtils.setVisibility(4, target as ArrayList<*>)
            2 -> {
                val effect = target as androidx.fragment.app.f
                // Level 2 is the value of Log.VERBOSE, matching the Log.v call.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                // Each element of effect.c must be an EffectInfo; each one's operation is told
                // that this effect has completed.
                for (item in effect.c) {
                    (item as EffectInfo).operation.completeEffect(effect)
                }
            }

            3 -> DefaultTimeBar.b(target as DefaultTimeBar)
            4 -> (target as androidx.media3.ui.DefaultTimeBar).d(false)
            5 -> DeleteSuccessDialog.autoDismiss(target as DeleteSuccessDialog)
            6 -> DownloadHelper.f(target as DownloadHelper)
            7 -> DramaLandingFragment.runPendingUpdate(target as DramaLandingFragment)
            8 -> {
                val callback = target as Runnable
                try {
                    // Only Exception is caught and logged, so the posting thread carries on; an
                    // Error still propagates.
                    callback.run()
                } catch (e: Exception) {
                    MobileLog.debug("MobileCore", "EventHub", "Exception thrown from callback - $e")
                }
            }

            9 -> (target as (EventHubError) -> Unit).invoke(EventHubError.DuplicateExtensionName)

            10 -> {
                val eventHub = target as EventHub
                // h is set before i.e() and l() run, and the start message is logged last.
                eventHub.h = true
                eventHub.i.e()
                eventHub.l()
                MobileLog.trace("MobileCore", "EventHub", "EventHub started. Will begin processing events")
            }

            11 -> {
                val player = target as PlayerImpl
                val holder = player.audioSessionHolder
                val context: Context = player.context
                // A new audio session id is created on this thread and stored on the holder, then
                // a PairRunnable carrying the holder and the id is posted to the holder's handler.
                val sessionId: Int = AudioManagers.getAudioManager(context).generateAudioSessionId()
                holder.audioSessionId = sessionId
                (holder.handler as HandlerWrapper).post(PairRunnable(13, holder, sessionId))
            }

            12 -> {
                val message = target as LegacyPlayerMessage
                try {
                    // Only acquires and releases the message's lock.
                    synchronized(message) {}
                    try {
                        // Because of the finally, the message is marked processed even if its
                        // handler throws. An ExoPlaybackException is then logged and rethrown.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    LegacyLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    ErrorUtils.rethrow(e)
                }
            }

            13 -> {
                val message = target as PlayerMessage
                try {
                    // Only acquires and releases the message's lock.
                    synchronized(message) {}
                    try {
                        // Same delivery as kind 12, for the other PlayerMessage and
                        // ExoPlaybackException types.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: androidx.media3.exoplayer.ExoPlaybackException) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    ErrorUtils.rethrow(e)
                }
            }

            14 -> ExoPlayerVideoDisplayComponent.b(target as BaseVideoView)

            15 -> {
                val container = target as com.adobe.marketing.mobile.internal.eventhub.e
                val extension: Extension? = container.f
                // A missing extension skips its hook, but the unregistration is logged in every
                // case.
                if (extension != null) {
                    try {
                        extension.f()
                    } catch (e: Exception) {
                        // Failures of the extension's own unregister hook are ignored.
                    }
                }
                MobileLog.debug("MobileCore", container.k(), "Extension unregistered")
            }

            // The consumer receives an empty ListResult.
            16 -> (target as ResultConsumer).accept(ListResult(emptyList()))
            17 -> FastVH.runPosted(target as FastVH)
            18 -> FirebaseInstallations.d(target as FirebaseInstallations)
            19 -> loadEmojiFonts()
            20 -> {
                // The listeners are only walked; nothing is called on them.
                for (listener in (target as FragmentManager).o as ArrayList<BackStackListener>) {
                }
            }

            21 -> handlePlayerView(target as EmbeddedPlayerView)
            22 -> Futures.b(target as Future<*>)
            23 -> {
                val state = target as G0
                // Only a state still waiting for its gate expires. It clears e and reports
                // TIMEOUT, so running this again, or after the state has moved on, does nothing.
                if (state.d == G0.b.WAITING_FOR_GATE) {
                    state.d = G0.b.EXPIRED
                    state.e = null
                    state.a(F0.TIMEOUT, null)
                }
            }

            24 -> {
                val controller = target as FlagController
                // pending is cleared before the flow state is updated and the scheduled task is
                // cancelled.
                controller.pending = false
                val state: kotlinx.coroutines.flow.k = controller.state
                state.m(null, false)
                controller.scheduler.cancel(controller.task)
            }

            25 -> HTMLCreative.b(target as AdUnitConfiguration)
            26 -> HTMLCreative.a(target as HTMLCreative)
            27 -> (target as IHeartbeatCallback).onCompletion()
            28 -> (target as Covers).close()
            else -> (target as HtmlActivity).l(0L)
        }
    }

    /**
     * Runs only while the worker still has a callback: it fetches fonts, builds a typeface and a
     * mapped font file, parses the metadata into a MetadataRepo, and sends the repo or any
     * Throwable to the callback.
     */
    private fun loadEmojiFonts() {
        val requestWorker: FontRequestWorker = target as FontRequestWorker
        synchronized(requestWorker.lock) {
            // If the callback is already null, the method returns here without calling finish().
            if (requestWorker.callback == null) return
        }

        try {
            val result: FontInfo = requestWorker.fetchFonts()
            val resultCode = result.statusCode
            // Status 2 only passes through the lock and still fails the next check. For example,
            // status 2 throws "fetchFonts result is not OK. (2)", which the catch below sends to
            // onError.
            if (resultCode == 2) {
                // Only acquires and releases the lock.
                synchronized(requestWorker.lock) {}
            }

            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }

            // Each Trace section is ended in a finally, so the nested sections stay balanced when
            // building or parsing throws.
            val repo: MetadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val fonts = arrayOf(result)
                Trace.beginSection(TraceLabels.shorten("TypefaceCompat.createFromFontInfo"))
                val typeface: Typeface? = try {
                    TypefaceFactory.impl.createFromFontInfo(requestWorker.context, fonts, 0)
                } finally {
                    Trace.endSection()
                }

                val buffer: MappedByteBuffer? = FontFileMapper.mapFile(
                    requestWorker.context, result.path
                )
                // Both the typeface and the mapped buffer are needed; if either is null, the error
                // goes to onError.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo(typeface, MetadataParser.parse(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock because it may have been cleared
            // meanwhile; if it is null, the result is dropped.
            synchronized(requestWorker.lock) {
                requestWorker.callback?.onResult(repo)
            }
            // The success path calls finish() and returns, so finish() runs once on each path.
            requestWorker.finish()
            return
        } catch (t: Throwable) {
            // Any Throwable from the fetch, the build or the parse reaches onError, followed by
            // the single finish() call below.
            synchronized(requestWorker.lock) {
                requestWorker.callback?.onError(t)
            }
        }
        requestWorker.finish()
    }
}
