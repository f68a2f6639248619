/*
 * Abstract strategy that turns a size, an extent, a layout direction, a placeable and an alignment
 * line into an integer offset.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class HorizontalArrangement {
    public static final Companion DEFAULT = new Companion(0);

    /**
     * The int is ignored; both constructors end in the private no-argument one.
     */
    public HorizontalArrangement(int i) {
        this();
    }

    public abstract int placeOffset(int size, int extent, LayoutDirection layoutDirection, androidx.compose.ui.layout.q placeable, int alignmentLine);

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }

    private HorizontalArrangement() {
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public Integer getIntrinsicOffset(androidx.compose.ui.layout.q placeable) {
        return null;
    }
}
