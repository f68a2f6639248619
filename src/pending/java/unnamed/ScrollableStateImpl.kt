/*
 * Keeps position, pending offset, bounds and an interaction source for a scrollable component.
 * Scrolling, the progress flag and raw delta dispatch all go to scrollableState, which is built
 * around a DeltaConsumer bound to this instance. The forward and backward flags come from states
 * built with ScrollBoundCheck, using selector 1 and 0 respectively. Saver pairs a save and a
 * restore function for this state.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

internal class ScrollableStateImpl(initialPosition: Int) : ScrollableStateSpec {
    @JvmField
    var pendingDelta = 0f
    @JvmField
    val currentPosition = androidx.compose.runtime.d.f(initialPosition)
    @JvmField
    val pendingOffset = androidx.compose.runtime.d.f(0)
    @JvmField
    val minimumPosition = androidx.compose.runtime.d.f(0)
    @JvmField
    val interactionSource = InteractionSourceState()
    /**
     * This starts at Int.MAX_VALUE, so the upper bound begins as high as an Int allows.
     */
    @JvmField
    val maximumPosition = androidx.compose.runtime.d.f(Int.MAX_VALUE)
    @JvmField
    val scrollableState = androidx.compose.foundation.gestures.c(DeltaConsumer(this, 24))
    @JvmField
    val canScrollBackwardState = androidx.compose.runtime.d.c(ScrollBoundCheck(this, 0))
    @JvmField
    val canScrollForwardState = androidx.compose.runtime.d.c(ScrollBoundCheck(this, 1))

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: ScrollBlock
    ) {
        scrollableState.a(scrollPriority, block)
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.b()

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.e(delta)
    }

    override val canScrollForward: Boolean
        get() = canScrollForwardState.value as Boolean

    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value as Boolean

    /**
     * It assumes currentPosition is an IntStateImpl; any other implementation fails the cast.
     */
    fun getCurrentPosition(): Int = (currentPosition as IntStateImpl).intValue

    companion object {
        val Saver = StateSaver(12, SaveFunction(5), RestoreFunction(2))
    }
}
