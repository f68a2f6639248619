/*
 * Serialized through its named serializer, and exposes one shared companion.
 */
package unnamed;

import com.algolia.client.model.insights.Value$Companion;
import com.algolia.client.model.insights.ValueSerializer;

@SerializableWith(with = ValueSerializer.class)
public interface InsightValue {

    Value$Companion Companion = Value$Companion.a;
}
