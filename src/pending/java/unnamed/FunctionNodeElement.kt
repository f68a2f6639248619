/*
 * Wraps a Function1 in a modifier element that builds a FunctionNode carrying it and writes the
 * same callback into an existing node on update.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class FunctionNodeElement(val callback: Function1<*, *>) :
    ModifierNodeElement<FunctionNode>() {
    override fun createNode() = FunctionNode().apply { callback = this@FunctionNodeElement.callback }

    override fun update(node: FunctionNode) = node.let { target ->
        target.callback = callback
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val otherJ = other as? FunctionNodeElement ?: return false

        // Compares by identity: a new lambda instance makes the elements unequal even if it
        // behaves the same.
        return callback === otherJ.callback
    }

    override fun hashCode(): Int = callback.hashCode()
}
