/*
 * Ties the Price type to PriceSerializer and exposes its companion singleton.
 */
package unnamed;

import com.algolia.client.model.insights.Price$Companion;
import com.algolia.client.model.insights.PriceSerializer;

@SerializableBy(with = PriceSerializer.class)
public interface PriceSerializable {
    Price$Companion Companion = Price$Companion.a;
}
