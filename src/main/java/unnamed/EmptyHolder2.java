/*
 * Stateless class whose private constructor leaves INSTANCE as its single shared instance.
 */
package unnamed;

public final class EmptyHolder2 {

    public static final EmptyHolder2 INSTANCE = new EmptyHolder2();

    private EmptyHolder2() {
    }
}
