/*
 * Mutable holder for a key's substitute text, with a flag for whether it is showing and an
 * optional cached layout. Equality and hashing cover all four fields, so changing text, isShowing
 * or layoutCache changes the hash of an instance already stored as a hash key.
 */
package unnamed;

public final class TextSubstitution {

    public final String key;
    public String text;
    public boolean isShowing;
    public TextLayoutCache layoutCache;

    public TextSubstitution(final String key, final String text) {
        this.key = key;
        this.text = text;
        this.isShowing = false;
        this.layoutCache = null;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true; // Early return if same reference
        } else if (!(other instanceof TextSubstitution)) {
            return false; // Type check failed
        }

        final TextSubstitution that = (TextSubstitution) other;

        if (!ObjectEquality.areEqual(this.key, that.key)) return false;
        if (!ObjectEquality.areEqual(this.text, that.text)) return false;
        if (this.isShowing != that.isShowing) return false;
        if (!ObjectEquality.areEqual(this.layoutCache, that.layoutCache)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // key must not be null, since hashCode is called on it directly. text and layoutCache may
        // be null.
        int result = key.hashCode();
        result = HashCombiner.combineString(result * 31, 31, text);
        result = HashCombiner.combineBoolean(result, 31, isShowing);
        result += (layoutCache == null) ? 0 : layoutCache.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only layoutCache and isShowing, the flag under the label isShowingSubstitution.
        // Key and text are left out.
        final StringBuilder sb = new StringBuilder("TextSubstitution(layoutCache=")
                .append(layoutCache)
                .append(", isShowingSubstitution=");
        return ArgsStringHelper.appendAndClose(sb, isShowing, ')');
    }
}
