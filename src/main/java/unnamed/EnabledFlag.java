/*
 * Holds a mutable public boolean flag that starts out true.
 */
package unnamed;

public final class EnabledFlag {
    public boolean enabled = true;
}
