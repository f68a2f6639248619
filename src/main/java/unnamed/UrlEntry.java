/*
 * Immutable value pairing a URL with a title and a key, exposed as public final fields.
 */
package unnamed;

import java.net.URL;

public final class UrlEntry {
    public final String title;
    public final URL url;
    public final String key;

    public UrlEntry(URL url, String title, String key) {
        this.title = title;
        this.url = url;
        this.key = key;
    }
}
