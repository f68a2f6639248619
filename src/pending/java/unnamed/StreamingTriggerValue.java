/*
 * Wraps a StreamingTrigger as a j2b value, with equality decided by i65.a on the wrapped triggers.
 */
package unnamed;

import com.algolia.client.model.ingestion.StreamingTrigger;
import com.algolia.client.model.ingestion.Trigger$StreamingTriggerValue$Companion;

@jk9
public final class StreamingTriggerValue implements j2b {
   public static final Trigger$StreamingTriggerValue$Companion Companion = new Trigger$StreamingTriggerValue$Companion(0);
   public final StreamingTrigger value;

   public StreamingTriggerValue(StreamingTrigger value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof StreamingTriggerValue) {
         StreamingTrigger otherValue = ((StreamingTriggerValue)other).value;
         if (i65.a(this.value, otherValue)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      // Hashes only the trigger's a field, so value and value.a must be non-null here.
      return this.value.a.hashCode();
   }

   @Override
   public String toString() {
      // Output looks like StreamingTriggerValue(value=X), where X is the trigger's own toString.
      StringBuilder builder = new StringBuilder("StreamingTriggerValue(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
