/*
 * Marker interface whose serialization is handled by IgnorePluralsSerializer, with a shared
 * companion instance.
 */
package unnamed;

import com.algolia.client.model.composition.IgnorePlurals$Companion;
import com.algolia.client.model.composition.IgnorePluralsSerializer;

@SerializedWith(with = IgnorePluralsSerializer.class)
public interface IgnorePluralsHolder {
    public static final IgnorePlurals$Companion Companion = IgnorePlurals$Companion.a;
}
