/*
 * Key whose update does nothing, so it leaves the given digest unchanged.
 */
package unnamed;

import java.security.MessageDigest;

public class NullDigestUpdater implements Key {
    public NullDigestUpdater() {
    }

    @Override
    public final void update(byte[] keyBytes, Object value, MessageDigest digest) {
    }
}
