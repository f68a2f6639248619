/*
 * Abstract source of a FloatRect; the int constructor argument is ignored.
 */
package unnamed;

public abstract class StateProvider {
    public StateProvider(int marker) {
        this();
    }

    private StateProvider() {
    }

    public abstract FloatRect provideState();
}
