/*
 * Converts a layout node's bounds to window coordinates. It maps the top-left and bottom-right
 * corners separately and rebuilds an xs8 from the four unpacked floats.
 */
package unnamed;

public abstract class RectTransformKt {
    public static final xs8 windowBounds(LayoutPosition coordinates) {
        xs8 bounds = FragmentLifecycleScopes.boundsOf(coordinates, true);
        long topLeft = coordinates.toWindow(bounds.d());
        float right = bounds.c;
        float bottom = bounds.d;
        // packs (right, bottom) into one offset value
        long packed = ((long) Float.floatToRawIntBits(right) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L);
        OffsetCompanionObject companion = OffsetCompanion.Companion;
        long bottomRight = coordinates.toWindow(packed);
        return new xs8(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 4294967295L)));
    }
}
