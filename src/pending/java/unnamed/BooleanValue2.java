/*
 * Immutable wrapper around a single boolean, used as one case of a sealed value type, with
 * value-based equality and hashing and a "BooleanValue(value=...)" string form.
 */
package unnamed;

import com.algolia.client.model.composition.RemoveStopWords$BooleanValue$Companion;

@SerializableMarker
public final class BooleanValue2 implements SealedValue {
   public static final RemoveStopWords$BooleanValue$Companion Companion = new RemoveStopWords$BooleanValue$Companion(0);
   public final boolean value;

   public BooleanValue2(boolean value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      // Two instances are equal only when both wrap the same boolean; null or any other type
      // compares unequal.
      if (other instanceof BooleanValue2) {
         boolean otherValue = ((BooleanValue2)other).value;
         if (this.value == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.value);
   }

   @Override
   public String toString() {
      return TextUtils2.concatBoolean("BooleanValue(value=", ")", this.value);
   }
}
