/*
 * Content item that groups a category menu component with its list of child components, under a
 * key derived from the category's uuid. The key is built once in the constructor and returned by
 * getKey. Equality and hashing compare only the category and the components, never the key.
 */
package unnamed;

import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent;

import java.util.ArrayList;

public final class TrackerItem extends ContentItem {
    public final ShortFormMenuComponent category;
    public final ArrayList<ShortFormMenuComponent> components;
    public final String trackerId;

    /**
     * The category must be non-null because getUuid is called on it, and the superclass always
     * receives 0.
     */
    public TrackerItem(ShortFormMenuComponent category, ArrayList<ShortFormMenuComponent> shortFormMenuComponents) {
        super(0);
        this.category = category;
        this.components = shortFormMenuComponents;
        // For example, a category uuid of "abc" gives the key "tracker_abc".
        this.trackerId = "tracker_" + category.getUuid();
    }

    @Override
    public String getKey() {
        return this.trackerId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackerItem)) {
            return false;
        }
        TrackerItem trackerItem = (TrackerItem) other;
        return java.util.Objects.equals(this.category, trackerItem.category) && java.util.Objects.equals(this.components, trackerItem.components);
    }

    @Override
    public int hashCode() {
        // Unlike equals, which uses Objects.equals, this dereferences both fields, so it needs
        // components to be non-null.
        return (this.category.hashCode() * 31) + this.components.hashCode();
    }

    @Override
    public String toString() {
        return "TrackerItem(category=" + this.category + ", shortFormMenuComponents=" + this.components + ")";
    }
}
