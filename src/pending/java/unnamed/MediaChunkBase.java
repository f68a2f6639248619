/*
 * Base for a loadable media chunk that records its index in a sequence and reports whether loading
 * has finished.
 */
package unnamed;

public abstract class MediaChunkBase extends Listener {
    public final long chunkIndex;

    public abstract boolean isLoadCompleted();

    public MediaChunkBase(ChunkDataSource dataSource, ChunkDataSpec dataSpec,
                          androidx.media3.common.a trackFormat, int selectionReason,
                          Object trackSelectionData, long start, long end,
                          long chunkIndex) {
        super(dataSource, dataSpec, 1, trackFormat, selectionReason, trackSelectionData, start, end);
        // the format must not be null
        trackFormat.getClass();
        this.chunkIndex = chunkIndex;
    }

    public long getNextIndex() {
        // -1 passes through rather than being incremented; for example, index 4 gives 5, and -1
        // gives -1.
        return this.chunkIndex != -1L ? this.chunkIndex + 1L : -1L;
    }
}
