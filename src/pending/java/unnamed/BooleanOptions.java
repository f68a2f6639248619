/*
 * Immutable set of three boolean flags copied from a builder, with value equality and a hash that
 * packs the flags into bits. DEFAULT is built once, at class load, from a builder left at its own
 * defaults.
 */
package unnamed;

public final class BooleanOptions {
   public static final BooleanOptions DEFAULT = (new BooleanOptionsBuilder()).build();
   public final boolean flagOne;
   public final boolean flagTwo;
   public final boolean flagThree;

   public BooleanOptions(BooleanOptionsBuilder builder) {
      this.flagOne = builder.flagOne;
      this.flagTwo = builder.flagTwo;
      this.flagThree = builder.flagThree;
   }

   @Override
   public boolean equals(Object other) {
      // Equality needs the exact same class, so a subclass instance never equals a BooleanOptions,
      // and all three flags must match.
      if (this == other) {
         return true;
      } else if (other != null && BooleanOptions.class == other.getClass()) {
         BooleanOptions options = (BooleanOptions)other;
         if (this.flagOne != options.flagOne) {
            return false;
         } else {
            return this.flagTwo != options.flagTwo ? false : this.flagThree == options.flagThree;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      byte one;
      if (this.flagOne) {
         one = 1;
      } else {
         one = 0;
      }

      byte two;
      if (this.flagTwo) {
         two = 1;
      } else {
         two = 0;
      }

      byte three;
      if (this.flagThree) {
         three = 1;
      } else {
         three = 0;
      }

      // flagOne is bit 2, flagTwo bit 1 and flagThree bit 0, so the hash is always 0 to 7 and
      // unique per combination; for example true, false, true gives 4 + 0 + 1 = 5.
      return (one << 2) + (two << 1) + three;
   }
}
