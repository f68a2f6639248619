/*
 * Wraps one ConvertedFilters value as a variant of the events-items type; equality, hashing and
 * the text form all come from the wrapped value.
 */
package unnamed;

import com.algolia.client.model.insights.ConvertedFilters;
import com.algolia.client.model.insights.EventsItems$ConvertedFiltersValue$Companion;

@SerializableModel
public final class ConvertedFiltersValue implements EventsItemsHolder {
    /**
     * Companion instance shared by all uses and created at class load.
     */
    public static final EventsItems$ConvertedFiltersValue$Companion Companion = new EventsItems$ConvertedFiltersValue$Companion(0);
    public final ConvertedFilters value;

    public ConvertedFiltersValue(ConvertedFilters convertedFilters) {
        this.value = convertedFilters;
    }

    @Override
    public final boolean equals(Object obj) {
        // null and every other type compare unequal; otherwise equality is whatever
        // ObjectEquality.areEqual says about the two wrapped filters.
        if (!(obj instanceof ConvertedFiltersValue)) {
            return false;
        }
        ConvertedFilters convertedFilters = this.value;
        ConvertedFilters convertedFilters2 = ((ConvertedFiltersValue) obj).value;
        if (!ObjectEquality.areEqual(convertedFilters, convertedFilters2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes only from the wrapped value, which keeps it consistent with equals.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ConvertedFiltersValue(value=" + this.value + ")";
    }
}
