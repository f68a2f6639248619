/*
 * Holds the only instance, INSTANCE; the private constructor stops any other from being created.
 */
package unnamed;

public final class SingletonObject {
    public static final SingletonObject INSTANCE = new SingletonObject();

    private SingletonObject() {
    }
}
