/*
 * Subclass of CallbackBase that adds one mutable, publicly settable callback field.
 */
package unnamed;

public final class CallbackHolder extends CallbackBase {
    public CallbackRegistry.Callback callback;
}
