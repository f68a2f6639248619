/*
 * Value object pairing a contacts channel with an optional channel ID; equals, hashCode and
 * toString all cover both fields, and the one-argument constructor leaves the ID null.
 */
package unnamed;

public final class AssociateChannel extends NoInstance {

    public final com.urbanairship.contacts.g channel;

    public final String channelId;

    public AssociateChannel(com.urbanairship.contacts.g gVar) {
        super(0);
        this.channel = gVar;
        this.channelId = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssociateChannel)) {
            return false;
        }
        AssociateChannel associateChannel = (AssociateChannel) obj;
        if (Equality.areEqual(this.channel, associateChannel.channel)) {
            return Equality.areEqual(this.channelId, associateChannel.channelId);
        }
        return false;
    }

    public final int hashCode() {
        // Standard 31-multiplier hash; a null channelId adds 0, so an object from the one-argument
        // constructor hashes as channel.hashCode() * 31.
        int iHashCode = this.channel.hashCode() * 31;
        String str = this.channelId;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Associate(channel=");
        sb.append(this.channel);
        sb.append(", channelId=");
        return ArgsStringHelper.appendWithSuffix(sb, this.channelId, ')');
    }

    /**
     * Sets the ID as well; an object from this constructor equals one from the one-argument form
     * only when str is null.
     */
    public AssociateChannel(com.urbanairship.contacts.g gVar, String str) {
        super(0);
        this.channel = gVar;
        this.channelId = str;
    }
}
