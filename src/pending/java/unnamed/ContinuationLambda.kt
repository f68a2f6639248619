/*
 * Bundles two tap handlers into one Function1: each constructor fixes kind and fills the same four
 * untyped slots and flag, and invoke casts the slots back according to kind. In kind 0, a pointer
 * change marks two shared boolean refs and goes to a PointerTracker. Otherwise a tapped position
 * first secures focus or the keyboard, then, when focused and flag is set, either places a cursor
 * or goes to the selection manager.
 */
package unnamed

import androidx.compose.foundation.text.HandleState
import kotlin.jvm.internal.Ref

/**
 * Pointer callback shared by two gesture handlers; [kind] selects which one runs.
 */
class ContinuationLambda : Function1<Any?, Unit> {
    /**
     * The slot casts in invoke depend on kind matching the constructor that filled the slots.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    val fourth: Any?

    constructor(
        state: TextInputState,
        focusRequester: androidx.compose.ui.focus.e,
        enabled: Boolean,
        manager: androidx.compose.foundation.text.selection.g,
        offsetMapper: OffsetMapper
    ) {
        kind = 1
        first = state
        second = focusRequester
        flag = enabled
        third = manager
        fourth = offsetMapper
    }

    constructor(
        clicked: Ref.BooleanRef,
        firstClick: Ref.BooleanRef,
        pointerEvent: PointerTracker,
        flag: Boolean,
        awaitSecondDown: PointerCallback
    ) {
        kind = 0
        first = clicked
        second = firstClick
        third = pointerEvent
        this.flag = flag
        fourth = awaitSecondDown
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val clicked = first as Ref.BooleanRef
                val firstClick = second as Ref.BooleanRef
                val tracker = third as PointerTracker
                val callback = fourth as PointerCallback
                val change = value as PointerChange
                // Both refs are written before handleChange, so anything it triggers already sees
                // them set.
                clicked.element = true
                firstClick.element = true
                tracker.handleChange(change, flag, callback)
            }
            else -> {
                val state = first as TextInputState
                val focusRequester = second as androidx.compose.ui.focus.e
                val manager = third as androidx.compose.foundation.text.selection.g
                val offsetMapper = fourth as OffsetMapper
                val position = value as PackedOffset
                if (!state.hasFocus()) {
                    androidx.compose.ui.focus.e.a(focusRequester)
                } else {
                    val session = state.inputSession
                    if (session != null) {
                        (session as TextSessionHandleImpl).showKeyboard()
                    }
                }
                // Focus is read again here rather than reused from the check above, and flag must
                // also be true.
                if (state.hasFocus() && flag) {
                    if (state.handleState() != HandleState.Selection) {
                        val layout = state.layoutResult()
                        // Without a layout result the position cannot be mapped, so the tap leaves
                        // the value unchanged.
                        if (layout != null) {
                            val packed = position.packedValue
                            val processor = state.processor
                            val onValueChange = state.onValueChange
                            // Place the cursor at the tapped position, mapped back to the original text.
                            val offset = offsetMapper.mapOffset(layout.offsetForPosition(packed, true))
                            // Start and end are both the mapped offset, so the new value holds a
                            // collapsed range; a tap mapped to offset 7 gives 7 to 7.
                            onValueChange.invoke(
                                TextValue.copyDefault(processor.currentValue, null, TextRanges.pack(offset, offset), 5)
                            )
                            // Cursor handles are set only for non-empty text; with empty text the
                            // handle state keeps its previous value.
                            if (state.textDelegate.annotatedText.text.length > 0) {
                                (state.handleStateValue as MutableValueHolder).setValue(HandleState.Cursor)
                            }
                        }
                    } else {
                        manager.l(position)
                    }
                }
            }
        }
    }
}
