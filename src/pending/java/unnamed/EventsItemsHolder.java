/*
 * Interface serialized through EventsItemsSerializer that exposes its companion as a shared
 * constant.
 */
package unnamed;

import com.algolia.client.model.insights.EventsItems$Companion;
import com.algolia.client.model.insights.EventsItemsSerializer;

@SerializableMarker(with = EventsItemsSerializer.class)
public interface EventsItemsHolder {
    EventsItems$Companion Companion = EventsItems$Companion.a;
}
