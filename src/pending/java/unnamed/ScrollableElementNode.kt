/*
 * Describes a scrollable modifier as a value object. create builds a fresh ScrollingNode from the
 * eight properties, and update pushes the same properties into an existing node through
 * updateNode. equals and hashCode cover the same eight properties, so two elements built from
 * equal inputs compare and hash alike.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

internal class ScrollableElementNode(
    val state: ScrollStateHolder?,
    val flingBehavior: FlingHandler?,
    val interactionSource: InteractionTracker?,
    val overscrollEffect: OverscrollHandler,
    val nestedScrollConnection: androidx.compose.foundation.c?,
    val orientation: Orientation,
    val enabled: Boolean,
    val reverseDirection: Boolean
) : ModifierElement() {

    override fun create(): ElementNode {
        val node = ScrollingNode()
        node.overscrollEffect = overscrollEffect
        node.orientation = orientation
        node.enabled = enabled
        node.flingBehavior = flingBehavior
        node.interactionSource = interactionSource
        node.state = state
        node.reverseDirection = reverseDirection
        node.nestedScrollConnection = nestedScrollConnection
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The runtime classes must match exactly, so an object of any other class is never equal.
        if (other == null || ScrollableElementNode::class.java != other.javaClass) {
            return false
        }
        val element = other as ScrollableElementNode
        return overscrollEffect == element.overscrollEffect && orientation == element.orientation &&
            enabled == element.enabled && flingBehavior == element.flingBehavior &&
            interactionSource == element.interactionSource && state == element.state &&
            reverseDirection == element.reverseDirection && nestedScrollConnection == element.nestedScrollConnection
    }

    override fun hashCode(): Int {
        // Each property is folded in with a factor of 31. Any property added to equals must also
        // be added here, or equal elements could hash differently.
        val base = overscrollEffect.hashCode() * 31
        // A constant false flag is part of the hash as well.
        val combined = HashCombiner.combine(HashCombiner.combine((orientation.hashCode() + base) * 31, 31, enabled), 31, false)
        // A null fling, interaction or state contributes 0 to the hash.
        val withFling = (combined + (flingBehavior?.hashCode() ?: 0)) * 31
        val withInteraction = (withFling + (interactionSource?.hashCode() ?: 0)) * 31
        val withState = HashCombiner.combine((withInteraction + (state?.hashCode() ?: 0)) * 31, 31, reverseDirection)
        return withState + (nestedScrollConnection?.hashCode() ?: 0)
    }

    override fun update(node: ElementNode) {
        val scrollingNode = node as ScrollingNode
        // updateNode takes reverseDirection before enabled, which is not the order create assigns
        // them in, so keep the argument positions matched when editing.
        scrollingNode.updateNode(
            state,
            flingBehavior,
            interactionSource,
            overscrollEffect,
            nestedScrollConnection,
            orientation,
            reverseDirection,
            enabled
        )
    }
}
