/*
 * Marker interface whose annotation names TypoToleranceSerializer as the serializer, and whose
 * Companion constant is bound once to an existing static instance.
 */
package unnamed;

import com.algolia.client.model.search.TypoTolerance$Companion;
import com.algolia.client.model.search.TypoToleranceSerializer;

@SerializableMarker(
   with = TypoToleranceSerializer.class
)
public interface TypoToleranceSerializable {
   TypoTolerance$Companion Companion = TypoTolerance$Companion.a;
}
