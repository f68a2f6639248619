/*
 * Builds a UriStreamLoader, with a second argument of 0, from what the registry's b returns for
 * Uri and InputStream.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;

public class UriInputStreamFactory implements HandleFactory {

    @Override
    public final b47 create(q77 registry) {
        return new UriStreamLoader(registry.b(Uri.class, InputStream.class), 0);
    }
}
