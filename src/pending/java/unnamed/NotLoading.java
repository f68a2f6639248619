/*
 * Load state meaning no load is running, told apart only by whether pagination has reached its
 * end.
 */
package unnamed;

public final class NotLoading extends LoadState {
    public static final NotLoadingCompanion Companion = new NotLoadingCompanion(0);
    /**
     * Shared instances for the two possible states; because equals is value based, any other
     * instance with the same flag also compares equal to them.
     */
    public static final NotLoading Complete = new NotLoading(true);
    public static final NotLoading Incomplete = new NotLoading(false);

    public NotLoading(boolean z) {
        super(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NotLoading) || this.endOfPaginationReached != ((NotLoading) obj).endOfPaginationReached) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.endOfPaginationReached);
    }

    @Override
    public final String toString() {
        // Produces, for example, "NotLoading(endOfPaginationReached=true)".
        return StringBuilderUtils.appendAndClose(new StringBuilder("NotLoading(endOfPaginationReached="), this.endOfPaginationReached, ')');
    }
}
