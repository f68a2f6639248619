/*
 * Plain mutable holder of a media item's URI, title and extras.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class MediaItemInfo {
    public Bundle extras;

    public Uri uri;

    public String title;
}
