/*
 * Singleton that holds one shared AtomicReference slot, which starts out empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ClientHolder {

    public static final ClientHolder INSTANCE = new ClientHolder();

    public static final AtomicReference reference = new AtomicReference((Object)null);

    private ClientHolder() {}
}
