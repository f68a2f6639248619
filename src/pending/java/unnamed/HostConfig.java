/*
 * Value object holding a URL, an optional call type and a protocol fixed at https. Equality covers
 * all three fields, and the text form also prints a port of null.
 */
package unnamed;

import com.algolia.client.configuration.CallType;

public final class HostConfig {
    public final CallType callType;
    public final String protocol;
    public final String url;

    /**
     * Bit 0x2 of n discards the given call type and stores null. For example, n = 2 or 3 leaves
     * callType null, while n = 0 or 1 keeps the argument.
     */
    public HostConfig(final String url, final CallType callType, final int n) {
        this.url = url;
        CallType callType2 = callType;
        if ((n & 0x2) != 0x0) {
            callType2 = null;
        }
        this.callType = callType2;
        this.protocol = "https";
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof HostConfig)) {
                return false;
            }
            final HostConfig hostConfig = (HostConfig)o;
            if (!this.url.equals(hostConfig.url) || this.callType != hostConfig.callType || !this.protocol.equals(hostConfig.protocol)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.url.hashCode();
        final CallType callType = this.callType;
        int hashCode2;
        if (callType == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = callType.hashCode();
        }
        // Starts from (url hash * 31 + callType hash, or 0 when null) * 31, then hands that, 31
        // and the protocol to HashCombiner.combine.
        return HashCombiner.combine((hashCode * 31 + hashCode2) * 31, 31, this.protocol);
    }

    @Override
    public final String toString() {
        return BuilderStrings.appendAndBuild(new StringBuilder("Host(url=").append(this.url).append(", callType=")
                .append(this.callType).append(", protocol="), this.protocol, ", port=null)");
    }
}
