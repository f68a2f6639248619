/*
 * Packs many unrelated small actions into one Supplier2 implementation: an integer tag picks the
 * action, and three untyped slots carry its arguments. invoke switches on the tag, casts first,
 * second and third to the types that branch expects, and runs it. A tag paired with the wrong
 * arguments is only caught at call time, when a cast fails. The branches include a
 * generation-checked reference decrement, bring-into-view and scroll-request handling, certificate
 * pinning calls, composer state swapping, network callback cleanup, web view user-agent and script
 * setup, list item provider building, group path tracing, a conflicting-field message, and
 * persisting work progress.
 */
package unnamed

import android.net.ConnectivityManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkSpec
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.fast.compose.FastPagerContentKt
import com.valnedor.sg.channel8news.ui.main.games.compose.GameArchiveScreenKt
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoViewModel
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import tv.melsadex.sdk.engine.JsTracker
import tv.melsadex.sdk.utils.webview.CleanWebView

/**
 * The meaning of first, second and third depends entirely on tag. Callers must pass objects whose
 * runtime types match the casts in the chosen branch, or invoke throws.
 */
class ActionDispatcher(
    val first: Any?,
    val tag: Int,
    val second: Any?,
    val third: Any?
) : Supplier2 {
    /**
     * Fixes the tag at 8, the composer-swap branch. The fourth argument is not passed on and is
     * only taken by type.
     */
    constructor(first: p84, second: PendingChanges, third: SlotCursor, unused: CompositionMarker) : this(first, 8, second, third)

    /**
     * Tags 0 to 15 each have their own branch. Every other value, negative or larger, falls to the
     * work-progress branch in else.
     */
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                val handle: ChannelFactory.Handle = first as ChannelFactory.Handle
                val factory: ChannelFactory = second as ChannelFactory
                val generation: Ref.IntRef = third as Ref.IntRef
                // The handle is closed before the shared counter changes, so the decrement below
                // never happens for a handle that is still open.
                handle.close()
                val state: AtomicInteger = factory.state
                val expected: Int = generation.element
                var current: Int
                // bits 27..30 hold the generation; only drop a reference while it still matches
                do {
                    current = state.get()
                } while (!state.compareAndSet(current, if (((current ushr 27) and 0xF) == expected) current - 1 else current))
                Unit
            }

            1 -> {
                BaseFragment.handleCallbacks(first as BaseFragment, second as Supplier2, third as Supplier2)
            }

            2 -> {
                val node: androidx.compose.foundation.relocation.b = first as androidx.compose.foundation.relocation.b
                // Null bounds mean there is nothing to bring into view, and the branch then yields
                // null.
                val bounds: Bounds? = androidx.compose.foundation.relocation.b.M0(
                    node,
                    second as androidx.compose.ui.node.m,
                    third as Supplier2
                )
                if (bounds != null) {
                    val container: androidx.compose.foundation.gestures.a = node.o
                    // A zero container size means the parents have not been placed yet, so no
                    // offset could be computed.
                    if (Equality.same(container.v, SizeConstants.ZERO)) {
                        StateErrors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val size: Long = container.N0()
                    // flipping both sign bits negates the packed offset
                    val offset: Long = container.Q0(bounds, size, 0L) xor -0x7FFFFFFF80000000L
                    // The bounds are moved in place by the computed offset, and that moved value
                    // becomes the result.
                    bounds.translate(offset)
                } else {
                    null
                }
            }

            3 -> {
                CertificatePinner.a(first as CertificatePinner, second as List<*>, third as String)
            }

            4 -> {
                ConnectPlan.a(
                    first as CertificatePinner,
                    second as Handshake,
                    third as Address,
                )
            }

            5 -> {
                val node: androidx.compose.foundation.gestures.a = first as androidx.compose.foundation.gestures.a
                val result: androidx.compose.foundation.gestures.x = second as androidx.compose.foundation.gestures.x
                val spec: ScrollSpec = third as ScrollSpec
                val queue: RequestQueue = node.t
                // resume every queued request whose bounds are already fully visible
                while (true) {
                    val requests: GrowableVector = queue.items
                    var size: Int = requests.size
                    // An empty queue ends the draining without an error.
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        CollectionErrors.noSuchElement("MutableVector is empty.")
                        return null
                    }
                    // Only the last element is looked at each pass, so requests are resumed from
                    // the end of the vector backwards.
                    size--
                    val requestBounds = (requests.content[size] as BringRequest).currentBounds.invoke() as Bounds?
                    val visible: Boolean = if (requestBounds == null) {
                        // A request whose bounds can no longer be supplied counts as visible, so
                        // it is resumed instead of blocking the queue.
                        true
                    } else {
                        androidx.compose.foundation.gestures.a.O0(node, requestBounds, 0L, 0L, 3)
                    }
                    if (!visible) {
                        // Draining stops at the first request that is not fully visible. Requests
                        // below it stay queued even if they are already visible.
                        break
                    }
                    val items: GrowableVector = queue.items
                    // The same last element that was just checked is removed before its
                    // continuation resumes, so it cannot be resumed twice.
                    val continuation = (items.removeAt(items.size - 1) as BringRequest).continuation
                    continuation.resumeWith(Result.success(Unit))
                }
                // The flag is cleared only once the focused bounds are present and visible.
                // Otherwise it stays set for a later call.
                if (node.u) {
                    val focusedBounds = node.s.invoke() as Bounds?
                    if (focusedBounds != null && androidx.compose.foundation.gestures.a.O0(node, focusedBounds, 0L, 0L, 3)) {
                        node.u = false
                    }
                }
                // The branch's output goes back through the mutable result object, not through the
                // return value, which is Unit.
                result.e = androidx.compose.foundation.gestures.a.M0(node, spec, 0L)
                Unit
            }

            6 -> {
                FastPagerContentKt.onShortFormSelected(
                    first as v97,
                    second as Function1<*, *>,
                    third as ShortForm
                )
            }

            7 -> {
                GameArchiveScreenKt.onGameSelected(
                    first as LeveledGame,
                    second as Game,
                    third as v97,
                )
            }

            8 -> {
                val composer: p84 = first as p84
                val changes: PendingChanges = second as PendingChanges
                val cursor: SlotCursor = third as SlotCursor
                val writer: zj1 = composer.N
                // Each field changed below is saved first and restored in a matching finally,
                // innermost first. The writer and composer then return to their prior state
                // however the inner block exits.
                val savedChanges = writer.b
                try {
                    writer.b = changes
                    val savedCursor = composer.H
                    val savedOverrides = composer.p
                    val savedUpdates = composer.w
                    // Overrides and updates are nulled for the duration of the swap, so nothing
                    // inside sees the caller's values.
                    composer.p = null
                    composer.w = null
                    try {
                        composer.H = cursor
                        val savedRootStart = writer.e
                        try {
                            writer.e = false
                            throw NullPointerException()
                        } finally {
                            writer.e = savedRootStart
                        }
                    } finally {
                        composer.H = savedCursor
                        composer.p = savedOverrides
                        composer.w = savedUpdates
                    }
                } finally {
                    writer.b = savedChanges
                }
            }

            9 -> {
                val registered: Ref.BooleanRef = first as Ref.BooleanRef
                val manager: ConnectivityManager = second as ConnectivityManager
                val networkCallback: NetworkConstraintCallback = third as NetworkConstraintCallback
                // The flag records whether registration happened. Unregistering a callback that
                // ConnectivityManager never registered throws IllegalArgumentException, so that
                // case is skipped.
                if (registered.element) {
                    WorkLog.get().debug(androidx.work.impl.constraints.b.a, "NetworkRequestConstraintController unregister callback")
                    manager.unregisterNetworkCallback(networkCallback)
                }
                Unit
            }

            10 -> {
                val tracker: JsTracker = first as JsTracker
                val ua: String = second as String
                val script: String = third as String
                val webView: WebView? = tracker.b
                if (webView != null) {
                    // Both the view and its settings may be null. In that case the user agent is
                    // silently left unchanged.
                    val webSettings: WebSettings? = webView.getSettings()
                    if (webSettings != null) {
                        webSettings.setUserAgentString(ua)
                    }
                }

                val cleanWebView: CleanWebView? = tracker.b
                if (cleanWebView != null) {
                    // strips a surrounding <script> tag before evaluating
                    cleanWebView.evaluateJavascript(
                        Regex("^\\s*<\\s*/?(?i)(script)[^>]*>\\s*|\\s*<\\s*/?(?i)(script)[^>]*>\\s*$")
                            .g(script, ""),
                        ValueCallbackDispatcher(1)
                    )
                }

                // Whether or not a view exists, the tracker's runnable is rescheduled on its
                // handler 5000 ms later.
                tracker.c.postDelayed(tracker.d, 5000L)
                Unit
            }

            11 -> {
                val contentState: ReadableValue = first as v97
                val callbackState: ReadableValue = second as v97
                val countProvider: Supplier2 = third as Supplier2
                // The states are read once here, so the spec holds a snapshot of the content, the
                // callback and the count at the moment invoke runs.
                ItemContentSpec(
                    contentState.getValue() as QuadFunction,
                    callbackState.getValue() as Function1<*, *>,
                    (countProvider.invoke() as Number).toInt()
                )
            }

            12 -> {
                val contentState: DerivedValue = first as DerivedValue
                val listState: androidx.compose.foundation.lazy.c = second as androidx.compose.foundation.lazy.c
                val itemScope: ItemScopeHolder = third as ItemScopeHolder
                val content: ListContent = contentState.getValue() as ListContent
                // The key-to-index map is rebuilt from the list state's current index span and the
                // freshly read content each time, and is then handed to the provider alongside
                // them.
                val keyIndexMap = androidx.compose.foundation.lazy.layout.d(
                    listState.e.e.getValue() as IndexSpan,
                    content
                )
                ListItemProvider(listState, content, itemScope, keyIndexMap)
            }

            13 -> {
                val anchor: GroupAnchor? = first as GroupAnchor?
                val writer: GroupWriter = second as GroupWriter
                val source: PathSource = third as PathSource
                if (anchor != null) {
                    // The writer is moved by the signed distance from its current group to the
                    // anchor's index, so the path below starts at the anchored group. A null
                    // anchor keeps the current position.
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }

                val path: List<*> = GroupPaths.collect(writer, null, writer.currentGroup, null)
                val head: GroupLocation? = kotlin.collections.a.W(path) as GroupLocation?
                val key: Int? = head?.key
                // The source is asked for its own path using the head's key, which may be null
                // when the collected path gives no location.
                var tail: List<*> = source.pathFrom(key)
                if (key != null && !tail.isEmpty()) {
                    // the first inherited location takes over the current key
                    val firstLocation: GroupLocation = kotlin.collections.a.L(tail) as GroupLocation
                    val rest = kotlin.collections.a.G(tail as Iterable<*>, 1)
                    // Example: with key 7 and a tail whose first entry has index 3, the rebuilt
                    // tail holds GroupLocation(3, null, 7) followed by the rest. Without a key, or
                    // with an empty tail, the tail is used as returned.
                    tail = kotlin.collections.a.c0(
                        ListFactory.singleton(GroupLocation(firstLocation.index, null, key)) as Collection<*>,
                        rest as Iterable<*>
                    )
                }

                // The trace pairs the collected path, followed by the adjusted tail, with the
                // source's details.
                GroupTrace(kotlin.collections.a.c0(path as Collection<*>, tail as Iterable<*>), source.details())
            }

            14 -> {
                val field: FieldRef = third as FieldRef
                // Builds a message of the form: Attempting to assign conflicting values 'a' and
                // 'b' to field 'name'. TextBuilder.finish is given the builder, a value read from
                // the field's accessor, and the closing quote character.
                TextBuilder.finish(
                    StringBuilder("Attempting to assign conflicting values '").append(first)
                        .append("' and '").append(second).append("' to field '"),
                    (field.accessor as kotlinx.datetime.internal.format.b).c,
                    '\''
                )
            }

            15 -> {
                ShortsVideoViewModel.onVideoEvent(first as String, second as ShortsVideoViewModel, third as String)
            }

            else -> {
                val updater: ProgressUpdater = first as ProgressUpdater
                val id: UUID = second as UUID
                val data: WorkData = third as WorkData
                val idString: String = id.toString()
                val log: WorkLog = WorkLog.get()
                val logTag: String = ProgressUpdater.TAG
                log.debug(logTag, "Updating progress for " + id + " (" + data + ")")
                val workDatabase: WorkDatabase = updater.workDatabase
                workDatabase.beginTransaction()
                try {
                    val workSpec: WorkSpec? = workDatabase.g().b(idString)
                    // A missing spec means the work has already finished, so progress can no
                    // longer be attached and the call fails.
                    if (workSpec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    // Progress is written only while the spec is RUNNING. In any other state the
                    // update is dropped with a warning, but the transaction still commits.
                    if (workSpec.b == WorkInfo.State.RUNNING) {
                        val workProgress: WorkProgress = WorkProgress(idString, data)
                        val progressStore = workDatabase.f()
                        androidx.room.util.a.d(progressStore.database, false, true, DaoAction(14, progressStore, workProgress))
                    } else {
                        WorkLog.get().warning(
                            logTag,
                            "Ignoring setProgressAsync(...). WorkSpec (" + idString + ") is not in a RUNNING state."
                        )
                    }
                    workDatabase.setTransactionSuccessful()
                } catch (t: Throwable) {
                    try {
                        WorkLog.get().error(logTag, "Error updating Worker progress", t)
                        throw t
                    } finally {
                        workDatabase.endTransaction()
                    }
                }
                // This second endTransaction is reached only on success. The failure path ends the
                // transaction in its own finally, so each path ends it exactly once.
                workDatabase.endTransaction()
                null
            }
        }
    }
}
