/*
 * Stateless final class whose public constructor ignores its int argument.
 */
package unnamed;

public final class DefaultsHolder4 {
   public DefaultsHolder4(int marker) {
      this();
   }

   private DefaultsHolder4() {
   }
}
