/*
 * Immutable pair of a page identifier and an index, compared on both fields and printed as
 * ViewedPage(identifier=…, index=…).
 */
package unnamed;

public final class ViewedPage {
    public final String identifier;
    public final int index;

    public ViewedPage(String str, int i) {
        // Calling getClass() on a null identifier throws NullPointerException, so every instance
        // holds a non-null identifier.
        str.getClass();
        this.identifier = str;
        this.index = i;
    }

    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if (!(obj instanceof ViewedPage)) {
            return false;
        }
        ViewedPage viewedPage = (ViewedPage) obj;
        if (!Intrinsics.areEqual(this.identifier, viewedPage.identifier)) {
            return false;
        }
        return this.index == viewedPage.index;
    }

    /**
     * For identifier "a" and index 2 the hash is 97 * 31 + 2 = 3009.
     */
    public final int hashCode() {
        return Integer.hashCode(this.index) + (this.identifier.hashCode() * 31);
    }

    public final String toString() {
        return MapFactory.appendClosing(new StringBuilder("ViewedPage(identifier=").append(this.identifier).append(", index="), this.index, ')');
    }
}
