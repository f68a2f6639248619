/*
 * Holds one shared instance behind a private constructor and keeps no state.
 */
package unnamed;

public final class SharedHolder {

    public static final SharedHolder INSTANCE = new SharedHolder();

    private SharedHolder() {}

}
