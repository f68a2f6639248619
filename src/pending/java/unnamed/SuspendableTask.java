/*
 * Abstract task base fixed to Unit as its wrapped value; value() always throws
 * UnsupportedOperationException instead of returning it.
 */
package unnamed;

public abstract class SuspendableTask extends ValueWrapper2 {
   public static final Companion Companion = new Companion(0);

   public SuspendableTask() {
      super(UnitValue.INSTANCE);
   }

   @Override
   public final Object value() {
      throw new UnsupportedOperationException();
   }

   public static final class Companion {
      public Companion(int i) {
         this();
      }

      private Companion() {
      }
   }
}
