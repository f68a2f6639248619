/*
 * Singleton option built with the name "default". Every DefaultType instance counts as equal, its
 * hash code is a fixed constant, and toString prints "Default" rather than the option name.
 */
package unnamed;

public final class DefaultType extends NamedOption {
    public static final DefaultType INSTANCE = new DefaultType();

    private DefaultType() {
        super("default");
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -844164506;
    }

    @Override
    public final String toString() {
        return "Default";
    }
}
