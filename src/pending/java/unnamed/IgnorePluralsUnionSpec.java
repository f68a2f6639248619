/*
 * Ties the type to IgnorePluralsUnionSerializer for serialization and exposes
 * IgnorePluralsUnion$Companion.a as the shared COMPANION constant.
 */
package unnamed;

import com.algolia.client.model.agentstudio.IgnorePluralsUnion$Companion;
import com.algolia.client.model.agentstudio.IgnorePluralsUnionSerializer;

@SerializedWith(with = IgnorePluralsUnionSerializer.class)
public interface IgnorePluralsUnionSpec {
    public static IgnorePluralsUnion$Companion COMPANION = IgnorePluralsUnion$Companion.a;
}
