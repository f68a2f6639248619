package unnamed;

/**
 * Immutable wrapper for an int that the constructor rejects unless it is above zero.
 */
public final class PositiveCount {
   public final int count;

   public PositiveCount(int count) {
      this.count = count;
      // The field is assigned before the check runs.
      if (!(count > 0)) {
         Preconditions4.throwIllegalArgument("Provided count should be larger than zero");
      }
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof PositiveCount && this.count == ((PositiveCount)other).count;
   }

   @Override
   public final int hashCode() {
      // Negating the count still gives equal counts equal hashes.
      return -this.count;
   }
}
