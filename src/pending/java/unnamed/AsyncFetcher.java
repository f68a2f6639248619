/*
 * Marks a fetcher as the asynchronous case of FetchMode, passing 0 to the superclass constructor.
 * Equality, hash and string form all depend on the fetcher alone.
 */
package unnamed;

public final class AsyncFetcher extends FetchMode{
    public final com.urbanairship.android.layout.reporting.b fetcher;

    public AsyncFetcher(com.urbanairship.android.layout.reporting.b fetcher) {
        super(0);
        this.fetcher = fetcher;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AsyncFetcher)) return false;
        AsyncFetcher other = (AsyncFetcher) object;
        if (!ObjectChecks.areEqual(fetcher, other.fetcher)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the fetcher's own hash, so instances that are equal through the fetcher hash
        // alike.
        int result = fetcher.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output has the form "Async(fetcher=...)".
        StringBuilder buf = new StringBuilder("Async(");

        buf.append("fetcher=").append(fetcher);

        buf.append(')');
        return buf.toString();
    }

}
