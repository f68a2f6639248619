/*
 * Type marker whose instances are serialized by InsideBoundingBoxUnionSerializer, as named in the
 * jk9 annotation. Companion exposes the companion's a instance.
 */
package unnamed;

import com.algolia.client.model.agentstudio.InsideBoundingBoxUnion$Companion;
import com.algolia.client.model.agentstudio.InsideBoundingBoxUnionSerializer;

@jk9(with = InsideBoundingBoxUnionSerializer.class)
public interface InsideBoundingBoxUnion {
   InsideBoundingBoxUnion$Companion Companion = InsideBoundingBoxUnion$Companion.a;
}
