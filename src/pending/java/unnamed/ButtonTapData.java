/*
 * Pairs a button identifier with optional reporting metadata and serialises them as a JSON map
 * under "button_identifier" and "reporting_metadata". Equality and hashing cover both fields, and
 * null metadata hashes as 0.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

import kotlin.Pair;

public final class ButtonTapData implements ButtonReportingData {
   public final String identifier;
   public final ButtonReportingData reportingMetadata;

   static {
      new ButtonTapDataFactory(0);
   }

   public ButtonTapData(String identifier, JsonValue reportingMetadata) {
      // The getClass() call acts as a null check, so a null identifier throws NullPointerException
      // here. hashCode depends on this because it calls identifier.hashCode() without a guard.
      identifier.getClass();
      this.identifier = identifier;
      this.reportingMetadata = reportingMetadata;
   }

   @Override
   public final JsonValue toJsonValue() {
      // The two pairs become a map, and the map is wrapped as a JsonValue.
      JsonValue value = JsonValue.F(MapUtils.mapOf(new Pair<>("button_identifier", this.identifier), new Pair<>("reporting_metadata", this.reportingMetadata)));
      value.getClass();
      return value;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ButtonTapData)) {
         return false;
      } else {
         ButtonTapData data = (ButtonTapData)other;
         if(!Equality.areEqual(this.identifier, data.identifier)) {
            return false;
         } else if(!Equality.areEqual(this.reportingMetadata, data.reportingMetadata)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier combination: the identifier hash times 31 plus the metadata
      // hash. For example, an identifier hash of 2 with null metadata gives 62.
      int result = this.identifier.hashCode() * 31;
      ButtonReportingData metadata = this.reportingMetadata;
      int metadataHash;
      if(metadata == null) {
         metadataHash = 0;
      } else {
         metadataHash = metadata.hashCode();
      }

      return result + metadataHash;
   }

   @Override
   public final String toString() {
      return "ButtonTapData(identifier=" + this.identifier + ", reportingMetadata=" + this.reportingMetadata + ')';
   }
}
