/*
 * Interface serialized with RemoveStopWordsSerializer that exposes the Algolia RemoveStopWords
 * companion as its Companion constant.
 */
package unnamed;

import com.algolia.client.model.recommend.RemoveStopWords$Companion;
import com.algolia.client.model.recommend.RemoveStopWordsSerializer;

@SerializableWith(with = RemoveStopWordsSerializer.class)
public interface RemoveStopWordsAware {
    RemoveStopWords$Companion Companion = RemoveStopWords$Companion.a;
}
