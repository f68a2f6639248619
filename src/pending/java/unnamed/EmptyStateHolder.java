/*
 * Keyed element built with the shared defaultKey, carrying an enabled flag that stays false until
 * set.
 */
package unnamed;

public final class EmptyStateHolder extends KeyedElement {
    public static final EmptyKey defaultKey = new EmptyKey(0);

    public boolean enabled;

    public EmptyStateHolder() {
        super(defaultKey);
    }

    public static final class EmptyKey implements NonInstantiableMarker {
        public EmptyKey(int marker) {
            // The int argument is ignored. Both constructors build a key with no fields.
            this();
        }

        private EmptyKey() {}
    }
}
