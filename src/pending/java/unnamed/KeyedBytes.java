/*
 * Tagged entry pairing a key with a byte array, compared by key and by array content rather than
 * array identity.
 */
package unnamed;

import java.util.Arrays;

public final class KeyedBytes extends TaggedEntry {

    public final byte[] bytes;

    public KeyedBytes(String key, byte[] bytes) {
        super(key);

        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Requires the exact runtime class, so other TaggedEntry types never equal a KeyedBytes.
        if (obj == null || getClass() != obj.getClass())
            return false;
        KeyedBytes keyedBytes = (KeyedBytes) obj;
        return this.key.equals(keyedBytes.key) && Arrays.equals(this.bytes, keyedBytes.bytes);
    }

    @Override
    public final int hashCode() {
        // Hashes array content, matching the Arrays.equals check, and adds a key part combined
        // from seeds 527 and 31.
        return Arrays.hashCode(this.bytes) + HashCombiner.combine(527, 31, this.key);
    }
}
