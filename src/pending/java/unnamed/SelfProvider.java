/*
 * ObjectProvider whose get returns this provider itself; the owner dispatcher is only held in a
 * field.
 */
package unnamed;

public final class SelfProvider implements ObjectProvider {
    public final CallbackDispatcher2 owner;

    public SelfProvider(CallbackDispatcher2 callbackDispatcher2) {
        this.owner = callbackDispatcher2;
    }

    @Override
    public final Object get() {
        return this;
    }
}
