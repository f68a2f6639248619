/*
 * Stateless singleton of the base instance type, reached only through INSTANCE.
 */
package unnamed;

public final class DefaultInstance extends AbstractInstance {
    public static final DefaultInstance INSTANCE;

    static {
        INSTANCE = new DefaultInstance();
    }

    private DefaultInstance() {
        super();
    }
}
