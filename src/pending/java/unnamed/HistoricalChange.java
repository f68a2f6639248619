/*
 * Immutable record of one historical pointer sample holding uptime, position, scale factor, pan
 * offset and a compat timestamp.
 */
package unnamed;

public final class HistoricalChange {
    public final long panOffset;
    public final float scaleFactor;
    public final long timestampCompat;
    public final long uptimeMillis;
    public final long position;

    public HistoricalChange(final long uptimeMillis, final long position, final float scaleFactor, final long panOffset, final long duration) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        OffsetCompanion.Companion.getClass();
        // The last constructor argument, named duration, is stored unchanged as timestampCompat.
        this.timestampCompat = duration;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("HistoricalChange(");
        sb.append("uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(", position=");
        // position and panOffset are rendered through OffsetCompanion.format instead of being
        // printed as raw longs.
        final String g = OffsetCompanion.format(this.position);
        sb.append(g);
        sb.append(", scaleFactor=");
        sb.append(this.scaleFactor);
        sb.append(", panOffset=");
        final String g2 = OffsetCompanion.format(this.panOffset);
        sb.append(g2);
        // timestampCompat is left out of the string form.
        sb.append(')');
        return sb.toString();
    }
}
