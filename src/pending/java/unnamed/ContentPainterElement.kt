/*
 * Carries a Painter with its alignment, content scale, alpha and color filter to a node. a()
 * creates a node that holds these values, and k() rewrites them on an existing node. Equality and
 * hashing cover all five fields.
 */
package unnamed

import androidx.compose.ui.graphics.painter.Painter

class ContentPainterElement(
    val painter: Painter,
    val alignment: ag,
    val contentScale: au1,
    val alpha: Float,
    val colorFilter: ee1?,
) : t47() {

    override fun a(): m47 {
        val node = yt1()
        node.o = painter
        node.p = alignment
        node.q = contentScale
        node.r = alpha
        node.s = colorFilter
        return node
    }

    override fun k(m: m47) {
        val node = m as yt1
        // This comparison must run before node.o is overwritten, because afterwards both sides
        // would be the same painter. Only a change of intrinsic size triggers the measurement
        // invalidation, while draw is invalidated on every update.
        val sizeChanged = !SizeEquality.areEqual(node.o.intrinsicSize, painter.intrinsicSize)
        node.o = painter
        node.p = alignment
        node.q = contentScale
        node.r = alpha
        node.s = colorFilter
        if (sizeChanged) {
            BackPressRegistrar.invalidateMeasurement(node)
        }
        CoroutinesRoomHelper.invalidateDraw(node)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPainterElement) return false
        if (this.painter != other.painter) return false
        if (this.alignment != other.alignment) return false
        if (this.contentScale != other.contentScale) return false
        // Float.compareTo is used here, so two NaN alphas count as equal while 0.0 and -0.0 do
        // not.
        if (this.alpha.compareTo(other.alpha) != 0) return false
        if (this.colorFilter != other.colorFilter) return false
        return true
    }

    override fun hashCode(): Int = run {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = TextUtils2.hashFloatInt(alpha, 31 * result, 31)
        result + (colorFilter?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ContentPainterElement(painter=$painter, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
}
