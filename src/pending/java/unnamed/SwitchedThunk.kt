/*
 * Bundles many small deferred actions into one Supplier2 implementation: the primary constructor
 * stores a case number plus two untyped values, and invoke switches on that number, casts both
 * values to the types that case expects and runs the action. Cases that only cause side effects
 * return Done.INSTANCE, while others return what they compute, such as a label string, a
 * descriptor or a name-to-index map. A case number paired with values of other types fails with a
 * ClassCastException only when invoke runs, so whoever builds the thunk must keep number and
 * values consistent. The secondary constructor always selects case 21.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.MotionEvent
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.Fragment
import androidx.room.RoomDatabase
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.GameDifficulty
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.ui.main.games.GameDetailFragment
import com.valnedor.sg.channel8news.ui.main.games.GameLevelsFragment
import com.valnedor.sg.channel8news.ui.main.home.HomeFragment
import java.util.UUID
import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonDecodingException
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import tv.melsadex.sdk.core.AdCore
import tv.melsadex.sdk.core.components.player.EndScreen
import tv.melsadex.sdk.core.components.player.adplayer.AdPlayerComponent
import tv.melsadex.sdk.core.model.SDKRuntimeError
import tv.melsadex.sdk.core.visibility.AssetVisibilityHandler
import tv.melsadex.sdk.engine.JsEscape
import tv.melsadex.sdk.engine.WebViewJsEngine
import tv.melsadex.sdk.internal.C
import tv.melsadex.sdk.utils.PeriodicalTask
import tv.melsadex.sdk.utils.reporter.core.data.AppPackageProvider
import tv.melsadex.sdk.utils.webview.CleanWebView

/** Runs the deferred work selected by [caseId] on the two captured values. */
class SwitchedThunk(
    val caseId: Int,
    val capture: Any?,
    val argument: Any?
) : Supplier2 {

    /** Marks pending transitions complete once the fragment's view model is cleared. */
    constructor(
        entry: BackStackEntry,
        navigator: NavigationState,
        fragmentNavigator: FragmentNavigation,
        fragment: Fragment
    ) : this(21, navigator, fragment)

    /**
     * Any case number not listed, including negative ones, falls to the else branch, which treats
     * the two values as a serial descriptor and a JSON format.
     */
    override fun invoke(): Any? = when (caseId) {
        7 -> {
            val self = capture as androidx.work.impl.constraints.controllers.a
            val constraintListener = argument as ConstraintListener

            val tracker = self.a
            // The listener set is checked and changed under the tracker's lock, so tracking stops
            // only when the last listener leaves; removing an absent listener returns false and
            // leaves tracking running.
            synchronized(tracker.lock) {
                if (tracker.listeners.remove(constraintListener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
            Done.INSTANCE
        }
        27 -> {
            // Delegating cases like this one pass both values to a static helper and return
            // whatever it returns instead of Done.
            val connection = capture as Http2Connection
            val stream = argument as Http2Stream
            Http2Connection.ReaderRunnable.d(connection, stream)
        }
        28 -> {
            val connection = capture as Http2Connection
            val settingsRef = argument as ObjectRef<*>
            Http2Connection.ReaderRunnable.a(connection, settingsRef)
        }
        3 -> {
            val self = capture as ValueConsumer
            val receiver = argument
            self.consume(receiver)
            Done.INSTANCE
        }
        4 -> {
            val action = capture as Context
            val packageProvider = argument as AppPackageProvider

            val applicationInfo = action.applicationInfo
            val packageManager = packageProvider.a

            // The label is loaded using the provider's package manager and turned into a String,
            // so this case returns text rather than Done.
            applicationInfo.loadLabel(packageManager).toString()
        }
        23 -> {
            val fragment = capture as GameDetailFragment
            val game = argument as Game
            GameDetailFragment.openGame(fragment, game)
        }
        15 -> {
            val manager = capture as BackStackManager
            val popped = argument as BackStackEntry
            // The entry is popped with false as the second argument, and the case returns Done
            // whatever pop produces.
            manager.pop(popped, false)
            Done.INSTANCE
        }
        12 -> {
            val lookup = capture as CompositionLookup
            val key = argument
            val state = lookup.state
            val table = state.groupTable
            // Location stays null when no group node or slot matches the key, which makes the case
            // yield an empty slot list.
            var location: GroupLocation? = null
            val reader = table.openReader()
            try {
                var group = 0
                // Groups are scanned in index order; for each, the node is tested first and then
                // every slot, and the first identity match, either the object itself or a
                // KeyedEntry whose key is that object, ends the whole search.
                search@ while (group < table.groupsSize) {
                    if (reader.isNode(group)) {
                        val content = reader.node(group)
                        if (content === key || (content as? KeyedEntry)?.key === key) {
                            location = GroupLocation(group, null)
                            break@search
                        }
                    }
                    val groups = reader.groups
                    val start = GroupLayout.slotStart(group, groups)
                    // For the last group the slot range ends at the reader's total slot count;
                    // otherwise it ends where the next group's slots begin, e.g. a start of 10 and
                    // a next start of 14 give four slots.
                    val next = group + 1
                    // Each group occupies five ints; the fifth holds where its slots begin.
                    val slotCount = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotCount) - start
                    for (slot in 0 until slotCount) {
                        val slotContent = reader.slot(group, slot)
                        if (slotContent === key || (slotContent as? KeyedEntry)?.key === key) {
                            location = GroupLocation(group, slot)
                            break@search
                        }
                    }
                    group = next
                }
            } finally {
                // Closing in finally releases the reader even if a cast or lookup throws; a second
                // reader is opened below for the path.
                reader.close()
            }

            val slot = location
            val slots = if (slot != null) {
                val index = slot.group
                val offset = slot.slotIndex
                val pathReader = table.openReader()
                val path = try {
                    // A null offset means the group's node matched rather than one of its slots.
                    GroupTraversal.collect(pathReader, index, offset)
                } finally {
                    pathReader.close()
                }
                kotlin.collections.a.c0(path, state.trailingEntries() as Iterable<*>)
            } else {
                emptyList<Any?>()
            }

            // The result pairs the slot list, which may be empty, with the state's context.
            LookupResult(slots, state.context)
        }
        21 -> {
            val navigator = capture as NavigationState
            val viewModel = argument as Fragment
            // Every entry in the current transitions value is marked complete, not just one tied
            // to this fragment, with a verbose log line per entry when logging is enabled.
            val backStack = navigator.transitions.flow.value as Iterable<BackStackEntry>
            for (entry in backStack) {
                if (FragmentNavigation.isLoggingEnabled()) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry " + entry + " due to fragment " + viewModel +
                            " viewmodel being cleared"
                    )
                }
                navigator.markTransitionComplete(entry)
            }
            Done.INSTANCE
        }
        5 -> {
            val service = capture as AssetVisibilityHandler
            val command = argument as TrackedAsset
            val map = service.c

            // A PeriodicalTask is created once per tracked asset and reused afterwards, so
            // repeated calls for the same asset don't add tasks.
            if (!map.containsKey(command)) {
                map.put(command, PeriodicalTask(SwitchedTask(service, 7)))
            }
            // The task is read back from the map so an existing one is used when the asset was
            // already present.
            val task = map.get(command) as PeriodicalTask?
            task?.a()
            Done.INSTANCE
        }
        6 -> {
            val node = capture as OutlineNode
            val scope = argument as NodeDrawScope
            // The outline is recomputed from the node's shape with the canvas size and layout
            // direction of the current draw scope, then stored on the node.
            node.outline = node.shape.createOutline(scope.canvas.size(), scope.layoutDirection, scope)
            Done.INSTANCE
        }
        9 -> {
            val callback = capture as C
            val event = argument as MotionEvent
            C.n(callback, event)
        }
        24 -> {
            val model = capture as LeveledGame
            val fragment = argument as GameLevelsFragment
            GameLevelsFragment.openLevel(model, fragment)
        }
        25 -> {
            val block = capture as Function1<Any?, Any?>
            val game = argument as Game
            com.valnedor.sg.channel8news.ui.main.games.compose.onGameClick(block, game)
        }
        14 -> {
            val item = capture as PositionMapper
            val edge = argument as Supplier2
            // The edge supplier is invoked only now, and its position is mapped through the item
            // and packed into a single offset value.
            val position = edge.invoke() as LayoutPosition
            PackedOffset(OffsetPacking.pack(item.map(position)))
        }
        13 -> {
            val snapshot = capture as EventDispatcher
            val page = argument as DispatchEvent
            // The dispatcher's handler receives the event synchronously; its return value is
            // discarded.
            snapshot.handler.invoke(page)
            Done.INSTANCE
        }
        8 -> {
            val date = capture as androidx.compose.foundation.text.p_2?
            var item = argument as StyledText?
            if (date != null) {
                // With a holder present, each function in its list is applied in order to one
                // scope seeded with the holder's stored text; the scope's final text is written
                // back, and an empty list leaves the stored text as it was.
                val param: SnapshotStateList<*> = date.c
                var calendar: StyledText? = date.b
                if (!param.isEmpty()) {
                    val scope = StyledTextScope(calendar)
                    val size = param.size
                    for (i in 0 until size) {
                        (param.get(i) as Function1<StyledTextScope, Any?>).invoke(scope)
                    }
                    calendar = scope.text
                }
                date.b = calendar
                if (calendar != null) {
                    item = calendar
                }
            }
            // With a null holder or a null stored text, the argument is returned unchanged.
            item
        }
        16 -> {
            val overlay = capture as EndScreen
            val layout = argument as Bitmap?
            overlay.setVisibility(0)
            if (layout != null) {
                val termsAndConditionsScreen = overlay.c.a
                termsAndConditionsScreen.background = BitmapDrawable(
                    termsAndConditionsScreen.context.resources,
                    layout
                )
                termsAndConditionsScreen.layoutParams.height = layout.height
                termsAndConditionsScreen.requestLayout()
            }
            Done.INSTANCE
        }
        2 -> {
            val value = capture as ObjectRef<Any?>
            val referenced = argument as Supplier2
            // The supplier's result is stored in the shared reference so the caller can read it
            // once this thunk has run.
            value.element = referenced.invoke()
            Done.INSTANCE
        }
        20 -> {
            val value = capture as ObjectRef<Any?>
            val groups = argument as androidx.compose.foundation.e
            val operator = androidx.compose.ui.layout.p_2.a
            // As in case 2, the result is left in the shared reference instead of being returned.
            value.element = CoroutineBuilders.resolve(groups, operator)
            Done.INSTANCE
        }
        18 -> {
            val self = capture as ObservedState
            val constraints = argument as ObservedState
            com.valnedor.sg.channel8news.ui.main.compose.invokeSubcomposeLayout(self, constraints)
        }
        22 -> {
            val callback = capture as Function1<Any?, Any?>
            val level = argument as GameDifficulty
            com.valnedor.sg.channel8news.ui.main.games.compose.invokeDifficultySelection(callback, level)
        }
        19 -> {
            val value = capture as Function1<Any?, Any?>
            val tabTitle = argument as String
            com.valnedor.sg.channel8news.ui.fast.compose.invokeFooterCallback(tabTitle, value)
        }
        17 -> {
            val self = capture as EnumCodec
            val key = argument as String
            // A set override descriptor is returned as is; otherwise a fresh enum descriptor named
            // by the key is built on every call, with one element per entry name in entries order,
            // and it is not stored back.
            var descriptor: GeneratedDescriptor? = self.descriptorOverride
            if (descriptor == null) {
                val entries = self.entries
                descriptor = EnumTypeDescriptor(key, entries.size)
                for (entry in entries) {
                    descriptor.addElement(entry.name, false)
                }
            }
            descriptor
        }
        26 -> {
            val fragment = capture as HomeFragment
            val screenName = argument as ScreenState
            HomeFragment.setupOnboardingForBinding(fragment, screenName)
        }
        10 -> {
            val workTag = capture as androidx.work.impl.b
            val workId = argument as UUID
            val database: RoomDatabase = workTag.d_3
            // The SwitchedRunnable runs inside one database transaction, and scheduling starts
            // only after that call returns.
            database.runInTransaction(SwitchedRunnable(25, workTag, workId))
            ScheduleHelper.schedule(workTag.c_3, workTag.d_3, workTag.f)
            Done.INSTANCE
        }
        11 -> {
            val cls = capture as EntryKey
            val entryValue = argument as EntryValue
            // One Pair of key and value is passed to Entries.of, and its result is returned.
            Entries.of(Pair(cls, entryValue))
        }
        1 -> {
            val webView = capture as AdPlayerComponent
            val script = argument as String
            val view: CleanWebView = webView.g
            // The script runs with a null callback, so any value it produces is ignored.
            view.evaluateJavascript(script, null)
            Done.INSTANCE
        }
        0 -> {
            val errorHandler = capture as AdCore
            val error = argument as SDKRuntimeError
            val engine: WebViewJsEngine = errorHandler.h
            val errorId = error.a.a_3
            val message = JsEscape.a(error.b)
            val componentPart = ", componentId : " + error.c
            // Builds a script object literal; e.g. id 3, message hi and component 7 give { id : 3,
            // message : 'hi', componentId : 7  }, which becomes the argument of
            // notifySDKRuntimeError.
            val javascript = "{ id : " + errorId + ", message : '" + message + "'" + componentPart + "  }"
            engine.c(AdCore.c("notifySDKRuntimeError(" + javascript + ")"))
            Done.INSTANCE
        }
        else -> {
            val descriptor = capture as SerialDescriptor
            val json = argument as JsonFormat
            // Maps each alternative name to the index of the element that declared it; the
            // LinkedHashMap keeps names in the order they are found.
            val map: MutableMap<String, Int> = LinkedHashMap()
            NameValidation.validate(json, descriptor)
            val count = descriptor.c()
            for (index in 0 until count) {
                val annotations = descriptor.e(index) as Iterable<*>
                val matching = ArrayList<Any?>()
                for (annotation in annotations) {
                    if (annotation is AlternativeNames) {
                        matching.add(annotation)
                    }
                }
                val alternatives = kotlin.collections.a.i0(matching) as AlternativeNames?
                if (alternatives != null) {
                    val names: Array<String>? = alternatives.names
                    if (names != null) {
                        for (name in names) {
                            val kind = if (descriptor.kind == DescriptorKind.EnumKind.INSTANCE) {
                                "enum value"
                            } else {
                                "property"
                            }
                            // An alternative name may appear only once across all elements; e.g.
                            // if element 0 and element 2 both list id, the second sighting throws,
                            // naming both elements and the descriptor.
                            if (map.containsKey(name)) {
                                val message = "The suggested name '" + name + "' for " + kind + " " + descriptor.d(index) +
                                    " is already one of the names for " + kind + " " +
                                    descriptor.d((kotlin.collections.b.d(name, map) as Number).toInt()) + " in " +
                                    descriptor
                                // The exception carries -1 in place of a position, since this
                                // check runs on the descriptor and not on input text.
                                throw JsonDecodingException(JsonErrors.describe(-1, message, null, null, null))
                            }
                            map.put(name, index)
                        }
                    }
                }
            }
            if (map.isEmpty()) kotlin.collections.b.c() else map
        }
    }
}
