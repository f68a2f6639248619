package unnamed;

public final class ProviderFactory implements Supplier2 {
    /**
     * Each call builds a new FactoryProduct. No instance is shared between calls.
     */
    @Override
    public final Object invoke() {
        return new FactoryProduct();
    }
}
