/*
 * Holds an identifier plus a reporting JSON value and an attribute JSON value. Equality, hashing
 * and printing all use exactly these three fields, and any of them may be null.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

public final class SelectedValue {
   public final String identifier;
   public final JsonValue reportingValue;
   public final JsonValue attributeValue;

   public SelectedValue(String identifier, JsonValue reportingValue, JsonValue attributeValue) {
      this.identifier = identifier;
      this.reportingValue = reportingValue;
      this.attributeValue = attributeValue;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SelectedValue)) {
         return false;
      } else {
         SelectedValue that = (SelectedValue)other;
         // Fields are compared in declaration order, and the comparison stops at the first
         // mismatch.
         if (!ObjectsUtils.equals(this.identifier, that.identifier)) {
            return false;
         } else if (!ObjectsUtils.equals(this.reportingValue, that.reportingValue)) {
            return false;
         } else {
            return ObjectsUtils.equals(this.attributeValue, that.attributeValue);
         }
      }
   }

   @Override
   public final int hashCode() {
      String identifier = this.identifier;
      // A null field hashes as 0.
      int identifierHash = identifier == null ? 0 : identifier.hashCode();
      JsonValue reportingValue = this.reportingValue;
      int reportingHash = reportingValue == null ? 0 : reportingValue.hashCode();
      JsonValue attributeValue = this.attributeValue;
      int attributeHash;
      if (attributeValue == null) {
         attributeHash = 0;
      } else {
         attributeHash = attributeValue.hashCode();
      }

      // Combines the hashes with the multiplier 31. With an identifier hash of 2, a reporting hash
      // of 3 and a null attribute, the result is (2*31 + 3)*31 + 0 = 2015.
      return (identifierHash * 31 + reportingHash) * 31 + attributeHash;
   }

   @Override
   public final String toString() {
      // The printed label is "Selected", not the class name.
      return "Selected(identifier=" + this.identifier + ", reportingValue=" + this.reportingValue + ", attributeValue=" + this.attributeValue + ')';
   }
}
