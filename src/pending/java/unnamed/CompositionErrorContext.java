/*
 * Stateless marker whose toString returns a fixed name; the int constructor only delegates to the
 * private one.
 */
package unnamed;

public final class CompositionErrorContext implements NonInstantiableMarker {

    public CompositionErrorContext(int marker) {
        this();
    }

    @Override
    public final String toString() {
        return "CompositionErrorContext";
    }

    private CompositionErrorContext() {
    }
}
