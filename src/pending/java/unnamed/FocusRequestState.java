/*
 * Singleton whose flag lives in a static field shared by every use: a writes it, and d reads it,
 * throwing the exception built by Exceptions.illegalState if the flag was never written.
 */
package unnamed;

public final class FocusRequestState implements androidx.compose.ui.focus.d {
   public static Boolean canFocus;
   public static final FocusRequestState instance = new FocusRequestState();

   private FocusRequestState() {
   }

   @Override
   public final boolean d() {
      Boolean value = canFocus;
      if (value == null) {
         throw Exceptions.illegalState("canFocus is read before it is written");
      } else {
         return value;
      }
   }

   @Override
   public final void a(boolean value) {
      canFocus = value;
   }
}
