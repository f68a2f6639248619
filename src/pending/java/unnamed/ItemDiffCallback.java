/*
 * Tells DiffUtil how to compare DiffItem rows: the same item means equal entry ids, and the same
 * contents means equal ids plus the same state.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {

   @Override
   public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      DiffItem oldItem2 = (DiffItem) oldItem;
      DiffItem newItem2 = (DiffItem) newItem;
      oldItem2.getClass();
      newItem2.getClass();
      // State is compared with ==, so this is identity and not equals(); an equal but distinct
      // state object counts as changed.
      return EqualityUtils.areEqual(newItem2.entry.id, oldItem2.entry.id) && newItem2.state == oldItem2.state;
   }

   @Override
   public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      DiffItem oldItem2 = (DiffItem) oldItem;
      DiffItem newItem2 = (DiffItem) newItem;
      oldItem2.getClass();
      newItem2.getClass();
      return EqualityUtils.areEqual(oldItem2.entry.id, newItem2.entry.id);
   }
}
