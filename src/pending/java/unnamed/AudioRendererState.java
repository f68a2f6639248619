/*
 * Groups a track with two related objects and a mutable buffered-sample counter. A TrueHD
 * rechunker is created only when the track's MIME type is audio/true-hd; otherwise that field
 * stays null.
 */
package unnamed;

public final class AudioRendererState {
    /**
     * Starts at 0 and is not updated by this class.
     */
    public int bufferedSampleCount;
    public final MediaTrack format;
    public final SampleTable mediaFormat;
    public final SampleOutput trackFormat;
    public final TrueHdRechunker trueHdSampleReader;

    public AudioRendererState(MediaTrack format, SampleTable mediaCodecFormat, SampleOutput audioTrackerFormat) {
        this.format = format;
        this.mediaFormat = mediaCodecFormat;
        this.trackFormat = audioTrackerFormat;
        this.trueHdSampleReader = "audio/true-hd".equals(format.format.mimeType) ? new TrueHdRechunker() : null;
    }
}
