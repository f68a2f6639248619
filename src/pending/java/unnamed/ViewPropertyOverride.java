/*
 * Parses one property override from a JSON object: an optional state matcher under
 * "when_state_matches" and an optional value under "value", which a caller-supplied parser turns
 * into an object. The resulting pair is compared, hashed and printed by both fields.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

import kotlin.jvm.functions.Function1;

public final class ViewPropertyOverride {
   public final StateMatcher whenStateMatcher;
   public final Object value;

   public ViewPropertyOverride(JsonValue json, Function1 parser) {
      // A null parser fails here even when no value key is present.
      parser.getClass();
      JsonValue matcherJson = json.u().b("when_state_matches");
      StateMatcher matcher = matcherJson != null ? StateMatcher.parse(matcherJson) : null;
      JsonValue valueJson = json.u().b("value");
      // The parser runs only when the value key exists; a missing key leaves the value null rather
      // than passing null to the parser.
      Object parsedValue = valueJson != null ? parser.invoke(valueJson) : null;
      this.whenStateMatcher = matcher;
      this.value = parsedValue;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ViewPropertyOverride)) {
         return false;
      } else {
         ViewPropertyOverride override = (ViewPropertyOverride)other;
         if (!Intrinsics.areEqual(this.whenStateMatcher, override.whenStateMatcher)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.value, override.value);
         }
      }
   }

   @Override
   public int hashCode() {
      StateMatcher matcher = this.whenStateMatcher;
      int valueHash = 0;
      int result;
      if (matcher == null) {
         result = 0;
      } else {
         result = matcher.hashCode();
      }

      // Null fields count as 0; for example, a null matcher and a value hash of 7 give 0 × 31 + 7
      // = 7.
      result *= 31;
      Object currentValue = this.value;
      if (currentValue != null) {
         valueHash = currentValue.hashCode();
      }

      return result + valueHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ViewPropertyOverride(whenStateMatcher=");
      builder.append(this.whenStateMatcher);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
