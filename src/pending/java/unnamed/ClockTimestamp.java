/*
 * A v4a subtype carrying one extra mutable timestamp. now and withTimestamp build new instances
 * that keep this timestamp while the value passed to super changes; copyFrom takes the timestamp
 * from another instance.
 */
package unnamed;

public final class ClockTimestamp extends v4a {
    public long timestamp;

    public ClockTimestamp(long j, long j2) {
        super(j);
        this.timestamp = j2;
    }

    @Override // unnamed.v4a
    public final void copyFrom(v4a v4aVar) {
        v4aVar.getClass();
        // Throws ClassCastException if the source is a different v4a subtype.
        this.timestamp = ((ClockTimestamp) v4aVar).timestamp;
    }

    @Override // unnamed.v4a
    public final v4a now() {
        // The value given to super comes from rw9.i().g(), while the stored timestamp is carried
        // over unchanged.
        return withTimestamp(rw9.i().g());
    }

    @Override // unnamed.v4a
    public final v4a withTimestamp(long j) {
        return new ClockTimestamp(j, this.timestamp);
    }
}
