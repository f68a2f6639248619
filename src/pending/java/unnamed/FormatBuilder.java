/*
 * Mutable holder of media format fields that callers fill in one at a time. The no-argument
 * constructor sets sizes, rates, counts, bitrates, stereo mode, PCM encoding and accessibility
 * channel to -1, the pixel aspect ratio to 1 and the subsample offset to Long.MAX_VALUE. These
 * defaults differ from the zero values that the int constructor leaves.
 */
package unnamed;

import java.util.List;

import tv.melsadex.android.exoplayer2.drm.DrmInitData;
import tv.melsadex.android.exoplayer2.metadata.Metadata;

/** Mutable set of media format fields. */
public final class FormatBuilder {
    public String id;
    public String label;
    public String containerMimeType;
    public String sampleMimeType;
    public Metadata metadata;

    public String codecs;
    public String language;
    public int roleFlags;
    public int selectionFlags;

    /**
     * Raw List, so the element type is not checked here.
     */
    public List initializationData;
    public DrmInitData drmInitData;

    public int bitrate;
    public int peakBitrate;
    public int maxInputSize;

    public int channelCount;
    public int sampleRate;
    public int pcmEncoding;
    public int encoderDelay;
    public int encoderPadding;
    public float frameRate;
    public int accessibilityChannel;

    public long subsampleOffsetUs;

    public int width;
    public int height;
    public float pixelAspectRatio;
    public int rotationDegrees;
    public int stereoMode;
    public byte[] projectionData;

    public ColorSpec colorInfo;

    public int cryptoType;

    public FormatBuilder() {
        width = -1;
        height = -1;
        frameRate = -1.0F;
        // Starts at 1, not -1, which is a square-pixel ratio.
        pixelAspectRatio = 1.0F;
        stereoMode = -1;
        channelCount = -1;
        sampleRate = -1;
        // Encoder delay, padding, both flag fields and crypto type start at 0, the same as with
        // the int constructor.
        encoderDelay = 0;
        encoderPadding = 0;
        bitrate = -1;
        peakBitrate = -1;
        maxInputSize = -1;
        subsampleOffsetUs = Long.MAX_VALUE;
        pcmEncoding = -1;
        accessibilityChannel = -1;
        roleFlags = 0;
        selectionFlags = 0;
        cryptoType = 0;
    }

    // Leaves every field at its zero value.
    public FormatBuilder(int marker) {
    }
}
