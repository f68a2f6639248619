/*
 * A serializable wrapper around one HighlightResultOption that implements HighlightResultBase.
 * Equality, hashing and printing all go through the wrapped value.
 */
package unnamed;

import com.algolia.client.model.search.HighlightResult$HighlightResultOptionValue$Companion;
import com.algolia.client.model.search.HighlightResultOption;

@Serializable
public final class HighlightResultOptionValue implements HighlightResultBase {
   public static final HighlightResult$HighlightResultOptionValue$Companion
   Companion = new HighlightResult$HighlightResultOptionValue$Companion(0);
   public final HighlightResultOption value;

   public HighlightResultOptionValue(HighlightResultOption value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      // Equal only to another HighlightResultOptionValue whose value is equal, with
      // Intrinsics.areEqual doing the comparison.
      if (!(other instanceof HighlightResultOptionValue)) {
         return false;
      } else
         return Intrinsics.areEqual(this.value, ((HighlightResultOptionValue) other).value);
   }

   @Override
   public int hashCode() {
      // Calls hashCode on value directly, so this needs a non-null value.
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      return "HighlightResultOptionValue(value=" + this.value + ")";
   }
}
