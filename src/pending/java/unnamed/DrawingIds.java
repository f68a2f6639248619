/*
 * Static helper that reads the unique drawing id from the given owner.
 */
package unnamed;

public final class DrawingIds {
    static {
        new DrawingIds();
    }

    private DrawingIds() {
    }

    public static final long uniqueDrawingId(androidx.compose.ui.platform.f owner) {
        return owner.getUniqueDrawingId();
    }
}
