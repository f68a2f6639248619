/*
 * Exposes one type of window insets, chosen by index used as a bitmask, as observable state.
 * Insets and visibility live in snapshot state objects, so readers of the getters see updates
 * written by update. Identity depends only on the index.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class SideInsets
implements InsetsProvider {
    public final int index;
    public final String name;
    public final ObservableState insetsState;
    public final ObservableState visible;

    /**
     * Starts with InsetsValue.NONE and visible set to true until the first update.
     */
    public SideInsets(int n, String name) {
        this.index = n;
        this.name = name;
        this.insetsState = androidx.compose.runtime.d.i(InsetsValue.NONE);
        this.visible = androidx.compose.runtime.d.i(Boolean.TRUE);
    }

    @Override
    public int getTop(ScreenDensity density) {
        return this.getInsets().top;
    }

    @Override
    public int getLeft(ScreenDensity density, LayoutDirection layoutDirection) {
        return this.getInsets().left;
    }

    @Override
    public int getBottom(ScreenDensity density) {
        return this.getInsets().bottom;
    }

    @Override
    public int getRight(ScreenDensity density, LayoutDirection layoutDirection) {
        return this.getInsets().right;
    }

    public final InsetsValue getInsets() {
        return (InsetsValue)((SnapshotStateValue)this.insetsState).getValue();
    }

    /**
     * Equal when the other object is a SideInsets with the same index; the name is not compared,
     * so two instances with different names and one index are equal.
     */
    public boolean equals(Object object) {
        boolean result;
        block2: {
            if (this == object) break block2;
            if (object instanceof SideInsets && this.index == ((SideInsets)object).index) break block2;
            result = false;
            return result;
        }
        result = true;
        return result;
    }

    public int hashCode() {
        return this.index;
    }

    public final void setVisible(boolean isVisible) {
        ((SnapshotStateValue)this.visible).setValue(isVisible);
    }

    /**
     * E.g. a name of "ime" with insets left 0, top 0, right 0, bottom 120 gives "ime(0, 0, 0,
     * 120)".
     */
    public String toString() {
        return this.name + '(' + this.getInsets().left + ", " + this.getInsets().top + ", " + this.getInsets().right + ", " + this.getInsets().bottom + ')';
    }

    public final void update(TaskParams windowInsets, int n) {
        int type = this.index;
        // A non-zero mask only updates these insets when it contains their type.
        if (n != 0) {
            // E.g. index 2 with mask 6 updates since 6 & 2 is 2, with mask 5 it returns since 5 &
            // 2 is 0, and mask 0 always updates.
            if ((n & type) == 0) {
                return;
            }
        }
        // Insets and visibility are both read for this type from the same window insets, so they
        // change together.
        InsetsValue insets = windowInsets.impl.getInsets(type);
        ((SnapshotStateValue)this.insetsState).setValue(insets);
        this.setVisible(windowInsets.impl.isVisible(type));
    }
}
