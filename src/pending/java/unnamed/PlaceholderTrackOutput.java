/*
 * Track output that forwards format and sample calls to whatever output is set, and remembers the
 * last format it forwarded. Once sample metadata arrives at or after switchTimeUs, output is
 * replaced by the internal sample queue, and later calls go there unless output is reassigned.
 */
package unnamed;

public final class PlaceholderTrackOutput implements wxa {
    public final int trackType;
    public final androidx.media3.common.a format;
    public final zq2 sampleQueue;

    public long switchTimeUs;
    /**
     * Must be set before any call, since every method dereferences it without a null check.
     */
    public wxa output;
    public androidx.media3.common.a outputFormat;

    public PlaceholderTrackOutput(int adaptationSetIndex, int trackType, androidx.media3.common.a format) {
        this.trackType = trackType;
        this.format = format;
        this.sampleQueue = new zq2();
    }

    @Override
    public void format(androidx.media3.common.a format) {
        // When a constructor format exists, the forwarded and stored format is derived from both
        // formats; when it is null, the incoming format passes through unchanged.
        if (this.format != null) {
            format = format.d(this.format);
        }
        outputFormat = format;
        wxa actualOutput = output;
        int sdkInt = AudioSessionUtil.SDK_INT;
        actualOutput.format(format);
    }

    @Override
    public int sampleData(b42 input, int length, boolean allowEndOfInput) {
        wxa actualOutput = output;
        int sdkInt = AudioSessionUtil.SDK_INT;
        return actualOutput.sampleData(input, length, allowEndOfInput);
    }

    @Override
    public void sampleData(b28 data, int length, int flags) {
        wxa actualOutput = output;
        int sdkInt = AudioSessionUtil.SDK_INT;
        actualOutput.sampleData(data, length, 0);
    }

    @Override
    public void sampleMetadata(
            long timeUs, int flags, int size, int offset, uxa cryptoData) {
        // From the switch time on, samples go to the internal sample queue instead.
        boolean switchImmediately = switchTimeUs != -9223372036854775807L && timeUs >= switchTimeUs;
        // A switchTimeUs equal to the sentinel value never switches, and once switched, the output
        // is not switched back for earlier timestamps.
        if (switchImmediately) {
            output = sampleQueue;
        }
        wxa actualOutput = output;
        int sdkInt = AudioSessionUtil.SDK_INT;
        actualOutput.sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
