/*
 * Holds a single shared instance; the private constructor stops any other instance being created.
 */
package unnamed;

public final class SharedInstance3 {
    public static final SharedInstance3 INSTANCE = new SharedInstance3();

    private SharedInstance3() {}
}
