package unnamed;

/**
 * Carries no state, so instances differ only by identity.
 */
public final class EmptyMarker {
    // The int argument is ignored.
    public EmptyMarker(int i) {
        this();
    }

    private EmptyMarker() {
    }
}
