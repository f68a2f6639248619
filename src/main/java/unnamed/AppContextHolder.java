/*
 * Holds one eagerly created shared instance with a mutable context field that callers set and
 * read; the private constructor keeps it the only instance.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder {
    // Instance holder
    public static final AppContextHolder instance
            = new AppContextHolder();

    public Context context;

    private AppContextHolder() {}
}
