/*
 * Keyed entry holding a name and a URL, with value equality over key, name and url.
 */
package unnamed;

import java.util.Objects;

public final class NamedUrl
extends KeyedEntry
{
    public final String name;
    public final String url;
    @Override
    public final String toString() {
        // The name is not part of the text.
        return this.key + ": url=" + this.url;
    }
    public NamedUrl(String key, String name, String url) {
        super(key);
        this.name = name;
        this.url = url;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object == null) {
                return false;
            } else if (NamedUrl.class == object.getClass()) {
                final NamedUrl other = (NamedUrl) object;
                // This object's key and url are compared with equals, so they must be non-null or
                // this throws; name may be null on either side through Objects.equals.
                return key.equals((java.lang.Object)other.key) && Objects.equals((java.lang.Object)this.name, (java.lang.Object)other.name) && this.url.equals((java.lang.Object)other.url);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = HashUtils.combine(527, 31, key);
        java.lang.String name = this.name;
        // A null name adds 0, matching how equals treats two null names as equal.
        int result2 = result + ((name != null) ? name.hashCode() : 0);
        return result2 * 31 + this.url.hashCode();
    }

}
