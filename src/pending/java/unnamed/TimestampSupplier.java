/*
 * Singleton supplier that, on each call, returns a new PackedValue wrapping CoroutineBuilders.pack
 * applied to a fixed int constant.
 */
package unnamed;

public final class TimestampSupplier implements Supplier2 {
    public static final TimestampSupplier instance = new TimestampSupplier();

    @Override
    public final Object invoke() {
        return new PackedValue(CoroutineBuilders.pack(1308617531));
    }
}
