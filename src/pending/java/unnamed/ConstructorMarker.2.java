package unnamed;

public final class ConstructorMarker {
    /**
     * The int argument is ignored, and this only delegates to the private constructor.
     */
    public ConstructorMarker(int i) {
        this();
    }

    private ConstructorMarker() {
    }
}
