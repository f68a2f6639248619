/*
 * Serializable SourceValueType variant that wraps one SourceShopify. Two instances are equal when
 * their wrapped values are equal, and toString renders SourceShopifyValue(value=...).
 */
package unnamed;

import com.algolia.client.model.ingestion.SourceInput$SourceShopifyValue$Companion;
import com.algolia.client.model.ingestion.SourceShopify;

@SerializableMarker
public final class SourceShopifyValue implements SourceValueType {

    public static final SourceInput$SourceShopifyValue$Companion Companion = new SourceInput$SourceShopifyValue$Companion(0);
    public final SourceShopify value;

    public SourceShopifyValue(SourceShopify sourceShopify) {
        this.value = sourceShopify;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SourceShopifyValue) {
            SourceShopify sourceShopify = ((SourceShopifyValue) obj).value;
            if (Intrinsics.areEqual(this.value, sourceShopify)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hashCode delegates to the wrapped value and throws NullPointerException when it is null.
        return this.value.hashCode();
    }

    public String toString() {
        return "SourceShopifyValue(value=" + this.value + ")";
    }
}
