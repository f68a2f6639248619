/*
 * Extractor output where every callback throws UnsupportedOperationException. Reporting a seek
 * map, ending tracks or asking for a track output fails at once.
 */
package unnamed;

public class UnsupportedTrackOutput implements ExtractorOutputTarget {
    @Override
    public final void seekMap(SeekMapInfo seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final TrackOutputTarget track(int id, int type) {
        throw new UnsupportedOperationException();
    }
}
