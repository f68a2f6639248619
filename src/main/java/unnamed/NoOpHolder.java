/*
 * Stateless singleton: the private constructor means INSTANCE is the only instance this class
 * creates.
 */
package unnamed;

public final class NoOpHolder {
   public static final NoOpHolder INSTANCE = new NoOpHolder();

   private NoOpHolder() {
   }
}
