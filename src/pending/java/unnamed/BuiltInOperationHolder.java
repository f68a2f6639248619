/*
 * Interface bound to BuiltInOperationValueSerializer for serialization, exposing a companion
 * constant taken from BuiltInOperationValue.Companion.
 */
package unnamed;

import com.algolia.client.model.search.BuiltInOperationValue;
import com.algolia.client.model.search.BuiltInOperationValueSerializer;

@Serializable(with = BuiltInOperationValueSerializer.class)
public interface BuiltInOperationHolder {
    BuiltInOperationValue.Companion Companion = BuiltInOperationValue.Companion.a;
}
