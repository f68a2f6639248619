/*
 * Single-instance focus element: equality is identity, hashCode is a constant, create builds a
 * fresh node each time, and update changes nothing.
 */
package unnamed

public object DefaultFocusElement : NodeElement() {
    public override fun create(): ElementNode {
        return androidx.compose.ui.focus.f(0, null, 15)
    }

    public override fun equals(other: Any?): Boolean {
        return other === this
    }

    public override fun hashCode(): Int {
        return 1739042953
    }

    public override fun update(node: ElementNode) {
    }
}
