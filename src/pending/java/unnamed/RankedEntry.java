package unnamed;

import android.os.Bundle;

/**
 * Holds a navigation destination with its arguments and ranking fields, and orders entries so that
 * the greater one wins.
 */
public final class RankedEntry implements Comparable {
   public final NavDestination destination;
   public final Bundle args;
   public final boolean pinned;
   public final int priority;
   public final boolean urgent;
   public final int order;

   public RankedEntry(NavDestination destination, Bundle args, boolean pinned, int priority, boolean urgent, int order) {
      super();
      this.destination = destination;
      this.args = args;
      this.pinned = pinned;
      this.priority = priority;
      this.urgent = urgent;
      this.order = order;
   }

   /**
    * Compares on pinned, then priority, then whether args exist, then args size, then urgent, then
    * order. Example: both unpinned with priorities 3 and 1 gives 1.
    */
   public final int compareWith(RankedEntry other) {
      if (this.pinned && !other.pinned) {
         return 1;
      } else if (!this.pinned && other.pinned) {
         return -1;
      } else {
         // Only the sign of the difference is used; equal priorities fall through to the args
         // checks.
         int priorityDiff = this.priority - other.priority;
         if (priorityDiff > 0) {
            return 1;
         } else if (priorityDiff < 0) {
            return -1;
         } else if (this.args != null && other.args == null) {
            return 1;
         } else if (this.args == null && other.args != null) {
            return -1;
         } else {
            // Reaching this point with this.args non-null means other.args is non-null too,
            // because the two previous branches handle a mismatch.
            if (this.args != null) {
               int thisSize = this.args.size();
               int otherSize = other.args.size();
               int sizeDiff = thisSize - otherSize;
               if (sizeDiff > 0) {
                  return 1;
               }

               if (sizeDiff < 0) {
                  return -1;
               }
            }

            if (this.urgent && !other.urgent) {
               return 1;
            } else if (!this.urgent && other.urgent) {
               return -1;
            } else {
               // Returns the raw difference rather than -1, 0 or 1.
               return this.order - other.order;
            }
         }
      }
   }

   @Override
   public final int compareTo(Object other) {
      // Casts without checking, so an argument that is not a RankedEntry throws
      // ClassCastException.
      return this.compareWith((RankedEntry)other);
   }
}
