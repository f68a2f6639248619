/*
 * Wraps one HashSet, created empty per instance and never reassigned.
 */
package unnamed;

import java.util.HashSet;

public class HashSetHolder {
    public final HashSet items;

    public HashSetHolder() {
        this.items = new HashSet();
    }
}
