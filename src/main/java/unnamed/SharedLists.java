/*
 * Single shared instance, created at class load, exposing two mutable lists, pending and active.
 */
package unnamed;

import java.util.ArrayList;

public class SharedLists {
    public static final SharedLists ourInstance = new SharedLists();

    private SharedLists() {
    }

    public final ArrayList pending = new ArrayList<>();
    public final ArrayList active = new ArrayList<>();
}
