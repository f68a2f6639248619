/*
 * Serializable MessagesListValueType variant that wraps one List. Equality and hash follow the
 * wrapped list, and toString renders ListOfMessageV4Value(value=...).
 */
package unnamed;

import com.algolia.client.model.agentstudio.MessagesUnion$ListOfMessageV4Value$Companion;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerializableMarker
public final class ListOfMessageV4Value implements MessagesListValueType {

    public static final MessagesUnion$ListOfMessageV4Value$Companion Companion = new MessagesUnion$ListOfMessageV4Value$Companion(0);
    /**
     * One-element array holding a Lazy2 built in PUBLICATION mode from SerializerFactory(23).
     */
    public static final Lazy2[] childSerializers = {kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(23))};
    public final List value;

    public ListOfMessageV4Value(List list) {
        this.value = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ListOfMessageV4Value) {
            List list = ((ListOfMessageV4Value) obj).value;
            if (Intrinsics.areEqual(this.value, list)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hashCode throws NullPointerException when value is null.
        return this.value.hashCode();
    }

    public String toString() {
        return HashCombiner.surround("ListOfMessageV4Value(value=", ")", this.value);
    }
}
