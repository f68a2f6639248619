/*
 * Resolves an i5b only when the list contains it (by equals), returning b7b.k of its t() value
 * cast to ViewHolderAware; otherwise it returns null.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemFilter2 extends l5b {
   public final ArrayList items;

   public ItemFilter2(ArrayList items) {
      this.items = items;
   }

   @Override
   public q6b resolve(i5b item) {
      if (this.items.contains(item)) {
         ViewHolderAware target = (ViewHolderAware)item.t();
         return b7b.k(target);
      } else {
         return null;
      }
   }
}
