/*
 * Forwards every handle(ProviderEvent) call to onEventDispatch, which implementers must define.
 */
package unnamed;

public interface ForwardingListener extends EventReceiver, EventSink {
    @Override
    default void handle(ProviderEvent provider) {
        onEventDispatch(provider);
    }
    void onEventDispatch(ProviderPair3 pp3);
}
