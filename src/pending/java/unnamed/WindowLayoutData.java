/*
 * Holds a list of display features, with equality and hashing delegated entirely to that list.
 */
package unnamed;

import java.util.List;

public final class WindowLayoutData {

    public final List displayFeatures;

    public WindowLayoutData(List displayFeatures) {
        // Throws NullPointerException on a null list, so hashCode never meets null later.
        displayFeatures.getClass();
        this.displayFeatures = displayFeatures;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) {
            return true;
        }

        // Requires the exact same runtime class before comparing the lists; any other type or null
        // is unequal.
        WindowLayoutData other = p != null && WindowLayoutData.class.equals(p.getClass()) ? (WindowLayoutData) p : null;
        return other != null && ObjectsUtils.areEqual(this.displayFeatures, other.displayFeatures);
    }

    @Override
    public final int hashCode() {
        return this.displayFeatures.hashCode();
    }

    @Override
    public final String toString() {
        return kotlin.collections.a.T(this.displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", null, 56);
    }

}
