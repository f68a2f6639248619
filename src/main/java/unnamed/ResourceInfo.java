/*
 * Immutable record pairing a URL with a name and an attribute string; the constructor takes the
 * URL first.
 */
package unnamed;

import java.net.URL;

public final class ResourceInfo {
    public final String name;
    public final URL url;
    public final String attr;

    public ResourceInfo(URL url, String str, String str2) {
        this.name = str;
        this.url = url;
        this.attr = str2;
    }
}
