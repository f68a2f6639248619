/*
 * Contract for a listener that receives update dispatchers and can unregister itself.
 */
package unnamed;

public interface ChannelListener {
    void onUpdate(CallbackDispatcher callbackDispatcher);

    void unregister();
}
