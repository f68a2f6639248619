/*
 * InsetsSource decorator that reports the wrapped insets only for the sides allowed by a bit mask
 * and reports 0 for every other side. Top and bottom each test a single fixed bit. Left and right
 * test a bit chosen by layout direction, so one mask can allow a physical side in one direction
 * and not in the other. Equality, hashing and the text form cover both the wrapped source and the
 * mask.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class SidedWindowInsets implements InsetsSource {
    public final InsetsSource insets;
    public final int sides;

    public SidedWindowInsets(InsetsSource insets, int sides) {
        this.insets = insets;
        this.sides = sides;
    }

    @Override // unnamed.InsetsSource
    public final int getTop(ScreenDensity density) {
        // Any overlap between the TOP bits and the mask passes the wrapped top value through,
        // otherwise the result is 0. The wrapped source is not queried at all for a masked side.
        return ((InsetSides.TOP & sides) != 0 ? insets.getTop(density) : 0);
    }

    @Override // unnamed.InsetsSource
    public final int getLeft(ScreenDensity density, LayoutDirection direction) {
        int i;
        // Every direction other than Ltr uses the RTL bit.
        if (direction == LayoutDirection.Ltr) {
            i = InsetSides.ALLOW_LEFT_IN_LTR;
        } else {
            i = InsetSides.ALLOW_LEFT_IN_RTL;
        }
        return ((i & sides) != 0 ? insets.getLeft(density, direction) : 0);
    }

    @Override // unnamed.InsetsSource
    public final int getBottom(ScreenDensity density) {
        return ((InsetSides.BOTTOM & sides) != 0 ? insets.getBottom(density) : 0);
    }

    @Override // unnamed.InsetsSource
    public final int getRight(ScreenDensity density, LayoutDirection direction) {
        int i;
        if (direction == LayoutDirection.Ltr) {
            i = InsetSides.ALLOW_RIGHT_IN_LTR;
        } else {
            i = InsetSides.ALLOW_RIGHT_IN_RTL;
        }
        return ((i & sides) != 0 ? insets.getRight(density, direction) : 0);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SidedWindowInsets)) {
            return false;
        }
        SidedWindowInsets sidedWindowInsets = (SidedWindowInsets) other;
        // Both the wrapped source and the mask must match. hashCode combines the same two fields,
        // which keeps it consistent with equals.
        return Equality.areEqual(insets, sidedWindowInsets.insets) && sides == sidedWindowInsets.sides;
    }

    public final int hashCode() {
        return Integer.hashCode(sides) + (insets.hashCode() * 31);
    }

    /**
     * The output has the form (<insets> only WindowInsetsSides(<names>)), listing Start, Left,
     * Top, End, Right and Bottom in that fixed order.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        sb.append(insets);
        sb.append(" only ");
        StringBuilder names = new StringBuilder();
        int start = InsetSides.START;
        // The names test requires every bit of a flag to be set, (sides & flag) == flag. This is
        // stricter than the getters, which accept any overlap, != 0.
        if ((sides & start) == start) {
            InsetSides.appendSide(names, "Start");
        }
        int left = InsetSides.LEFT;
        if ((sides & left) == left) {
            InsetSides.appendSide(names, "Left");
        }
        int top = InsetSides.TOP;
        if ((sides & top) == top) {
            InsetSides.appendSide(names, "Top");
        }
        int end = InsetSides.END;
        if ((sides & end) == end) {
            InsetSides.appendSide(names, "End");
        }
        int right = InsetSides.RIGHT;
        if ((sides & right) == right) {
            InsetSides.appendSide(names, "Right");
        }
        int bottom = InsetSides.BOTTOM;
        if ((sides & bottom) == bottom) {
            InsetSides.appendSide(names, "Bottom");
        }
        sb.append((Object) new StringBuilder("WindowInsetsSides(").append(names.toString()).append(')').toString());
        sb.append(')');
        return sb.toString();
    }
}
