/*
 * Marks the type for serialization through InsideBoundingBoxSerializer and exposes the shared
 * companion instance as Companion.
 */
package unnamed;

import com.algolia.client.model.composition.InsideBoundingBox$Companion;
import com.algolia.client.model.composition.InsideBoundingBoxSerializer;

@SerializableWith(
   with = InsideBoundingBoxSerializer.class
)
public interface InsideBoundingBoxSpec {
   InsideBoundingBox$Companion Companion = InsideBoundingBox$Companion.a;
}
