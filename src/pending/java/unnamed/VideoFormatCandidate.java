/*
 * A video track candidate that records whether its format is supported, as 1 or 0, and its frame
 * size in pixels. Candidates sort by pixel count in ascending order.
 */
package unnamed;

public final class VideoFormatCandidate extends TrackCandidate implements Comparable {
    public final int supported;
    public final int pixelCount;
    public VideoFormatCandidate(int groupIndex, MediaTrackGroup trackGroup, int trackIndex, TrackSelectorParameters parameters, int formatSupport) {
        super(groupIndex, trackGroup, trackIndex);
        // The support test receives the format support bits together with the parameters'
        // allowExceedingCapabilities flag.
        this.supported = CapabilityFlags.isSupported(formatSupport, parameters.allowExceedingCapabilities) ? 1 : 0;
        androidx.media3.common.a format = this.format;
        // For example, a 1920x1080 format gives 2,073,600 pixels, while an unknown width or height
        // gives -1.
        int width = format.u;
        // -1 marks an unknown dimension
        this.pixelCount = (width == -1 || format.v == -1) ? -1 : width * format.v;
    }
    @Override
    public final int getSupported() {
        return this.supported;
    }
    @Override
    public final boolean isEquivalent(TrackCandidate candidate) {
        VideoFormatCandidate other = (VideoFormatCandidate) candidate;
        return false;
    }
    @Override
    public final int compareTo(Object other) {
        VideoFormatCandidate others = (VideoFormatCandidate) other;
        // Integer.compare avoids overflow from subtraction. Unknown sizes (-1) sort before every
        // known size.
        return Integer.compare(this.pixelCount, others.pixelCount);
    }
}
