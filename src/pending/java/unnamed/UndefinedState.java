package unnamed;

/**
 * Singleton state object representing an undefined state.
 */
public final class UndefinedState implements DefinitionState {

    /**
     * Shared singleton instance.
     */
    public static final UndefinedState INSTANCE = new UndefinedState();

    private UndefinedState() {
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true; // Same object check

        // Every UndefinedState compares equal, so any second instance still matches the singleton.
        if (!(other instanceof UndefinedState)) return false; // Type check for equality

        return true; // Both are the same (singleton)
    }

    @Override
    public int hashCode() {
        // The hash is constant, which stays consistent with equals because all instances are
        // equal.
        return -2093724603; // Constant hash code
    }

    @Override
    public String toString() {
        return "Undefined"; // String representation
    }
}
