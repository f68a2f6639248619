/*
 * Wraps one SourceAlgoliaIndex as a SourceValueType, with equality, hashing and text all taken
 * from that value. The companion is created once when the class initializes.
 */
package unnamed;

import com.algolia.client.model.ingestion.SourceAlgoliaIndex;
import com.algolia.client.model.ingestion.SourceInput$SourceAlgoliaIndexValue$Companion;

@SerialModel
public final class SourceAlgoliaIndexValue implements SourceValueType
{
    public static final SourceInput$SourceAlgoliaIndexValue$Companion Companion;
    public final SourceAlgoliaIndex value;
    
    static {
        Companion = new SourceInput$SourceAlgoliaIndexValue$Companion(0);
    }
    
    public SourceAlgoliaIndexValue(final SourceAlgoliaIndex value) {
        this.value = value;
    }
    
    @Override
    public final boolean equals(Object other) {
        // A null argument fails instanceof and gives false; with no identity shortcut, the wrapped
        // values alone decide equality.
        if (!(other instanceof SourceAlgoliaIndexValue)) {
            return false;
        }
        SourceAlgoliaIndex otherValue = ((SourceAlgoliaIndexValue)other).value;
        return Equality.areEqual(this.value, otherValue);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when the wrapped value is null.
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "SourceAlgoliaIndexValue(value=" + value + ")";
    }
}
