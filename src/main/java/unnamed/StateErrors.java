/*
 * Static helper whose fail method always throws IllegalStateException carrying the given message.
 */
package unnamed;

public abstract class StateErrors {
   public static final void fail(String message) {
      throw new IllegalStateException(message);
   }
}
