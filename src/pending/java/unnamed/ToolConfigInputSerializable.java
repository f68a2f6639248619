/*
 * Marker type whose serialization uses ToolConfigInputSerializer; the Companion constant exposes
 * the companion instance.
 */
package unnamed;

import com.algolia.client.model.agentstudio.ToolConfigInput$Companion;
import com.algolia.client.model.agentstudio.ToolConfigInputSerializer;

@SerializedWith(with = ToolConfigInputSerializer.class)
public interface ToolConfigInputSerializable {
	ToolConfigInput$Companion Companion = ToolConfigInput$Companion.a;
}
