/*
 * Marker interface serialized by AssistantPartV4Serializer, exposing its companion object as a
 * Companion constant.
 */
package unnamed;

import com.algolia.client.model.agentstudio.AssistantPartV4$Companion;
import com.algolia.client.model.agentstudio.AssistantPartV4Serializer;

@SerializedWith(with = AssistantPartV4Serializer.class)
public interface AssistantPart {
    AssistantPartV4$Companion Companion = AssistantPartV4$Companion.a;
}
