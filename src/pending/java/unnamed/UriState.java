/*
 * Mutable holder for a listener, a loaded flag and a URI, all unset at first.
 */
package unnamed;

import android.net.Uri;

public final class UriState {
    public Listener target = null;
    public boolean loaded = false;
    public Uri uri = null;
}
