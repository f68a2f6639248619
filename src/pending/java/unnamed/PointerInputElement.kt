/*
 * Modifier element that builds a PointerInputNode from its key, interaction source and two flags,
 * and on update pushes the same values into an existing node. Both flags are fixed at true. equals
 * and hashCode cover the same four values, with the source compared by identity.
 */
package unnamed

internal class PointerInputElement(
    val pointerKey: InteractionTracker?,
    val interactionSource: Supplier2
) :
    ModifierElement<PointerInputNode>() {
    val enabled: Boolean = true
    val overscrollEnabled: Boolean = true

    override fun create(): PointerInputNode {
        return PointerInputNode(
            interactionSource,
            overscrollEnabled,
            pointerKey,
            enabled
        )
    }

    override fun update(node: PointerInputNode) {
        // Must be read before node.update overwrites the node's enabledFlag. Because enabled is
        // always true, this is true only when the node was previously disabled.
        val initializedTapManager = node.enabledFlag != enabled
        node.update(
            key1 = pointerKey,
            key2 = null,
            adjustPointerInput = false,
            enabledFlag = this.enabled,
            pointerInputHandler = null,
            oldPointerInputHandler = null,
            onGestureHandler = interactionSource
        )
        // Only when the enabled state changed: the tap manager, if any, gets O0, then the node is
        // reset with false and then with true, in that order.
        if (initializedTapManager) {
            val tapOnTouchManager = node.tapOnTouchManager
            tapOnTouchManager?.let {
                it.O0()
            }
            node.reset(false)
            node.reset(true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PointerInputElement) return false
        return pointerKey == other.pointerKey &&
            enabled == other.enabled &&
            interactionSource === other.interactionSource &&
            overscrollEnabled == other.overscrollEnabled
    }

    override fun hashCode(): Int {
        val pointerKeyHash = if (pointerKey != null) pointerKey.hashCode() else 0
        // Multipliers are powers of 31: 961 is 31², 29791 is 31³ and 923521 below is 31⁴, giving
        // each field its own weight in the hash.
        val result =
            HashCombiner.combine(HashCombiner.combine(pointerKeyHash * 961, 31, false), 29791, enabled)
        val withSource = (interactionSource.hashCode() + result) * 923521
        return overscrollEnabled.hashCode() + withSource
    }
}
