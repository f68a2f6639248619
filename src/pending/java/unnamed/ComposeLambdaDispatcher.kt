/*
 * Bundles three captured values with an integer tag into one g54, so a single class can serve as
 * many different two-argument lambdas. Each call to invoke reads the tag, casts the three stored
 * values and both call arguments to the types that branch expects, and runs one routine. A caller
 * must therefore pass values that match the tag, or the casts throw ClassCastException. Tags 0, 2,
 * 3 and 6 read p as a p84 and p1 as an Int of changed flags, and they run their body only when
 * composer.W returns true. The scroll branch is the only one that changes shared state: it updates
 * the captured FloatRef.
 */
package unnamed

import androidx.compose.ui.node.ComposeUiNode
import com.valnedor.sg.channel8news.ui.BaseFragment
import java.util.Arrays
import kotlin.jvm.internal.Ref

/**
 * A two-argument g54 chosen by tag. Tags 0 to 6 have their own branches, and any other tag runs
 * the scroll branch at the end.
 */
class ComposeLambdaDispatcher(
    val first: Any?,
    val tag: Int,
    val second: Any?,
    val third: Any?
) : g54 {
    /**
     * This overload always uses tag 2. Note that its first parameter fills the second slot.
     */
    constructor(
        second: v97,
        first: ScopeState,
        third: TriFunction
    ) : this(first, 2, second, third)

    /**
     * The Int before tag is never read.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: androidx.compose.runtime.internal.a,
        unused: Int,
        tag: Int
    ) : this(first, tag, second, third)

    /**
     * Every branch yields Unit except tag 1, which returns whatever onTextResult returns. No field
     * is reassigned, so a given instance always takes the same branch.
     */
    override fun invoke(p: Any?, p1: Any?): Any? {
        return when (tag) {
            0 -> {
                val modifier: ModifierChain = first as ModifierChain
                val state: v97 = second as v97
                val content: androidx.compose.runtime.internal.a = third as androidx.compose.runtime.internal.a
                val changed: Int = p1 as Int
                val composer: p84 = p as p84
                // The body runs only when this check passes; otherwise Z is called and nothing
                // below runs. Example: changed = 2 passes (0, false), and changed = 3 passes (1,
                // true).
                if (composer.W(changed and 1, (changed and 3) != 2)) {
                    // The value read here decides whether a fresh callback is built. Any other
                    // stored value is reused on later passes.
                    var callback: Any? = composer.T()
                    // A new StateUpdateLambda is built only when the stored value is
                    // SlotDefaults.empty. Otherwise the stored value is used as the callback.
                    if (callback == SlotDefaults.empty) {
                        callback = StateUpdateLambda(state, 0)
                        composer.p0(callback)
                    }
                    // The callback is cast to Function1, so a stored value of another type makes
                    // this line throw ClassCastException.
                    val chained: ModifierChain = ComposeHelpers.attach(modifier, callback as Function1<*, *>)
                    val measureRule = BoxPolicies.measurePolicy(AlignmentDefaults.topStart, true)
                    // Long.hashCode folds the two 32-bit halves together with xor. For example, a
                    // U of 5 gives 5, and a U of 2^32 gives 1.
                    val keyHash: Int = java.lang.Long.hashCode(composer.U)
                    val locals = composer.n()
                    val materialized: ModifierChain = androidx.compose.ui.b.c(composer, chained)
                    val createNode = ComposeUiNode.Companion.b
                    // When b is null the branch ends in a NullPointerException before any node
                    // work starts.
                    if (composer.b == null) {
                        ApplierChecks.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.j0()
                    // createNode is passed to m only when composer.T is true. Otherwise s0 runs
                    // and the node is not created here.
                    if (composer.T) {
                        composer.m(createNode)
                    } else {
                        composer.s0()
                    }
                    // The five node updates run in a fixed order: measure policy, locals, key
                    // hash, the apply step with j, and then the materialized modifier from the
                    // previous steps.
                    NodeUpdater.set(composer, ComposeUiNode.Companion.f, measureRule)
                    NodeUpdater.set(composer, ComposeUiNode.Companion.e, locals)
                    NodeUpdater.set(composer, ComposeUiNode.Companion.i, keyHash)
                    NodeUpdater.apply(composer, ComposeUiNode.Companion.j)
                    NodeUpdater.set(composer, ComposeUiNode.Companion.c, materialized)
                    // The content is composed between j0 and s(true), with 0 as its changed flags.
                    content.invoke(composer, 0)
                    composer.s(true)
                } else {
                    composer.Z()
                }
                Unit
            }

            1 -> {
                // This branch takes p and p1 as Strings, not as composer and flags, and it does
                // not run the W check.
                BaseFragment.onTextResult(
                    first as BaseFragment,
                    second as g54,
                    third as Supplier2,
                    p as String,
                    p1 as String,
                )
            }

            2 -> {
                // second is cast to v97 but held as a ReadableValue, so v97 has to be a
                // ReadableValue. getValue is read again on every pass that gets past the check.
                val colorState: ReadableValue = second as v97
                val scopeState: ScopeState = first as ScopeState
                val scoped: TriFunction = third as TriFunction
                val changed: Int = p1 as Int
                val composer: p84 = p as p84
                if (composer.W(changed and 1, (changed and 3) != 2)) {
                    // The color is unboxed from its packed form and boxed again before being
                    // provided. The remembered ScopedContent is keyed by the constant -869936862,
                    // and 56 is passed as the flags.
                    ComposeHelpers.provide(
                        ContentLocals.color.provides(ColorValue.box((colorState.getValue() as ColorValue).packed)),
                        LambdaMemo.remember(-869936862, composer, ScopedContent(scopeState, scoped, 0)),
                        composer,
                        56
                    )
                } else {
                    composer.Z()
                }
                Unit
            }

            3 -> {
                val modifier: ModifierChain = first as ModifierChain
                val leadingContent: SlotContent = second as SlotContent
                val trailingContent: SlotAction = third as SlotAction
                val changed: Int = p1 as Int
                val composer: p84 = p as p84
                if (composer.W(changed and 1, (changed and 3) != 2)) {
                    // Both trailing Int arguments are 0 on every call from this branch.
                    ContentRow.render(modifier, leadingContent, trailingContent, composer, 0, 0)
                } else {
                    composer.Z()
                }
                Unit
            }

            4 -> {
                val modifier: ModifierChain = first as ModifierChain
                val state: androidx.compose.foundation.text.selection.g = second as androidx.compose.foundation.text.selection.g
                val content: androidx.compose.runtime.internal.a = third as androidx.compose.runtime.internal.a
                // Tags 4 and 5 ignore p1 and skip the W check. Instead they pass
                // RecomposeFlags.updateChanged(385) as the flags, and they cast p to ComposerState
                // rather than p84.
                androidx.compose.foundation.text.g.b(
                    modifier,
                    state,
                    content,
                    p as ComposerState,
                    RecomposeFlags.updateChanged(385),
                )
                Unit
            }

            5 -> {
                val entry: vb7 = first as vb7
                val saveableStateHolder: w99 = second as w99
                val content: androidx.compose.runtime.internal.a = third as androidx.compose.runtime.internal.a
                EntryContent.render(
                    entry,
                    saveableStateHolder,
                    content,
                    p as ComposerState,
                    RecomposeFlags.updateChanged(385),
                )
                Unit
            }

            6 -> {
                val className: String = first as String
                val methodName: String = second as String
                val args: Array<Any?> = third as Array<Any?>
                val changed: Int = p1 as Int
                val composer: p84 = p as p84
                if (composer.W(changed and 1, (changed and 3) != 2)) {
                    // Arrays.copyOf with args.size makes a same-length copy, and that copy is
                    // spread as the varargs.
                    PreviewInvoker.invokeComposable(className, methodName, composer, *Arrays.copyOf(args, args.size))
                } else {
                    composer.Z()
                }
                Unit
            }

            else -> {
                // consumed holds the total already applied, so each call dispatches only the new
                // part. Example: value 30 with consumed 12 sends 18; if all 18 is used, consumed
                // becomes 30.
                val consumed: Ref.FloatRef = first as Ref.FloatRef
                val scrollState: androidx.compose.foundation.gestures.u = second as androidx.compose.foundation.gestures.u
                val scope: ScrollingScope = third as ScrollingScope
                val value: Float = p as Float
                // Only the difference between value and consumed is sent. It passes through d and
                // then h before it reaches the scroll logic.
                val delta: Long = scrollState.h(scrollState.d(value - consumed.element))
                val source: Int = ScrollSources.userInput
                val logic: androidx.compose.foundation.gestures.u = scope.logic
                // used comes back through g and then d. When the logic consumes only part of the
                // delta, the rest is sent again on the next call. Example: value 30, consumed 12,
                // and 10 used gives consumed 22, so a second call with 30 sends 8.
                val used: Float = scrollState.d(scrollState.g(logic.c(logic.k, delta, source)))
                consumed.element += used
                Unit
            }
        }
    }
}
