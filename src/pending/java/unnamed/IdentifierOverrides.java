/*
 * Value class holding an identifier and its overrides object, with equals, hashCode and toString
 * built from both fields.
 */
package unnamed;

import com.urbanairship.audience.c;

public final class IdentifierOverrides {
   public final String identifier;
   public final c overrides;

   public IdentifierOverrides(String identifier, c overrides) {
      super();
      this.identifier = identifier;
      this.overrides = overrides;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IdentifierOverrides)) {
         return false;
      } else {
         IdentifierOverrides that = (IdentifierOverrides)other;
         // The identifier is compared with Equality.areEqual first, and the overrides are only
         // compared when the identifiers match.
         if (Equality.areEqual(this.identifier, that.identifier)) {
            return this.overrides.equals(that.overrides);
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: identifier "a" has hash 97, so the result is 97 * 31 = 3007 plus the overrides
      // hash.
      return this.identifier.hashCode() * 31 + this.overrides.hashCode();
   }

   @Override
   public String toString() {
      return "Record(identifier=" + this.identifier + ", overrides=" + this.overrides + ")";
   }
}
