/*
 * A layout modifier element that fixes IntrinsicSize.Max with enforcement switched on. It builds a
 * MaxIntrinsicSizeNode from those two fields and later copies the same fields onto an existing
 * node.
 */
package unnamed

import androidx.compose.foundation.layout.IntrinsicSize

internal class MaxIntrinsicSizeElement : NodeFactoryElement() {

    val size: IntrinsicSize = IntrinsicSize.Max

    val enforceBounds: Boolean = true

    override fun createNode(): ModifierNodeBase = MaxIntrinsicSizeNode().apply {
        intrinsicSize = size
        enforceIncoming = enforceBounds
    }

    /**
     * Two elements are equal when they are the same instance or have equal size and enforceBounds,
     * the same fields that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            val that = other as? MaxIntrinsicSizeElement
            if (that == null || size != that.size || enforceBounds != that.enforceBounds) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val hash = size.hashCode() * 31
        return enforceBounds.hashCode() + hash
    }

    override fun updateNode(node: ModifierNodeBase) {
        val sizeNode = node as MaxIntrinsicSizeNode
        sizeNode.intrinsicSize = size
        sizeNode.enforceIncoming = enforceBounds
    }
}
