/*
 * Holds four values and builds a d16 node from them in a(). In k(), it copies them onto an
 * existing node, but calls BoundsCalculator.invalidate only when the orientation or the boolean
 * actually changed. equals and hashCode cover the same four values.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

internal class b16(
    val b: t44,
    val c: z06,
    val d: Orientation,
    val e: Boolean,
) : t47() {
    override fun a(): m47 {
        return d16(b, c, d, e)
    }

    override fun k(m: m47) {
        val node = m as d16
        node.o = b
        node.p = c
        if (node.q != d) {
            node.q = d
            BoundsCalculator.invalidate(node)
        }
        if (node.r != e) {
            node.r = e
            // A change in the boolean also calls M0 on the node before invalidating it.
            node.M0()
            BoundsCalculator.invalidate(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is b16) return false

        // b is compared by reference, while c, d and e are compared with equals.
        if (b !== other.b) return false
        if (c != other.c) return false
        if (d != other.d) return false
        if (e != other.e) return false

        return true
    }

    override fun hashCode(): Int {
        var result = b.hashCode()
        result = 31 * result + c.hashCode()
        result = 31 * result + d.hashCode()
        result = 31 * result + e.hashCode()
        // trailing constant flag that is always false
        result = 31 * result + false.hashCode()
        return result
    }
}
