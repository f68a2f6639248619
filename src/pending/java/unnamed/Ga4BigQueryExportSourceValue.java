/*
 * Wraps a GA4 BigQuery export source so it can be passed as a SourceValueType; equality and hash
 * follow the wrapped value, and toString prints it inside SourceGA4BigQueryExportValue(...).
 */
package unnamed;

import com.algolia.client.model.ingestion.SourceGA4BigQueryExport;
import com.algolia.client.model.ingestion.SourceInput$SourceGA4BigQueryExportValue$Companion;

@SerializableMarker
public final class Ga4BigQueryExportSourceValue implements SourceValueType {
   /**
    * Companion instance created with argument 0 when the class initializes.
    */
   public static final SourceInput$SourceGA4BigQueryExportValue$Companion Companion = new SourceInput$SourceGA4BigQueryExportValue$Companion(0);
   public final SourceGA4BigQueryExport value;

   public Ga4BigQueryExportSourceValue(SourceGA4BigQueryExport value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      // Any object that is not this wrapper type, including null, is unequal; otherwise
      // Checks.equal compares the wrapped values.
      if (other instanceof Ga4BigQueryExportSourceValue) {
         SourceGA4BigQueryExport otherValue = ((Ga4BigQueryExportSourceValue)other).value;
         if (Checks.equal(this.value, otherValue)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SourceGA4BigQueryExportValue(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
