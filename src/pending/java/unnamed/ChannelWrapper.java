/*
 * Holds a ChannelConfig beside a channel made at construction; close passes UnitValue.INSTANCE to
 * that channel's d.
 */
package unnamed;

public final class ChannelWrapper implements ChannelSource {
  public final ChannelConfig source;
  public final kotlinx.coroutines.channels.a channel;

  public ChannelWrapper(ChannelConfig source) {
    this.source = source;
    this.channel = SharedUtils.createChannel(0, 7, null);
  }

  @Override
  public final void close() {
    channel.d(UnitValue.INSTANCE);
  }
}
