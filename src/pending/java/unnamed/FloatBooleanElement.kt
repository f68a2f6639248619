/*
 * Passes a float value and an enabled flag to a FloatBooleanNode, creating the node in a() and
 * overwriting both fields in k().
 */
package unnamed

class FloatBooleanElement(
    val value: Float,
    val enabled: Boolean
) : t47() {

    override fun a(): m47 {
        val node = FloatBooleanNode()
        node.value = value
        node.enabled = enabled
        return node
    }

    override fun k(m: m47) {
        val node = m as FloatBooleanNode
        node.value = value
        node.enabled = enabled
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloatBooleanElement) return false
        // Float == here follows IEEE rules, so 0.0 equals -0.0 and NaN never equals NaN.
        return this.value == other.value && this.enabled == other.enabled
    }

    override fun hashCode(): Int = value.hashCode() * 31 + enabled.hashCode()
}
