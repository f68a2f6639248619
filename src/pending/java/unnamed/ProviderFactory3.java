/*
 * Supplier whose every invoke returns a new ViewModelHolder built with 0.
 */
package unnamed;

public class ProviderFactory3 implements Supplier2 {
    public static final ProviderFactory3 instance = new ProviderFactory3();

    @Override
    public final Object invoke() {
        return new ViewModelHolder(0);
    }
}
