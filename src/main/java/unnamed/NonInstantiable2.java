package unnamed;

public final class NonInstantiable2 {
    /**
     * The int is ignored; this only delegates to the private constructor.
     */
    public NonInstantiable2(final int i) {
        this();
    }

    private NonInstantiable2() {}
}
