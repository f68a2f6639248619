/*
 * Abstract Source3 subtype whose subclasses must implement draw taking a ConsumerAction.
 */
package unnamed;

public abstract class BaseEffect extends Source3 {
    public abstract void draw(final ConsumerAction p0);
}
