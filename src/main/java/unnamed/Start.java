/*
 * Singleton marker whose only behavior is reporting its name as text.
 */
package unnamed;

public final class Start {

   public static final Start INSTANCE = new Start();

   private Start() {
   }

   @Override
   public final String toString() {
      return "Start";
   }
}
