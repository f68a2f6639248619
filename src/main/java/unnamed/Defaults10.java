/*
 * Holds a shared NonInstantiable9 default built with 0, and version 1.
 */
package unnamed;

public abstract class Defaults10 {
    public static final NonInstantiable9 DEFAULT;
    public static final int VERSION;

    static {
        DEFAULT = new NonInstantiable9(0);
        VERSION = 1;
    }
}
