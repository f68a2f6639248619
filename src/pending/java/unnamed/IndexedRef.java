/*
 * Immutable pair holding a track group state and an integer index.
 */
package unnamed;

public final class IndexedRef {
    public final TrackGroupState source;
    public final int index;

    public IndexedRef(TrackGroupState trackGroupState, int i) {
        this.source = trackGroupState;
        this.index = i;
    }
}
