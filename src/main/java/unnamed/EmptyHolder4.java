/*
 * Stateless holder; the public int constructor ignores its argument and chains to the private one.
 */
package unnamed;

public final class EmptyHolder4 {

    public EmptyHolder4(int i) {
        this();
    }

    private EmptyHolder4() {
    }
}
