/*
 * Runs one of many unrelated small actions chosen by an index, with its two operands stored
 * untyped. invoke casts obj0 and obj1 to the types the chosen branch needs and either returns that
 * branch's result or returns UnitValue.INSTANCE for side-effect-only branches. The branches cover
 * a range of jobs: building lazy grid and pager item providers, walking a scatter set,
 * unregistering a shared network callback, tearing down a media player, placing a text handle,
 * opening a link and cutting a path out of a URL. Nothing is checked when the object is built, so
 * a mismatched operand pair only fails with ClassCastException when invoke runs.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.Handle
import androidx.compose.runtime.internal.AtomicInt
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import com.valnedor.sg.channel8news.ui.fast.tooltip.TooltipCoordinator
import com.valnedor.sg.channel8news.ui.fast.tooltip.TooltipType
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsVideoFeedKt
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsVideoFeedListener
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.ktor.http.Url
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import kotlinx.serialization.descriptors.SerialDescriptor
import tv.melsadex.sdk.AdOpportunityTrackerView
import tv.melsadex.sdk.NativeAdListener
import tv.melsadex.sdk.core.components.player.adplayer.studio.BackgroundImageView
import tv.melsadex.sdk.core.components.player.adplayer.studio.StudioFixedBackgroundImage
import tv.melsadex.sdk.engine.bridges.OpenMeasurementBridge
import tv.melsadex.sdk.utils.ViewUtils
import tv.melsadex.sdk.utils.logger.MelsadexLog
import tv.melsadex.sdk.utils.sumologger.SumoLogger
import tv.melsadex.sdk.utils.videoplayer.MelsadexDynamicExoPlayer

/**
 * index picks the branch of invoke. Values 0 to 22 have their own branches, and every other value,
 * negative ones included, falls to the touch-handler branch.
 */
class SwitchThunk(val index : Int, val obj0 : Any?, val obj1 : Any?) : Thunk {

    /**
     * Fixes index 18, so invoke tries to open the holder's link. owner is accepted but never
     * stored or used.
     */
    constructor(owner : androidx.compose.foundation.text.p_2, linkHolder : LinkAnnotationHolder, opener : UriOpener) : this(18, linkHolder, opener)

    /**
     * Nothing is cached between calls, so each invoke re-reads its state and repeats its side
     * effects.
     */
    override fun invoke() : Any? {
        var retval : Any?
        when(index) {
        // Builds a new provider on every call from the content the state holds right now, so a
        // changed content value shows up on the next invoke.
        0 -> {
            val state = obj0 as ValueState
            val gridState = obj1 as androidx.compose.foundation.lazy.grid.b
            val content = state.getValue() as GridIntervalContent
            val indexMap = androidx.compose.foundation.lazy.layout.d(gridState.d_3.e.getValue() as IndexRange, content)
            retval = GridItemProvider(gridState, content, indexMap)
        }
        // Works like the grid branch, but the index range is read through an ObservableState cast.
        1 -> {
            val state = obj0 as ValueState
            val pagerState = obj1 as androidx.compose.foundation.pager.d
            val content = state.getValue() as PagerIntervalContent
            val indexMap = androidx.compose.foundation.lazy.layout.d((pagerState.d_3.g as ObservableState).getValue() as IndexRange, content)
            retval = PagerItemProvider(pagerState, content, indexMap)
        }
        2 -> {
            val source : SourceNode = obj0 as SourceNode
            val factory : NodeFactory = obj1 as NodeFactory
            // Each call creates a new registry that wraps source and factory.
            retval = NodeRegistry(source, kotlin.collections.b.c(), factory)
        }
        3 -> {
            (obj0 as NativeAdListener).adOpportunityTrackerView(obj1 as AdOpportunityTrackerView)
            retval = UnitValue.INSTANCE
        }
        4 -> {
            val guard = obj0 as CountedGuard
            val action = obj1 as Action
            // The action runs only when the count reads exactly zero at this moment. Otherwise
            // nothing happens and the branch still returns UnitValue.INSTANCE.
            if ((guard.count as AtomicInt).get() == 0) {
                action.invoke()
            }
            retval = UnitValue.INSTANCE
        }
        5 -> {
            // With 3 found and 4 expected, this yields "Only found 3 digits in a row, but need to
            // parse 4".
            retval = "Only found " + (obj0 as Ref.IntRef).element + " digits in a row, but need to parse " + (obj1 as DigitsParser).expectedDigits()
        }
        6 -> {
            retval = OpenMeasurementBridge.k(obj0 as OpenMeasurementBridge, obj1 as View)
        }
        7 -> {
            (obj0 as androidx.activity.compose.a).d = obj1 as ComposeCallback
            retval = UnitValue.INSTANCE
        }
        8 -> {
            retval = PreferenceDataStoreSingletonDelegate.a(obj0 as Context, obj1 as PreferenceDataStoreSingletonDelegate)
        }
        9 -> {
            val set : androidx.collection.e = obj0 as ScatterSetImpl
            val consumer = obj1 as ElementConsumer
            val elements = set.b
            val metadata = set.a
            // The loop covers groups 0 through size - 2, so the final metadata word is never read.
            // For example, with size 4, groups 0, 1 and 2 are scanned.
            val bitMaskLength = metadata.size - 2
            // visits every occupied slot, eight control bytes per metadata word
            for(group in 0..bitMaskLength) {
                var value = metadata[group]
                // When the test equals the mask, every byte in the word has its top bit set. The
                // inner loop accepts no such byte, so the whole group can be skipped.
                if((value.inv() shl 7 and value and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // For any group before the last, the difference is negative, its inverse is
                    // non-negative, and the shift gives 0, so bits is 8. For the last group the
                    // inverse is -1, the shift gives 1, and bits is 7.
                    val bits = 8 - ((group - bitMaskLength).inv() ushr 31)
                    for(slot in 0 until bits) {
                        // A control byte below 128 has its top bit clear and marks a filled slot.
                        // Its element sits at group * 8 + slot, so group 2, slot 3 gives index 19.
                        if((value and 0xffL) < 128L) {
                            consumer.accept(elements[(group shl 3) + slot])
                        }
                        // This moves the next control byte into the low eight bits. Only those
                        // bits are tested, so the arithmetic shift's sign fill does no harm.
                        value = value shr 8
                    }
                    // Only the last group has fewer than 8 bits, so this ends the scan after it.
                    if(bits != 8) {
                        break
                    }
                }
            }
            retval = UnitValue.INSTANCE
        }
        10 -> {
            retval = (obj0 as Regex).b(obj1 as CharSequence)
        }
        11 -> {
            // Builds a polymorphic descriptor named by obj0 with no type-parameter descriptors.
            // Its elements come from a builder given the serializer and 0.
            retval = SerialDescriptors.buildDescriptor(obj0 as String, DescriptorKinds.Polymorphic.INSTANCE, arrayOf<SerialDescriptor>(), SerializerElementsBuilder(obj1 as PolymorphicSerializerImpl, 0))
        }
        12 -> {
            val connectivityManager : ConnectivityManager
            (obj0 as NetworkConstraintCallback).let { callback ->
                connectivityManager = obj1 as ConnectivityManager
                // The removal and the emptiness check run together under the shared lock, so two
                // callbacks leaving at once cannot both see a non-empty set.
                synchronized(SharedNetworkCallback.lock) {
                    val callbacks = SharedNetworkCallback.callbacks
                    callbacks.remove(callback)
                    // The set is checked after every remove, even when the callback was not
                    // present. Only the last remaining callback leaving causes the shared callback
                    // to be unregistered.
                    if(callbacks.isEmpty()) {
                        Logger.get().debug(androidx.work.impl.constraints.b.a, "NetworkRequestConstraintController unregister shared callback")
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.networkCallback)
                        // Clearing the cached network and capabilities and resetting registered
                        // means the next registration starts from nothing.
                        SharedNetworkCallback.currentNetwork = null
                        SharedNetworkCallback.currentCapabilities = null
                        SharedNetworkCallback.registered = false
                    }
                }
            }
            retval = UnitValue.INSTANCE
        }
        13 -> {
            retval = ShortsVideoFeedKt.handleVideoItem(obj0 as ShortsVideoItem, obj1 as ShortsVideoFeedListener)
        }
        14 -> {
            // The new view is added at child index 0, so it is drawn behind the container's
            // existing children.
            val backgroundImage = obj0 as StudioFixedBackgroundImage
            val container = obj1 as ViewGroup
            try {
                val view = BackgroundImageView(Objects.requireNonNull(container.context))
                backgroundImage.d = view
                val parentLocation = backgroundImage.e
                view.setImageBackground(backgroundImage.b)
                container.addView(backgroundImage.d, 0)
                container.requestLayout()
                // With no scrollable ancestor, invoke returns at once. The view stays added but
                // never gets a parent top.
                val scrollableParent = ViewUtils.getFirstScrollableParent(backgroundImage.d) ?: return UnitValue.INSTANCE
                scrollableParent.getLocationOnScreen(parentLocation)
                // getLocationOnScreen fills x then y, so element 1 is the ancestor's top on
                // screen.
                backgroundImage.d!!.setParentTop(parentLocation[1])
            }
            catch(e: Exception) {
                // Any exception in the setup is logged and, when a logger is present, reported as
                // a studio feature error. Views already added are left in place.
                val playerComponent = backgroundImage.a
                MelsadexLog.e("AdPlayerComponent", "onStudioError", e)
                val sumoLogger = playerComponent.d.a
                sumoLogger?.b("AdPlayerComponent.onStudioFeatureError", "Studio feature error",
                    SumoLogger.Companion.EventType.Error, e)
            }
            retval = UnitValue.INSTANCE
        }
        15 -> {
            val exoPlayer = obj0 as MelsadexDynamicExoPlayer
            val player = obj1 as SimplePlayer
            // The current position is saved before teardown so the wrapper keeps it after the
            // player is gone.
            exoPlayer.g = player.currentPosition
            player.listeners.remove(exoPlayer)
            val impl = player.impl
            val listenerSet = impl.listenerSet
            @Suppress("UNCHECKED_CAST")
            val holders = listenerSet.listeners as CopyOnWriteArraySet<ListenerHolder>
            // The set iterates over a snapshot, so removing holders inside the loop is allowed and
            // does not disturb the walk.
            for(holder in holders) {
                if(holder.listener == exoPlayer) {
                    val event = listenerSet.iterationFinishedEvent as IterationFinishedEvent
                    holder.released = true
                    // A holder that still owes an iteration-finished event gets it once, before it
                    // is dropped.
                    if(holder.needsIterationFinishedEvent) {
                        event.invoke(holder.listener, holder.flagsBuilder.build())
                    }
                    holders.remove(holder)
                }
            }
            player.detachOutputs()
            // An audio track is released and cleared only on SDK versions below 21.
            if(Util.SDK_INT < 21) {
                val audioTrack = player.audioTrack
                if(audioTrack != null) {
                    audioTrack.release()
                    player.audioTrack = null
                }
            }
            player.noisyAudioReceiver.release()
            val volumeManager = player.streamVolumeManager
            val receiver = volumeManager.receiver
            if(receiver != null) {
                try {
                    // A failed unregister is only logged. The receiver field is cleared either
                    // way, so it is never unregistered twice.
                    volumeManager.applicationContext.unregisterReceiver(receiver)
                }
                catch(e: RuntimeException) {
                    PlayerLog.error("StreamVolumeManager", "Error unregistering stream volume receiver", e)
                }
                volumeManager.receiver = null
            }
            val focusController = player.audioFocusController
            // The player control is cleared before focus is abandoned, so the controller no longer
            // calls back into the player.
            focusController.playerControl = null
            focusController.abandonFocus()
            val builder = StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(impl))).append(" [ExoPlayerLib/2.16.0] [")
                .append(Util.DEVICE_DEBUG_INFO).append("] [")
            // The module list is read under the class lock so the log line sees a consistent
            // value.
            val registeredModules = synchronized(PlayerLibraryInfo::class.java) {
                PlayerLibraryInfo.registeredModules
            }
            LogInstrumentation.i("ExoPlayerImpl", builder.append(registeredModules).append("]").toString())
            val internalPlayer = impl.internalPlayer
            // If the internal player is already released or its thread is dead, the release counts
            // as done. Otherwise it posts a message and waits up to releaseTimeoutMs for released
            // to become true.
            val released = synchronized(internalPlayer) {
                if(!internalPlayer.released && internalPlayer.playbackThread.isAlive) {
                    internalPlayer.handler.sendEmptyMessage(7)
                    internalPlayer.waitUninterruptibly(ReleaseCondition(internalPlayer, 7), internalPlayer.releaseTimeoutMs)
                    internalPlayer.released
                } else {
                    true
                }
            }
            // When the wait ends without a confirmed release, an event is queued and flushed to
            // the listeners before they are torn down.
            if(!released) {
                val pendingSet = impl.listenerSet
                pendingSet.queueEvent(10, ListenerEventLambda(26))
                pendingSet.flushEvents()
            }
            val finalSet = impl.listenerSet
            @Suppress("UNCHECKED_CAST")
            val remaining = finalSet.listeners as CopyOnWriteArraySet<ListenerHolder>
            // Every listener left gets the same release handling as the wrapper above. The set is
            // then cleared and marked released.
            for(holder in remaining) {
                val event = finalSet.iterationFinishedEvent as IterationFinishedEvent
                holder.released = true
                if(holder.needsIterationFinishedEvent) {
                    event.invoke(holder.listener, holder.flagsBuilder.build())
                }
            }
            remaining.clear()
            finalSet.released = true
            // A null token removes every pending callback and message on the playback handler.
            impl.playbackHandler.handler.removeCallbacksAndMessages(null)
            val collector = impl.analyticsCollector
            if(collector != null) {
                @Suppress("UNCHECKED_CAST")
                val bandwidthListeners = impl.bandwidthMeter.eventDispatcher.listeners as CopyOnWriteArrayList<BandwidthListenerHolder>
                for(listenerHolder in bandwidthListeners) {
                    // Holders are matched by identity, so only the exact collector instance is
                    // released and removed.
                    if(listenerHolder.listener === collector) {
                        listenerHolder.released = true
                        bandwidthListeners.remove(listenerHolder)
                    }
                }
            }
            // playbackInfo is replaced twice. First its playback state is set, then its loading
            // period is reset to the current period. After that, the buffered position is set
            // equal to the position and the total buffered duration to zero.
            val stoppedInfo = impl.playbackInfo.copyWithPlaybackState(1)
            impl.playbackInfo = stoppedInfo
            val resetInfo = stoppedInfo.copyWithLoadingPeriodId(stoppedInfo.periodId)
            impl.playbackInfo = resetInfo
            resetInfo.bufferedPositionUs = resetInfo.positionUs
            impl.playbackInfo.totalBufferedDurationUs = 0L
            val analytics = player.analyticsCollector
            val analyticsHandler = analytics.eventHandler
            // Throws if the analytics collector has no event handler, before any release task is
            // posted.
            Assertions.checkStateNotNull(analyticsHandler)
            val releaseTask = AnalyticsTask(analytics, 3)
            analyticsHandler.handler.post(releaseTask)
            val surface = player.surface
            if(surface != null) {
                surface.release()
                player.surface = null
            }
            // Cues are reset to an empty list, not null.
            player.currentCues = Collections.emptyList()
            retval = UnitValue.INSTANCE
        }
        16 -> {
            TextClassificationActions.performAction(obj0 as Context, obj1 as TextClassification)
            retval = UnitValue.INSTANCE
        }
        17 -> {
            val selectionMgr = obj0 as androidx.compose.foundation.text.selection.g
            // The packed size keeps its width in the upper 32 bits, and the distance check below
            // uses that width.
            val size = ((obj1 as SizeState).getValue() as PackedSize).packedValue
            val handlePosition = selectionMgr.p()
            val position : Long
            // Each missing piece in this chain (handle position, text, handle, layout or annotated
            // text) makes the result PackedOffset.UNSPECIFIED.
            if(handlePosition != null) {
                val dragPosition = handlePosition.packedValue
                val transformedText = selectionMgr.t()
                if(transformedText != null && transformedText.text.length != 0) {
                    val handle = (selectionMgr.s as SnapshotValue).getValue() as Handle?
                    if(handle != null) {
                        val offset = when(handle) {
                            // Cursor and SelectionStart take the upper 32 bits of the packed
                            // range, and SelectionEnd takes the lower 32 bits.
                            Handle.Cursor, Handle.SelectionStart -> (selectionMgr.u().b shr 32).toInt()
                            Handle.SelectionEnd -> (selectionMgr.u().b and 0xffffffffL).toInt()
                        }
                        val textLayoutResult = selectionMgr.d_3?.layoutResult()
                        if(textLayoutResult != null) {
                            val paragraph = selectionMgr.d_3
                            val annotated = if(paragraph != null) paragraph.textDelegate.text else null
                            if(annotated != null) {
                                // The mapped offset is clamped into 0 through the text length, so
                                // it always names a valid line.
                                val transformedOffset = Ranges.coerceInt(selectionMgr.b.d(offset), 0, annotated.text.length)
                                // Use raw x of the drag position to check if the cursor
                                // handle is close enough to the drag position
                                val dragX = Float.fromBits((textLayoutResult.toInnerPosition(dragPosition) shr 32).toInt())
                                val layout = textLayoutResult.value
                                val paragraphs = layout.paragraphs
                                val line = paragraphs.lineForOffset(transformedOffset)
                                val lineLeft = layout.lineLeft(line)
                                val lineRight = layout.lineRight(line)
                                // Using min and max keeps the range valid even when lineLeft is
                                // greater than lineRight. The x value is then pinned inside the
                                // line's horizontal span.
                                val left = Ranges.coerceFloat(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                // A zero size skips the check. Otherwise, with a width of 40 the
                                // limit is 20 (integer halving, so 41 also gives 20). A dragX of
                                // 130 against a left of 100 is 30 away, which gives UNSPECIFIED.
                                if(!PackedSize.equalsPacked(size, 0L) && Math.abs(dragX - left) > (size shr 32).toInt() / 2) {
                                    position = PackedOffset.UNSPECIFIED
                                } else {
                                    val lineTop = paragraphs.lineTop(line)
                                    // For a line from top 10 to bottom 30, the center y is 10 + 20
                                    // / 2 = 20.
                                    val centerY = (paragraphs.lineBottom(line) - lineTop) / 2.0f + lineTop
                                    // This packs the float bits of x into the upper 32 bits and
                                    // those of y into the lower 32 bits.
                                    position = (left.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                                }
                            } else {
                                position = PackedOffset.UNSPECIFIED
                            }
                        } else {
                            position = PackedOffset.UNSPECIFIED
                        }
                    } else {
                        position = PackedOffset.UNSPECIFIED
                    }
                } else {
                    position = PackedOffset.UNSPECIFIED
                }
            } else {
                position = PackedOffset.UNSPECIFIED
            }
            retval = PackedOffset(position)
        }
        18 -> {
            val linkHolder = obj0 as LinkAnnotationHolder
            val opener = obj1 as UriOpener
            val target = linkHolder.item as LinkTarget
            // Only URL targets are opened. Any other target type returns UnitValue.INSTANCE
            // without doing anything.
            if(target is UrlTarget) {
                try {
                    val url = target.url
                    try {
                        opener.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    }
                    catch(e: ActivityNotFoundException) {
                        // A missing activity is rethrown as IllegalArgumentException so the outer
                        // catch below swallows it along with any other IllegalArgumentException.
                        throw IllegalArgumentException(StringConcat.withSuffix('.', "Can't open ", url), e)
                    }
                }
                catch(e: IllegalArgumentException) {} // links that cannot be opened are ignored
            }
            retval = UnitValue.INSTANCE
        }
        19 -> {
            retval = TooltipCoordinator.createTooltip(obj0 as Context, (obj1 as TooltipType))
        }
        20 -> {
            val segments = obj0 as ArrayList<*>
            val url = obj1 as Url
            url.f.run {
                // An empty segment list gives "". Otherwise the path is cut from the string in
                // url.f.
                retval = when(segments.isNotEmpty()) {
                    false -> ""
                    true -> StringSearch.indexOfChar(this, '/', url.h.a.length + 3, 4).let { start ->
                        if(start == -1) {
                            ""
                        }
                        else StringSearch.indexOfAny(this, "?#".toCharArray(), start, false).let { end -> if(end == -1) substring(start) else substring(start, end) }
                    }
                }
            }
        }
        21 -> {
            (obj0 as androidx.window.layout.a).b.b((obj1 as LayoutInfoConsumer))
            retval = UnitValue.INSTANCE
        }
        22 -> {
            retval = p.haeg.w.t0.w(obj0 as p.haeg.w.t0, obj1)
        }
        else -> {
            // Any index without its own branch lands here, so obj0 must be a TouchHandler and obj1
            // a MotionEvent.
            retval = tv.melsadex.sdk.internal.u0.a((obj0 as TouchHandler).target, (obj1 as MotionEvent))
        }
        }
        // Every branch assigns retval before this point, except the early return in the
        // background-image branch.
        return retval
    }
}
