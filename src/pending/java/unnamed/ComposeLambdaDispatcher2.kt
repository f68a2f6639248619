/*
 * Runs one of twenty-five bodies from a single two-argument invoke, chosen by the switchCase fixed
 * at construction: cases 0 to 23 by number, and every other value by the else branch. The captured
 * primary and secondary values and the call arguments p1 and p2 are cast to whatever the chosen
 * body needs, so a dispatcher built with a mismatched case fails its first cast when invoked. Most
 * bodies forward to a rendering or UI call and return UnitResult.INSTANCE, while cases 0, 1, 9,
 * 12, 14 and 20 return a computed or forwarded value. Case 1 creates a case-2 dispatcher, so those
 * two bodies must keep matching argument types.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.webkit.HttpAuthHandler
import androidx.compose.ui.unit.LayoutDirection
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.inbox.models.analytics.InboxDeleteType
import com.valnedor.sg.channel8news.inbox.ui.InboxTabFragment
import com.valnedor.sg.channel8news.ui.ads.AdBannerConfig
import com.valnedor.sg.channel8news.ui.bookmark.BookmarkFragment
import com.valnedor.sg.channel8news.ui.custom.DeleteSuccessDialog
import com.valnedor.sg.channel8news.ui.main.compose.AppColors
import com.valnedor.sg.channel8news.ui.main.games.compose.gameLevelsAdBannerContent
import com.valnedor.sg.channel8news.utils.SharedWebViewClient
import kotlin.jvm.internal.Ref

// Shared two-argument callback; switchCase selects which body runs on primary/secondary.
public class ComposeLambdaDispatcher2(
    public val switchCase: Int,
    public val primary: Any?,
    public val secondary: Any?,
) : BiInvocable {

    // The third argument is ignored; only the last one selects the body.
    public constructor(primary: Any?, secondary: Any?, marker: Int, switchCase: Int) :
        this(switchCase, primary, secondary)

    /**
     * Both captured values are read once into locals before the when. Cases 3, 5 to 8, 11, 17, 18,
     * 21, 22 and the else branch read only p1, and case 4 reads only p2.
     */
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val secondary = this.secondary
        val primary = this.primary
        when (this.switchCase) {
            // p1 is the dialog and p2 the Int, both handed with the fragment and the selected set
            // to onRemoveBookmarksConfirmed, whose result is returned unchanged.
            0 -> return BookmarkFragment.onRemoveBookmarksConfirmed(
                primary as BookmarkFragment,
                secondary as Set<*>,
                p1 as DialogInterface,
                p2 as Int,
            )

            1 -> {
                val measure = primary as MeasureFunction
                val content = secondary as androidx.compose.runtime.internal.a
                val scope = p1 as SubcomposeScope
                val constraints = p2 as ConstraintsValue
                // The subcompose scope and the packed constraints are wrapped together, and that
                // wrapper becomes the receiver of the case-2 dispatcher built next.
                val boxScope = ConstraintsScope(scope, constraints.packed)
                val slotId = UnitResult.INSTANCE
                val slotContent = ComposeLambdaDispatcher2(2, content, boxScope)
                // The content is subcomposed under the one slot id UnitResult.INSTANCE, so each
                // measure pass reuses the same slot, and its output goes to measure with the same
                // packed constraints.
                return measure.measure(
                    scope,
                    scope.subcompose(slotId, androidx.compose.runtime.internal.a(-431986394, slotContent, true)),
                    constraints.packed,
                )
            }

            2 -> {
                val content = primary as androidx.compose.runtime.internal.a
                val boxScope = secondary as ConstraintsScope
                val changed = p2 as Int
                val composer = p1 as RuntimeComposer
                // Cases 13, 15, 16 and 19 use the same skip check. shouldExecute gets bit 0 of
                // changed and whether the low two bits differ from 2, so changed 2 gives (0,
                // false) and changed 3 gives (1, true). When it returns false, the group is
                // skipped rather than recomposed.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.invoke(boxScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitResult.INSTANCE
            }

            // Cases 3, 5 to 8, 17 and the else branch share this shape: the captured values and
            // the composer from p1 go to a render call with updateChangedFlags(1), p2 is ignored,
            // and Unit is returned.
            3 -> {
                ComposeHelpers.renderModified(
                    primary as ModifierChain,
                    secondary as Function1<*, *>,
                    p1 as ComposerApi,
                    ComposeSupport.updateChangedFlags(1),
                )
                return UnitResult.INSTANCE
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val contexts = primary as Array<ContextChain?>
                val index = secondary as Ref.IntRef
                val element = p2 as ContextElement
                // p1 is ignored. The slot at index.element is written and then the shared counter
                // advances, so successive calls fill contexts in call order, and a call past the
                // array's end throws ArrayIndexOutOfBoundsException.
                contexts[index.element++] = element
                return UnitResult.INSTANCE
            }

            5 -> {
                (primary as ItemRenderer).render(
                    secondary as RenderItem,
                    p1 as ComposerApi,
                    ComposeSupport.updateChangedFlags(1),
                )
                return UnitResult.INSTANCE
            }

            6 -> {
                (primary as SectionRenderer).render(
                    secondary as SectionState,
                    p1 as ComposerApi,
                    ComposeSupport.updateChangedFlags(1),
                )
                return UnitResult.INSTANCE
            }

            7 -> {
                ScreenContent.render(
                    primary as ScreenModel,
                    secondary as ScreenEvents,
                    p1 as ComposerApi,
                    ComposeSupport.updateChangedFlags(1),
                )
                return UnitResult.INSTANCE
            }

            8 -> {
                androidx.navigation.compose.a.b(
                    primary as List<*>,
                    secondary as Collection<*>,
                    p1 as ComposerApi,
                    ComposeSupport.updateChangedFlags(1),
                )
                return UnitResult.INSTANCE
            }

            // Unlike the rendering cases, this one passes p2 straight through as the changed flags
            // and returns the callee's result.
            9 -> return gameLevelsAdBannerContent(
                primary as AppColors,
                secondary as AdBannerConfig,
                p1 as ComposerApi,
                p2 as Int,
            )

            10 -> {
                val tracker = primary as RememberTracker
                val slots = secondary as SlotEditor
                val slotIndex = p1 as Int
                // The type checks run in order, so a ReusableNode is only recorded even if it also
                // matches a later type. ScopeMarker values and values of any other type leave the
                // slots untouched.
                if (p2 is ReusableNode) {
                    tracker.released.record(p2)
                } else if (p2 !is ScopeMarker) {
                    // Both observer holders and recompose scope handles are cleared from slot
                    // slotIndex first. After that, the holder is forgotten by the tracker, while
                    // the handle releases itself.
                    if (p2 is ObserverHolder) {
                        ComposeHelpers.clearSlot(slots, slotIndex, p2)
                        tracker.forget(p2)
                    } else if (p2 is RecomposeScopeHandle) {
                        ComposeHelpers.clearSlot(slots, slotIndex, p2)
                        p2.release()
                    }
                }
                return UnitResult.INSTANCE
            }

            11 -> {
                val fragment = primary as InboxTabFragment
                val items = secondary as List<*>
                val dialog = p1 as DialogInterface
                // p2 is unused. Messages are deleted before the dialog closes, and requireContext
                // throws IllegalStateException if the fragment is no longer attached when the
                // success dialog is shown.
                fragment.inboxViewModel.deleteMessages(items)
                dialog.dismiss()
                val companion = DeleteSuccessDialog.Companion
                val context = fragment.requireContext()
                companion.create(context).showWithDuration()
                val size = items.size
                val analyticsManager: AnalyticsManager = fragment.analyticsManager
                val type = InboxDeleteType.SINGLE
                // The action is tagged SINGLE whatever the list size, with the count carried in
                // the properties; deleting 3 items sends SINGLE with size 3.
                analyticsManager.trackAction("newsapp_SingleDelete Inbox", InboxDeleteProperties(type, size))
                return UnitResult.INSTANCE
            }

            12 -> {
                val columns = primary as FixedColumns
                val arrangement = secondary as HorizontalArranger
                val density = p1 as DensityScope
                val constraints = p2 as ConstraintsValue
                // A max width of Int.MAX_VALUE means the parent left the width unbounded, and it
                // is reported before the column split.
                if (ConstraintsValue.maxWidth(constraints.packed) == Int.MAX_VALUE) {
                    LayoutChecks.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val gridWidth = ConstraintsValue.maxWidth(constraints.packed)
                val spacing = density.roundToPx(arrangement.spacing())
                val count = columns.count
                // Spacing sits only between columns, so count - 1 gaps come off first. For
                // example, width 100 with 3 columns and spacing 4 gives available 92, baseSize 30
                // and remainder 2, which yields sizes 31, 31 and 30.
                val available = gridWidth - (count - 1) * spacing
                val baseSize = available / count
                val remainder = available % count
                val sizes = ArrayList<Int>(count)
                for (i in 0 until count) {
                    // The first `remainder` columns take one extra pixel.
                    sizes.add((if (i < remainder) 1 else 0) + baseSize)
                }
                val sizeArray = kotlin.collections.a.s0(sizes)
                val positions = IntArray(sizeArray.size)
                // The arrangement writes each column's start offset into positions for a
                // left-to-right direction, and the returned pair carries the sizes and those
                // offsets.
                arrangement.arrange(density, gridWidth, sizeArray, LayoutDirection.Ltr, positions)
                return TaggedPair(10, sizeArray, positions)
            }

            13 -> {
                val factory = primary as LazyItemFactory
                val cached = secondary as CachedItemContent
                val changed = p2 as Int
                val composer = p1 as RuntimeComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val provider = factory.itemProvider.invoke() as LazyItemProvider
                    var index = cached.lastKnownIndex
                    val key = cached.key
                    // Re-resolve the index when the item moved.
                    if (index >= provider.getItemCount() || provider.getKey(index) != key) {
                        index = provider.getIndex(key)
                        if (index != -1) {
                            cached.lastKnownIndex = index
                        }
                    }
                    // The two branches start replace groups with different keys, so present
                    // content and the empty placeholder form distinct groups.
                    if (index != -1) {
                        composer.startReplaceGroup(-1664741271)
                        LazyLayoutItems.itemContent(provider, factory.saveableStateHolder, index, cached.key, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1664505826)
                        composer.end(false)
                    }
                    val cachedChanged = composer.changed(cached)
                    var disposeCallback = composer.rememberedValue()
                    // The dispose callback is rebuilt only when cached changed or nothing was
                    // remembered yet. It is then handed, together with the item key, to the
                    // disposable effect.
                    if (cachedChanged || disposeCallback === ComposerDefaults.EMPTY) {
                        disposeCallback = CallbackLambda(cached, 27)
                        composer.updateRememberedValue(disposeCallback)
                    }
                    EffectsApi.disposableEffect(key, disposeCallback as Function1<*, *>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitResult.INSTANCE
            }

            14 -> {
                val factory = primary as LazyItemFactory
                val policy = secondary as LazyMeasurePolicy
                val scope = p1 as SubcomposeScope
                val constraints = p2 as ConstraintsValue
                // The factory and the subcompose scope are paired in a lazy measure scope, and the
                // policy's measure result is returned directly.
                return policy.measure(LazyMeasureScopeImpl(factory, scope), constraints.packed)
            }

            15 -> {
                val content = primary as androidx.compose.runtime.internal.a
                val itemScope = secondary as ItemScope
                val changed = p2 as Int
                val composer = p1 as RuntimeComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.invoke(itemScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitResult.INSTANCE
            }

            16 -> {
                val host = primary as StyledHost
                val content = secondary as androidx.compose.runtime.internal.a
                val changed = p2 as Int
                val composer = p1 as RuntimeComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // host.style is provided around the content, which is wrapped in a
                    // ContentWrapperLambda obtained through rememberLambda.
                    StyleProvider.provide(
                        host.style,
                        LambdaFactory.rememberLambda(905505767, composer, ContentWrapperLambda(content, 3)),
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitResult.INSTANCE
            }

            17 -> {
                PanelContent.render(
                    primary as PanelState,
                    secondary as androidx.compose.runtime.internal.a,
                    p1 as ComposerApi,
                    ComposeSupport.updateChangedFlags(1),
                )
                return UnitResult.INSTANCE
            }

            18 -> {
                val offset = primary as Ref.FloatRef
                val dispatcher = secondary as ScrollDispatcher
                // p1 is an absolute position and offset tracks progress, so only the difference is
                // requested and offset advances by what was consumed. For example, offset 10 and
                // p1 25 ask for 15; if 12 is consumed, offset becomes 22, and the next call at 25
                // asks for 3.
                val delta = (p1 as Float) - offset.element
                val consumed = (dispatcher.scrollable as ScrollHandler).scrollBy(delta)
                offset.element += consumed
                return UnitResult.INSTANCE
            }

            19 -> {
                val className = primary as String
                val methodName = secondary as String
                val changed = p2 as Int
                val composer = p1 as RuntimeComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    PreviewInvoker.invokeComposable(className, methodName, composer, *emptyArray<Any?>())
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitResult.INSTANCE
            }

            // The handler and client go with both strings to proceedAuthRequest, and its result is
            // returned.
            20 -> return SharedWebViewClient.proceedAuthRequest(
                primary as HttpAuthHandler,
                secondary as SharedWebViewClient,
                p1 as String,
                p2 as String,
            )

            // Cases 21 and 22 pass updateChangedFlags(49) rather than 1, and p2 is ignored.
            21 -> {
                ComposeSupport.layoutContainer(
                    primary as ModifierChain,
                    secondary as androidx.compose.runtime.internal.a,
                    p1 as ComposerApi,
                    ComposeSupport.updateChangedFlags(49),
                )
                return UnitResult.INSTANCE
            }

            22 -> {
                (primary as DrawableImage).render(
                    secondary as Drawable,
                    p1 as ComposerApi,
                    ComposeSupport.updateChangedFlags(49),
                )
                return UnitResult.INSTANCE
            }

            23 -> {
                val manager = primary as androidx.compose.foundation.text.selection.g
                val scope = secondary as TaskScope
                val menu = p1 as MenuBuilder
                val context = p2 as Context
                val editable = manager.q()
                val annotated = manager.t()
                val text: String? = annotated?.text
                var selection: TextRangeValue? = null
                // The packed range keeps its first offset in the high 32 bits and its second in
                // the low 32 bits. Each offset passes through mapOffset and is packed again, so (3
                // shl 32) or 7 maps offsets 3 and 7.
                val rawRange = manager.x
                if (rawRange != null) {
                    val packed = rawRange.packed
                    val mapping = manager.b
                    selection = TextRangeValue(
                        TextRanges.pack(
                            mapping.mapOffset((packed shr 32).toInt()),
                            mapping.mapOffset((packed and 0xffffffffL).toInt()),
                        ),
                    )
                }
                val classifier = manager.j
                val fallbackItems = androidx.compose.foundation.text.selection.i(manager, scope, context)
                // The classifier path needs API 28 or higher, text, a selection and a classifier
                // of type a. It receives fallbackItems to apply itself, and text actions are added
                // afterwards.
                if (Build.VERSION.SDK_INT >= 28 && text != null && selection != null && classifier != null &&
                    classifier is androidx.compose.foundation.text.selection.a
                ) {
                    classifier.b(menu, text, selection.packed, fallbackItems)
                    MenuItems.addTextActions(menu, context, editable, text, selection.packed)
                } else {
                    // Otherwise the fallback items are applied directly, and text actions are
                    // added only when both text and selection exist.
                    fallbackItems.invoke(menu)
                    if (text != null && selection != null) {
                        MenuItems.addTextActions(menu, context, editable, text, selection.packed)
                    }
                }
                return UnitResult.INSTANCE
            }

            else -> {
                // Any switchCase outside 0 to 23, negative values included, lands here and renders
                // BarContent with p1 as the composer.
                BarContent.render(
                    primary as BarConfig,
                    secondary as androidx.compose.runtime.internal.a,
                    p1 as ComposerApi,
                    ComposeSupport.updateChangedFlags(1),
                )
                return UnitResult.INSTANCE
            }
        }
    }
}
