/*
 * Single-instance visibility covering protected and package access, with an ordering against other
 * visibilities.
 */
package unnamed;

public final class ProtectedAndPackageVisibility extends Visibility {
    public static final ProtectedAndPackageVisibility instance = new ProtectedAndPackageVisibility();

    private ProtectedAndPackageVisibility() {
        super(1, "protected_and_package", true);
    }

    @Override
    public final Integer compareTo(Visibility other) {
        // Returns 0 for itself and null against private. It returns 1 against local or package,
        // and -1 against any other visibility.
        if (this == other) {
            return 0;
        }
        if (other == VisibilityHolder.PRIVATE.instance) {
            return null;
        }
        if (other != VisibilityHolder.LOCAL.instance && other != VisibilityHolder.PACKAGE.instance) {
            return -1;
        }
        return 1;
    }

    @Override
    public final String getLabel() {
        return "protected/*protected and package*/";
    }

    @Override
    public final Visibility getNext() {
        return VisibilityHolder.PUBLIC.instance;
    }
}
