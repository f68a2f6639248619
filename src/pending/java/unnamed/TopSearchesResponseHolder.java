/*
 * Exposes the top-searches analytics response companion as a constant and names the serializer to
 * use for this type.
 */
package unnamed;

import com.algolia.client.model.analytics.GetTopSearchesResponse$Companion;
import com.algolia.client.model.analytics.GetTopSearchesResponseSerializer;

@SerializableWith(with = GetTopSearchesResponseSerializer.class)
public interface TopSearchesResponseHolder {
    public static final GetTopSearchesResponse$Companion Companion = GetTopSearchesResponse$Companion.a;
}
