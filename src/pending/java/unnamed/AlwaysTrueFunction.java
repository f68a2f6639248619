/*
 * Kotlin one-argument function that ignores its input and returns Boolean.TRUE. Callers can reuse
 * the shared INSTANCE. Reading TrueMarker.INSTANCE first makes sure that class is initialized.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class AlwaysTrueFunction implements Function1 {
   public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

   @Override
   public final Object invoke(Object o) {
      TrueMarker instance = TrueMarker.INSTANCE;
      return Boolean.TRUE;
   }
}
