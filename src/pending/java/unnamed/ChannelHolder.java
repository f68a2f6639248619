/*
 * Owns a channel created with each instance; close hands Unit.INSTANCE to it.
 */
package unnamed;

public final class ChannelHolder implements CloseableHandle {

    public final kotlinx.coroutines.channels.a channel = SharedUtils.createChannel(0, 7, null);

    @Override
    public final void close() {
        this.channel.d(Unit.INSTANCE);
    }
}
