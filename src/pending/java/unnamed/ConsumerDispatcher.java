/*
 * Single consumer whose mode, fixed at construction, picks which of two static methods receives
 * each value.
 */
package unnamed;

public final class ConsumerDispatcher implements p.haeg.w.xs {
   public final int mode;

   public ConsumerDispatcher(int mode) {
      this.mode = mode;
   }

   @Override
   public final void a(Object value) {
      switch (this.mode) {
         // Only mode 0 takes this branch; every other mode falls through to the default.
         case 0:
            p.haeg.w.om.b(value);
            break;
         default:
            p.haeg.w.om.a(value);
      }
   }
}
