/*
 * Holds three fixed ad-placement counts: an initial interval, a category interval and a native
 * count. The class compares, hashes and prints by those three values.
 */
package unnamed;

public final class FastAdRules {
   public final int initialInterval;
   public final int categoryInterval;
   public final int nativeCount;

   /**
    * The argument is ignored, so every instance gets initialInterval 4, categoryInterval 3 and
    * nativeCount 5, and any two instances are equal.
    */
   public FastAdRules(int ignored) {
      this.initialInterval = 4;
      this.categoryInterval = 3;
      this.nativeCount = 5;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FastAdRules)) {
         return false;
      } else {
         FastAdRules that = (FastAdRules)other;
         if (this.initialInterval != that.initialInterval) {
            return false;
         } else if (this.categoryInterval != that.categoryInterval) {
            return false;
         } else {
            return this.nativeCount == that.nativeCount;
         }
      }
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier fold over the three fields in declaration order; with the fixed
      // values it gives (4*31 + 3)*31 + 5 = 3942.
      int result = Integer.hashCode(this.initialInterval) * 31;
      result = (result + Integer.hashCode(this.categoryInterval)) * 31;
      return Integer.hashCode(this.nativeCount) + result;
   }

   @Override
   public String toString() {
      return "FastAdRules(initialInterval=" + this.initialInterval + ", categoryInterval="
         + this.categoryInterval + ", nativeCount=" + this.nativeCount + ")";
   }

   public FastAdRules() {
      // Delegates to the int constructor; the 0 passed has no effect.
      this(0);
   }
}
