/*
 * Value object pairing a channel id with its ChannelType as a contact operation, passing 0 to the
 * ContactOperation constructor; equality and hashing both use the two fields.
 */
package unnamed;

import com.urbanairship.contacts.ChannelType;

public final class ChannelAssociation extends ContactOperation {

    public final String channelId;
    public final ChannelType channelType;

    public ChannelAssociation(String channelId, ChannelType channelType) {
        super(0);
        this.channelId = channelId;
        this.channelType = channelType;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ChannelAssociation)) return false;

        ChannelAssociation that = (ChannelAssociation) object;

        // The id goes through ValueEquality.areEqual while the type is compared by reference, and
        // hashCode uses the same two fields.
        if (!ValueEquality.areEqual(channelId, that.channelId)) return false;
        return channelType == that.channelType;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if channelId or channelType is null, so any instance that
        // gets hashed needs both set.
        int result = channelId.hashCode();
        result = 31 * result + channelType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AssociateAnon(channelId=" + this.channelId + ", channelType=" + this.channelType + ")";
    }
}
