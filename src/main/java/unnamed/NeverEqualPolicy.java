/*
 * Singleton pair matcher that reports no match for any two arguments, identical or null ones
 * included; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

public final class NeverEqualPolicy implements PairMatcher {
    public static final NeverEqualPolicy INSTANCE;

    static {
        INSTANCE = new NeverEqualPolicy();
    }

    private NeverEqualPolicy() {
        super();
    }

    @Override
    public final String toString() {
        return "NeverEqualPolicy";
    }

    @Override
    public final boolean matches(final Object o, final Object o2) {
        return false;
    }
}
