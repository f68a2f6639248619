/*
 * Adapts the platform MediaCodecList to codec lookup interfaces. The codec array is fetched on the
 * first count or index request and then reused from codecInfos. kind selects MediaCodecList's
 * ALL_CODECS list (1) when any constructor flag is true, and REGULAR_CODECS (0) otherwise.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class MediaCodecListWrapper implements CodecSource, CodecQuery {
    public MediaCodecInfo[] codecInfos;
    /**
     * Records which constructor ran: 1 for the three-flag form, 0 for the two-flag form.
     */
    public final int mode;
    public final int kind;

    public MediaCodecListWrapper(boolean z, boolean z2, boolean z3) {
        this.mode = 1;
        this.kind = (z || z2 || z3) ? 1 : 0;
    }

    @Override
    public int getCodecCount() {
        // Only the first call queries the platform; every later call reads the cached array.
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.kind).getCodecInfos();
        }
        return this.codecInfos.length;
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int i) {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.kind).getCodecInfos();
        }
        // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
        return this.codecInfos[i];
    }

    @Override
    public boolean secureDecodersExplicit() {
        // Always reports that secure decoders are listed explicitly.
        return true;
    }

    @Override
    public boolean isFeatureSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // The second string argument is not used; support is decided by the feature name alone.
        return codecCapabilities.isFeatureSupported(str);
    }

    @Override
    public boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(str);
    }

    public MediaCodecListWrapper(boolean z, boolean z2) {
        this.mode = 0;
        this.kind = (z || z2) ? 1 : 0;
    }
}
