/*
 * String pair whose key is normalized by AudioSessionUtil.normalize at construction, so two pairs
 * are equal when their normalized keys and their values match. KEY_FIRST and KEY_SECOND are
 * base-36 renderings of 0 and 1.
 */
package unnamed;

import java.util.Objects;

public final class StringPair {
    public final String normalizedKey;
    public final String value;

    public static final String KEY_FIRST;
    public static final String KEY_SECOND;

    static {
        int sdkInt = AudioSessionUtil.SDK_INT;
        // Radix 36 leaves single digits unchanged, so KEY_FIRST is "0" and KEY_SECOND is "1".
        KEY_FIRST = Integer.toString(0, 36);
        KEY_SECOND = Integer.toString(1, 36);
    }

    public StringPair(String key, String value) {
        this.normalizedKey = AudioSessionUtil.normalize(key);
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || StringPair.class != obj.getClass()) {
            return false;
        } else {
            StringPair obj2 = (StringPair) obj;
            return Objects.equals(this.normalizedKey, obj2.normalizedKey) && Objects.equals(this.value, obj2.value);
        }
    }

    @Override
    public final int hashCode() {
        // hashCode needs a non-null value, while a null normalized key hashes as 0; equals accepts
        // nulls in both fields.
        int i = this.value.hashCode() * 31;
        String key = this.normalizedKey;
        return i + (key != null ? key.hashCode() : 0);
    }
}
