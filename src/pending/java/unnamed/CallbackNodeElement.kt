/*
 * Wraps a TriFunction in a modifier element that builds a CallbackNode holding it and reassigns
 * the callback on update.
 */
package unnamed

internal class CallbackNodeElement(val callback: TriFunction) :
    ModifierNodeElement<CallbackNode>() {
    override fun createNode() = CallbackNode().apply { callback = this@CallbackNodeElement.callback }

    override fun update(node: CallbackNode) = node.let { target ->
        target.callback = callback
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val otherJ = other as? CallbackNodeElement ?: return false

        // Compares by identity, so two elements are equal only when they hold the same callback
        // instance.
        return callback === otherJ.callback
    }

    override fun hashCode(): Int = callback.hashCode()
}
