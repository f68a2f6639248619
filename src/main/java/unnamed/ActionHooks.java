/*
 * Base class with empty begin and end callbacks that subclasses may override.
 */
package unnamed;

public abstract class ActionHooks {
    public void onBegin() {}
    public void onEnd() {}
}
