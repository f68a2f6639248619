/*
 * Marker interface for location items, whose serialization is handled by
 * LocationItemUnionSerializer; it exposes the shared companion instance.
 */
package unnamed;

import com.algolia.client.model.agentstudio.LocationItemUnion$Companion;
import com.algolia.client.model.agentstudio.LocationItemUnionSerializer;

@SerializableMarker(with = LocationItemUnionSerializer.class)
public interface LocationItem {

    public static final LocationItemUnion$Companion Companion = LocationItemUnion$Companion.a;
}
