/*
 * Holds one eagerly created instance in INSTANCE, and the private constructor stops outside code
 * from making others.
 */
package unnamed;

public final class SingletonHolder3 {
    public static final SingletonHolder3 INSTANCE = new SingletonHolder3();

    private SingletonHolder3() {
    }
}
