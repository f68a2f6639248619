/*
 * Channel that passes its source to the base class and keeps the given listener in a public final
 * field.
 */
package unnamed;

public final class ListenerChannel extends BaseChannel
{
	public final ChannelListener listener;
	
	public ListenerChannel(final ChannelSource source, final ChannelListener listener) {
		super(source);
		this.listener = listener;
	}
}
