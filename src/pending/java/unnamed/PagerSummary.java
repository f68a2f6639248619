/*
 * Value holder that pairs pager data with its context, with equals, hashCode and toString built
 * from both fields.
 */
package unnamed;

public final class PagerSummary extends AbstractSummary
{
    public final PagerData data;
    public final PagerContext context;

    public PagerSummary(PagerData data, PagerContext context) {
        super(0);
        this.data = data;
        this.context = context;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof, but the class is final, so only PagerSummary instances can compare
        // equal.
        if (!(o instanceof PagerSummary)) {
            return false;
        }
        PagerSummary other = (PagerSummary) o;
        if (!Equality.areEqual(data, other.data)) {
            return false;
        }
        if (!Equality.areEqual(context, other.context)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two as data.hashCode() * 31 + context.hashCode(); hashes of 2 and 5, for
        // example, give 67. A null field throws NullPointerException here.
        int result = data.hashCode() * 31;
        return context.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PagerSummary(data=" + data + ", context=" + context + ")";
    }
}
