/*
 * Serializable wrapper around one SourceCSV, compared, hashed and printed by that value.
 */
package unnamed;

import com.algolia.client.model.ingestion.SourceCSV;
import com.algolia.client.model.ingestion.SourceInput$SourceCSVValue$Companion;

@Serializable
public final class SourceCsvValue implements SourceValueType {
    /**
     * Companion built with a 0 argument and shared by the class.
     */
    public static final SourceInput$SourceCSVValue$Companion Companion = new SourceInput$SourceCSVValue$Companion(0);
    public final SourceCSV value;

    public SourceCsvValue(SourceCSV value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // There is no identity shortcut. A null or differently typed argument fails instanceof, so
        // the result is false.
        if (!(obj instanceof SourceCsvValue) || !Intrinsics.areEqual(this.value, ((SourceCsvValue) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // value must be non-null here, although equals tolerates null.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // A value that prints as X gives SourceCSVValue(value=X).
        return "SourceCSVValue(value=" + this.value + ')';
    }
}
