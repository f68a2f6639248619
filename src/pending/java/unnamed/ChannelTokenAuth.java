/*
 * Value type keyed only by channelId: equals compares it, hashCode hashes it, and toString renders
 * it as ChannelTokenAuth(channelId=...). hashCode throws NullPointerException when channelId is
 * null.
 */
package unnamed;

public final class ChannelTokenAuth extends AbstractSingletons {

    public final String channelId;

    public ChannelTokenAuth(String str) {
        super(0);
        this.channelId = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ChannelTokenAuth && Intrinsics.areEqual(this.channelId, ((ChannelTokenAuth) obj).channelId);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.channelId.hashCode();
    }

    @Override
    public String toString() {
        return ArgsStringHelper.appendAndClose(new StringBuilder("ChannelTokenAuth(channelId="), this.channelId, ')');
    }
}
