/*
 * Shared singleton whose collect returns oab.a at once, never calling the given collector or
 * continuation.
 */
package unnamed;

public final class NoOpCollector implements bq3 {
   public static final NoOpCollector INSTANCE = new NoOpCollector();

   private NoOpCollector() {
   }

   @Override
   public Object collect(cq3 collector, yv1 continuation) {
      return oab.a;
   }
}
