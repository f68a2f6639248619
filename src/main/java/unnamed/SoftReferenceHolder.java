/*
 * Holds one softly referenced object in a volatile field so that replacements are visible across
 * threads; it starts as an empty reference.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftReferenceHolder {

    public volatile SoftReference<Object> ref = new SoftReference<>(null);
}
