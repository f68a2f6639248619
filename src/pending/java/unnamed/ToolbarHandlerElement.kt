/*
 * Compose modifier element that creates or updates a ToolbarHandlerNode from a holder, attach and
 * detach callbacks and an owner, and links the holder back to the node. Equality compares all four
 * by reference, so new lambda instances make Compose run update.
 */
package unnamed

import androidx.compose.foundation.text.contextmenu.modifier.ToolbarHandlerState

internal class ToolbarHandlerElement(
    val state: ToolbarHandlerHolder,
    val onAttach: ((Any?) -> Any?)?,
    val onDetach: ((Any?) -> Any?)?,
    val handlerOwner: HandlerOwner
) : ModifierNodeElement<ToolbarHandlerNode>() {
    override fun create(): ToolbarHandlerNode {
        return ToolbarHandlerNode(this.state, this.onAttach, this.onDetach, this.handlerOwner)
    }

    override fun update(node: ToolbarHandlerNode) {
        // The old holder's back link is cleared first so it no longer points at this node; the new
        // holder then gets the node and a state that matches whether the node is attached.
        node.handlerHolder.node = null
        node.handlerHolder = this.state
        node.handlerHolder.node = node
        this.state.state = if (node.isAttached) ToolbarHandlerState.Attached else ToolbarHandlerState.Detached
        node.onAttach = this.onAttach
        node.onDetach = this.onDetach
        node.handlerOwner = this.handlerOwner
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ToolbarHandlerElement) {
            return false
        } else if (this.state !== other.state) {
            return false
        } else if (this.onAttach !== other.onAttach) {
            return false
        } else if (this.onDetach !== other.onDetach) {
            return false
        } else {
            return this.handlerOwner === other.handlerOwner
        }
    }

    override fun hashCode(): Int {
        var result = this.state.hashCode()
        // A null callback adds 0, and the fields are mixed with 31 in the same order equals checks
        // them.
        result = result * 31 + if (this.onAttach != null) this.onAttach.hashCode() else 0
        result = result * 31 + if (this.onDetach != null) this.onDetach.hashCode() else 0
        result = result * 31 + this.handlerOwner.hashCode()
        return result
    }
}
