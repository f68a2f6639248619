/*
 * Adapts about thirty unrelated two-argument callbacks to one Function2 type: Compose content
 * calls, fragment listeners, snapshot-change observers, a flow context check, paging hint updates
 * and text-search helpers. Each instance keeps only its target and case number and never changes
 * them, so calls on one instance never see state from another. Every invoke casts target, p1 and
 * p2 to the types its case expects. Several observer cases gather changed objects while holding a
 * lock, then signal or resume only after leaving it.
 */
package unnamed

import android.app.RemoteAction
import android.content.DialogInterface
import android.graphics.RectF
import android.view.textclassifier.TextClassification
import android.webkit.HttpAuthHandler
import androidx.compose.runtime.Recomposer
import androidx.paging.LoadType
import com.valnedor.sg.channel8news.ui.article.ArticleFragment
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingFragment
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingFragment
import com.valnedor.sg.channel8news.ui.main.profile.ProfileFragment
import com.valnedor.sg.channel8news.ui.search.SearchListingFragment
import com.valnedor.sg.channel8news.ui.shorts.compose.ShortsComposeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.datetime.format.`OffsetFields$sign$1`

/**
 * Two-argument function shared by several call sites: [caseId] selects the body to run
 * and [target] is the value captured for it.
 */
class DispatchingLambda(@JvmField val target: Any?, @JvmField val caseId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The middle Int is dropped, so both constructors build the same lambda for the same target
     * and caseId.
     */
    constructor(target: Any?, ignored: Int, caseId: Int) : this(target, caseId)

    /**
     * The casts to Set<Any?> and Collection<Any?> check only the outer type at runtime, so element
     * types go unchecked until each element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts with `as`, so pairing a caseId with the wrong kind of target or
        // argument throws ClassCastException. Any caseId outside 0 to 28, negatives included,
        // falls through to the else branch.
        return when (caseId) {
            0 -> {
                // p1 and p2 must both be RectF; each is converted separately before the two
                // results reach the handler.
                val handler = target as RectPairHandler
                handler.handle(
                    RectConversions.toComposeRect(p1 as RectF),
                    RectConversions.toComposeRect(p2 as RectF)
                )
            }
            // The result is whatever proceedWithCredentials returns; p1 and p2 are passed as the
            // two strings, in that order.
            1 -> ArticleFragment.ArticleWebViewClient.proceedWithCredentials(
                target as HttpAuthHandler,
                p1 as String,
                p2 as String
            )
            2 -> {
                // In cases 2, 4, 6 and 10 and in the else branch, p2 is ignored and the
                // changed-flags argument is always updateChangedFlags(1).
                ItemComposables.ItemContent(
                    target as ItemModel,
                    p1 as ComposerHandle,
                    RecomposeFlags.updateChangedFlags(1)
                )
                Unit
            }
            3 -> {
                val tracker = target as ReleaseTracker
                // The three type checks are independent, so an object that is more than one of
                // these kinds gets every matching treatment, in this order. p1 is unused.
                if (p2 is ObserverHolder) {
                    var holders = tracker.pendingHolders
                    if (holders == null) {
                        // The holder set is created only when the first ObserverHolder arrives and
                        // is then kept on the tracker for later calls.
                        holders = ObjectSets.newMutableSet()
                        tracker.pendingHolders = holders
                    }
                    holders.plusAssign(p2)
                    tracker.forgetting.add(p2)
                }
                if (p2 is NodeLifecycleCallback) {
                    tracker.onNodeReleased(p2)
                }
                if (p2 is ReleasableScope) {
                    p2.release()
                }
                Unit
            }
            4 -> {
                androidx.compose.foundation.text.g.d(
                    target as androidx.compose.foundation.text.selection.g,
                    p1 as ComposerHandle,
                    RecomposeFlags.updateChangedFlags(1)
                )
                Unit
            }
            5 -> {
                val source = target as LabelSource
                val composer = p1 as ComposerEngine
                // The group is closed before the label is returned, so the start and end calls
                // stay balanced even though nothing else runs inside the group.
                composer.startReplaceGroup(666084174)
                val label = source.label
                composer.endGroup(false)
                label
            }
            6 -> {
                androidx.navigation.compose.a.a(
                    target as NavigatorState,
                    p1 as ComposerHandle,
                    RecomposeFlags.updateChangedFlags(1)
                )
                Unit
            }
            7 -> {
                val changed = p2 as Int
                val composer = p1 as ComposerEngine
                // The low bit of p2 and whether its low two bits equal 2 decide execution. For
                // example, changed = 2 passes 0 and false, and changed = 3 passes 1 and true. When
                // execution is skipped, the group is skipped and the result is Unit.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Executing this content always fails.
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                Unit
            }
            8 -> {
                val hint = target as PagingHint
                val prependSlot = p1 as HintSlot
                val appendSlot = p2 as HintSlot
                // Prepend and append are decided separately, so one hint can replace both slots,
                // one slot or neither. The result of tryEmit is ignored.
                if (HintPriority.shouldPrioritize(hint, prependSlot.value, LoadType.PREPEND)) {
                    prependSlot.value = hint
                    prependSlot.flow.tryEmit(hint)
                }
                if (HintPriority.shouldPrioritize(hint, appendSlot.value, LoadType.APPEND)) {
                    appendSlot.value = hint
                    appendSlot.flow.tryEmit(hint)
                }
                Unit
            }
            9 -> {
                val provider = target as IndexedValueProvider
                val scope = p1 as ItemScope
                val index = p2 as Int
                // Negative results are clamped to zero: -3 becomes 0L and 5 becomes 5L. Any Number
                // is accepted before the conversion to Long.
                maxOf((provider.invoke(scope, index) as Number).toLong(), 0L)
            }
            10 -> {
                (target as androidx.compose.animation.core.c).a(
                    p1 as ComposerHandle,
                    RecomposeFlags.updateChangedFlags(1)
                )
                Unit
            }
            11 -> LandingFragment.onPositionChanged(target as LandingFragment, p1 as Int, p2 as Int)
            12 -> ListingFragment.onPositionChanged(target as ListingFragment, p1 as Int, p2 as Int)
            // Only the packed form of p2 reaches the handler; p1 is ignored.
            13 -> {
                (target as DragDeltaHandler).onDelta((p2 as PointerOffset).packedValue)
                Unit
            }
            14 -> {
                val tracker = target as ObservedStateTracker
                val changed = p1 as Set<Any?>
                // Both slot walks and the final call run while holding tracker.lock.
                synchronized(tracker.lock) {
                    val observed = tracker.observedObjects
                    // One callback object is built per invoke and reused for every observed
                    // element.
                    val onObserved = ChangedSetLambda(8, changed, tracker)
                    // Walks the occupied slots of a scatter set: a metadata byte below 0x80 marks a full slot.
                    val elements = observed.elements
                    val metadata = observed.metadata
                    // lastIndex is the last 8-slot group word to read. When metadata has fewer
                    // than two words, the walk is skipped.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For a group before the last, i - lastIndex is negative and its
                                // inverse has a zero top bit, so count is 8. At i == lastIndex the
                                // inverse of 0 is -1, the shift gives 1 and count is 7. The walk
                                // then stops after that group.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        // Group i covers elements i*8 through i*8+7, so slot j of
                                        // group 2 is element 16 + j. slot is shifted right by 8 so
                                        // its low byte always belongs to slot j.
                                        onObserved.invoke(elements[(i shl 3) + j])
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // The signal set is walked the same way; each full slot gets a Unit through
                    // trySend, and the send result is ignored.
                    val signals = tracker.pendingSignals
                    val signalElements = signals.b
                    val signalMetadata = signals.a
                    val lastSignalIndex = signalMetadata.size - 2
                    if (lastSignalIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = signalMetadata[i]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastSignalIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (signalElements[(i shl 3) + j] as SignalChannel).trySend(Unit)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastSignalIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // This runs after both walks and before the lock is released, so it only sees
                    // signals that have already been sent.
                    tracker.pendingSignals.e()
                }
                Unit
            }
            15 -> ProfileFragment.onDialogButtonClick(target as ProfileFragment, p1 as DialogInterface, p2 as Int)
            16 -> {
                val recomposer = target as androidx.compose.runtime.g
                val changed = p1 as Set<Any?>
                var continuation: Any? = null
                synchronized(recomposer.c) {
                    // If the state is below Idle, the changes are dropped, y() is not called and
                    // nothing is resumed.
                    if ((recomposer.u.value as Recomposer.State) >= Recomposer.State.Idle) {
                        val pending = recomposer.h
                        if (changed is androidx.compose.runtime.collection.a) {
                            // Walks the occupied slots of the wrapped scatter set.
                            val wrapped = changed.a
                            val elements = wrapped.b
                            val metadata = wrapped.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // A TrackedStateObject is queued only when
                                                // isReadIn(1) is true. Any other element is always
                                                // queued.
                                                if (element is TrackedStateObject) {
                                                    if (element.isReadIn(1)) {
                                                        pending.add(element)
                                                    }
                                                } else {
                                                    pending.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // For a plain Set the elements are iterated directly, with the same
                            // filter as the scatter-set walk.
                            for (element in changed) {
                                if (element is TrackedStateObject && !element.isReadIn(1)) {
                                    continue
                                }
                                pending.add(element)
                            }
                        }
                        // continuation stays null unless this branch ran and y() returned
                        // something.
                        continuation = recomposer.y()
                    }
                }
                // The continuation is resumed after the synchronized block, so recomposer.c is not
                // held while it resumes.
                if (continuation != null) {
                    (continuation as PendingContinuation).resumeWith(Result.success(Unit))
                }
                Unit
            }
            17 -> {
                val collector = target as SafeCollector<*>
                // p1 is the running tally and the new tally is returned, so each call adds to the
                // previous result.
                var count = p1 as Int
                val element = p2 as ContextElement
                val key = element.key
                val collectElement = collector.i.get(key)
                // Job elements are compared by ancestry rather than by identity, so an emission
                // from a scoped child of the collecting job still counts as matching.
                if (key === JobHandle.KEY) {
                    val collectJob = collectElement as JobHandle?
                    var emissionParent = element as JobHandle?
                    var resolvedParent: JobHandle? = null
                    // Skips scoped coroutines to find the job the emission really belongs to.
                    while (emissionParent != null) {
                        // The walk climbs through ScopedCoroutine parents until it finds the
                        // collecting job itself or a job that is not scoped. If the chain runs
                        // out, resolvedParent stays null.
                        if (emissionParent === collectJob || emissionParent !is ScopedCoroutine) {
                            resolvedParent = emissionParent
                            break
                        }
                        val parentHandle = emissionParent.parentHandle()
                        emissionParent = if (parentHandle != null) parentHandle.parent else null
                    }
                    // When the collector has no job and no non-scoped ancestor is found, both
                    // values are null and the check passes.
                    if (resolvedParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                resolvedParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    if (collectJob != null) {
                        // A job key adds to the tally only when the collector has a job of its
                        // own.
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other element that differs from the collector's element sets the tally
                    // to Int.MIN_VALUE. Adding 1 later still leaves it far below zero, so the
                    // mismatch survives any further elements.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            18 -> SearchListingFragment.onItemSelected(target as SearchListingFragment, p1, p2 as Int)
            19 -> {
                // Each call consumes the change and overwrites the ref, so the ref holds the
                // offset from the latest call.
                val dragOffset = target as Ref.LongRef
                (p1 as PointerChange).consume()
                dragOffset.element = (p2 as PointerOffset).packedValue
                Unit
            }
            20 -> ShortsComposeFragment.ScreenContent(target as ShortsComposeFragment, p1 as ComposerHandle, p2 as Int)
            21 -> {
                val format = target as kotlinx.datetime.internal.format.d
                val negative = p2 as Boolean
                // Every field in the set gets the same update. The stored flag becomes negative
                // XOR wasNegative; for example, wasNegative true and negative true store false. A
                // stored null counts as not negative.
                for (field in format.b as Set<*>) {
                    val sign = field as `OffsetFields$sign$1`
                    val wasNegative = sign.a.a.get(p1) == true
                    sign.a.s(p1, negative != wasNegative)
                }
                Unit
            }
            22 -> {
                val watcher = target as SnapshotChangeWatcher
                val changed = p1 as Set<Any?>
                var signal: SignalChannel? = null
                synchronized(watcher.lock) {
                    val watched = watcher.watchedSet
                    // With no watched set, only the single watchedObject is checked against the
                    // changed set.
                    if (watched == null) {
                        if (changed.contains(watcher.watchedObject)) {
                            signal = watcher.signal
                        }
                    } else {
                        // Walks the occupied slots of the watched scatter set until one was changed.
                        val elements = watched.b
                        val metadata = watched.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            // The labeled break stops the walk at the first watched element found
                            // in the changed set, because one match is enough to signal.
                            scan@ while (true) {
                                var slot = metadata[i]
                                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L && changed.contains(elements[(i shl 3) + j])) {
                                            signal = watcher.signal
                                            break@scan
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                }
                // The send happens after the lock is released and at most once per call.
                signal?.trySend(Unit)
                Unit
            }
            23 -> {
                val observer = target as StateChangeObserver
                val changed = p1 as Set<Any?>
                val pending = observer.pendingChanges
                retry@ while (true) {
                    val old = pending.get()
                    // Pending notifications build up as null, then one Set, then a List of Sets.
                    // For example, a second set S2 after S1 gives [S1, S2], and a third gives [S1,
                    // S2, S3].
                    val updated: Any = when {
                        old == null -> changed
                        old is Set<*> -> listOf(old, changed)
                        old is List<*> -> (old as Collection<Any?>) + listOf<Any?>(changed)
                        else -> ComposeRuntimeErrors.runtimeError("Unexpected notification")
                    }
                    // The inner loop retries the swap only while the slot still holds old. If
                    // another thread stored something else, the outer loop rebuilds the value from
                    // the new contents.
                    while (!pending.compareAndSet(old, updated)) {
                        if (pending.get() !== old) {
                            continue@retry
                        }
                    }
                    // The executor is invoked only when drainChanges returns true. Either way the
                    // lambda returns Unit after one successful swap.
                    if (observer.drainChanges()) {
                        observer.onChangedExecutor.invoke(ObserverTask(observer, 1))
                    }
                    return Unit
                }
            }
            24 -> {
                (target as ValuesBuilder).appendAll(p1 as String, p2 as List<*>)
                Unit
            }
            25 -> {
                val chars = target as CharArray
                val sequence = p1 as CharSequence
                val start = p2 as Int
                // The search is case-sensitive. For example, chars ',' and ';' in "a;b" from start
                // 0 give Pair(1, 1), and no match gives null.
                val index = sequence.indexOfAny(chars, start, false)
                if (index >= 0) Pair(index, 1) else null
            }
            26 -> {
                val strings = target as Collection<*>
                val sequence = p1 as CharSequence
                val start = p2 as Int
                // With exactly one string, a plain indexOf from start is used.
                val match: Pair<Int, String>? = if (strings.size == 1) {
                    val string = strings.single() as String
                    val index = sequence.indexOf(string, start, false)
                    if (index >= 0) Pair(index, string) else null
                } else run {
                    // The range includes sequence.length and raises a negative start to 0, so a
                    // candidate can be tested at the very end.
                    val indices = start.coerceAtLeast(0)..sequence.length
                    if (sequence is String) {
                        for (index in indices) {
                            // At each index, the first candidate in the collection's order wins,
                            // not the longest one. For example, ["b", "bc"] in "abc" gives index 1
                            // with "b".
                            val matching = strings.firstOrNull {
                                val candidate = it as String
                                candidate.regionMatches(0, sequence, index, candidate.length)
                            } as String?
                            if (matching != null) {
                                return@run Pair(index, matching)
                            }
                        }
                    } else {
                        for (index in indices) {
                            val matching = strings.firstOrNull {
                                val candidate = it as String
                                // Non-String sequences use the same case-sensitive match through
                                // the CharSequence overload.
                                candidate.regionMatches(0, sequence, index, candidate.length, false)
                            } as String?
                            if (matching != null) {
                                return@run Pair(index, matching)
                            }
                        }
                    }
                    null
                }
                // The matched string is reduced to its length, so the example above returns
                // Pair(1, 1) and no match returns null.
                if (match != null) Pair(match.first, match.second.length) else null
            }
            // In cases 27 and 28, p2 is ignored and the icon call's result is returned.
            27 -> TextClassificationUi.classificationIcon(target as TextClassification, p1 as ComposerHandle)
            28 -> TextClassificationUi.remoteActionIcon(target as RemoteAction, p1 as ComposerHandle)
            else -> {
                (target as androidx.compose.foundation.text.p_2).a(
                    p1 as ComposerHandle,
                    RecomposeFlags.updateChangedFlags(1)
                )
                Unit
            }
        }
    }
}
