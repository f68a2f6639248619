/*
 * Mutable list view over an ArrayList supplied by the caller. Every read and write goes straight
 * to that list, so a change made through either one shows in the other. Indices pass through
 * ListIndices helpers before they reach the list, and every iterator is an
 * ArrayListWrapperIterator built on this wrapper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class ArrayListWrapper extends MutableListBase {
   /**
    * Held by reference, not copied.
    */
   public final ArrayList list;

   public ArrayListWrapper(ArrayList list) {
      this.list = list;
   }

   @Override
   public final int getSize() {
      return this.list.size();
   }

   @Override
   public final void add(int index, Object element) {
      // Insertion uses positionIndex instead of elementIndex because ArrayList.add also accepts
      // index == size, which appends.
      this.list.add(ListIndices.positionIndex(index, this), element);
   }

   @Override
   public final Object removeAt(int index) {
      return this.list.remove(ListIndices.elementIndex(index, this));
   }

   @Override
   public final void clear() {
      this.list.clear();
   }

   @Override
   public final Object get(int index) {
      return this.list.get(ListIndices.elementIndex(index, this));
   }

   @Override
   public final Iterator iterator() {
      return new ArrayListWrapperIterator(this, 0);
   }

   @Override
   public final ListIterator listIterator() {
      return new ArrayListWrapperIterator(this, 0);
   }

   @Override
   public final Object set(int index, Object element) {
      return this.list.set(ListIndices.elementIndex(index, this), element);
   }

   @Override
   public final ListIterator listIterator(int index) {
      return new ArrayListWrapperIterator(this, index);
   }
}
