/*
 * Abstract base for backgrounds drawn at a scale and a packed size onto a paint target. Its static
 * factory builds vertical linear gradients from a list and two y positions.
 */
package unnamed;

import java.util.List;

public abstract class BackgroundShape {
    public static final ShapeFactory Companion = new ShapeFactory(0);

    private BackgroundShape() {
        SizeConstants.COMPANION.getClass();
    }

    public BackgroundShape(int i) {
        this();
    }

    public abstract void drawShape(float scale, long size, PaintTarget paint);

    public static final class ShapeFactory {

        public ShapeFactory(int i) {
            this();
        }

        // Offsets are packed as two floats: x in the high 32 bits, y in the low 32 bits.
        public static LinearBackground verticalGradient(ShapeFactory shapeFactory, List list, float startY, float endY) {
            GradientTiling.DEFAULT.getClass();
            shapeFactory.getClass();
            // The 0xffffffffL mask stops sign extension of y's bits from overwriting x in the high
            // word; for example, startY 1.0f gives 0x000000003F800000.
            long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
            OffsetHelper offsets = OffsetCompanion.INSTANCE;
            long end = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
            // Both points have x = 0, so the gradient runs along the y axis from startY to endY,
            // and the second argument is passed as null.
            return new LinearBackground(list, null, start, end);
        }

        private ShapeFactory() {
        }
    }
}
