/*
 * Abstract supplier whose subclasses produce a value each time get is called.
 */
package unnamed;

public abstract class ValueProvider {
    public abstract Object get();
}
