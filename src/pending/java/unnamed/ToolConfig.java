/*
 * A type serialized through ToolConfigSerializer that exposes one shared companion instance.
 */
package unnamed;

import com.algolia.client.model.agentstudio.ToolConfig$Companion;
import com.algolia.client.model.agentstudio.ToolConfigSerializer;

@SerializableMarker(with = ToolConfigSerializer.class)
public interface ToolConfig {
  ToolConfig$Companion Companion = ToolConfig$Companion.a;
}
