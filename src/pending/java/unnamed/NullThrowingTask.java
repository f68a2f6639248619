package unnamed;

/**
 * Supplier whose invoke never returns a value and always throws.
 */
public final class NullThrowingTask implements Supplier2 {
   @Override
   public final Object invoke() {
      // Always fails with a NullPointerException.
      throw null;
   }
}
