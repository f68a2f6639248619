/*
 * Supplies the primitive void class object on each call, through one shared instance.
 */
package unnamed;

public class VoidClassProvider implements Supplier2 {
    public static final VoidClassProvider instance;

    static {
        instance = new VoidClassProvider();
    }

    @Override
    public final Object invoke() {
        return void.class;
    }
}
