/*
 * Iterates a LazyHashMap's entries in two stages: first entryList by index, then overflowEntries
 * through an iterator created on first need. position counts every returned entry, so once it
 * reaches the list size the overflow iterator is the active source. remove() needs a preceding
 * next().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
   public final LazyHashMap owner;
   public Iterator fallbackIterator;
   public int position;
   public boolean started;

   public MapEntryIterator(LazyHashMap owner) {
      this.owner = owner;
      // Starting at -1 makes the first next() read index 0.
      this.position = -1;
   }

   public final Iterator getFallbackIterator() {
      if (this.fallbackIterator == null) {
         this.fallbackIterator = this.owner.overflowEntries.entrySet().iterator();
      }

      return this.fallbackIterator;
   }

   @Override
   public final boolean hasNext() {
      // For example, with list size 3 and position 2, 3 < 3 fails, so the answer comes from the
      // overflow iterator.
      return this.position + 1 < this.owner.entryList.size() ? true : this.getFallbackIterator().hasNext();
   }

   @Override
   public final Object next() {
      // started allows exactly one remove per next.
      this.started = true;
      ++this.position;
      return this.position < this.owner.entryList.size()
         ? (Map.Entry)this.owner.entryList.get(this.position)
         : (Map.Entry)this.getFallbackIterator().next();
   }

   @Override
   public final void remove() {
      if (this.started) {
         this.started = false;
         int limit = LazyHashMap.maxArraySize;
         LazyHashMap owner = this.owner;
         // The map is made mutable before either removal path changes it.
         owner.ensureMutable();
         if (this.position < owner.entryList.size()) {
            // The post-decrement steps back after removing, so the element that shifted into this
            // slot is returned next. For example, position 1 removes index 1, becomes 0, and the
            // next call reads the new index 1.
            owner.removeEntryAt(this.position--);
         } else {
            this.getFallbackIterator().remove();
         }

      } else {
         ThrowHelpers.throwIllegalStateMessage("remove() was called before next()");
      }
   }
}
