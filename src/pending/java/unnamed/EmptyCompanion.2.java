package unnamed;

public final class EmptyCompanion {
    /**
     * The int argument is ignored. This constructor only delegates to the private one.
     */
    public EmptyCompanion(int unused) {
        this();
    }

    private EmptyCompanion() {
    }
}
