/*
 * Returns a Boolean from the state, by kind: kind 0 is true when a.i() is less than b.i(), any
 * other kind when a.i() is above zero.
 */
package unnamed;

import androidx.compose.foundation.text.o;

public final class TextOverflowCheck implements Supplier2 {
   public final int kind;
   public final o state;

   public TextOverflowCheck(o state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Boolean result;
      boolean flag;
      switch(this.kind) {
      case 0:
         o bounds = this.state;
         if (bounds.a.i() < bounds.b.i()) {
            flag = true;
         } else {
            flag = false;
         }

         result = flag;
         break;
      default:
         o current = this.state;
         // Zero or a negative value gives false.
         if (current.a.i() > 0.0F) {
            flag = true;
         } else {
            flag = false;
         }

         result = flag;
      }

      return result;
   }
}
