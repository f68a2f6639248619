/*
 * Ranks a track for sorting by two flags: support first, then the default flag. compareFalseFirst
 * orders false before true, so supported and default tracks compare greater than the rest.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

public final class TrackPreference implements Comparable {
    public final boolean isDefault;
    public final boolean isSupported;

    public TrackPreference(androidx.media3.common.a format, int i) {
        this.isDefault = (format.e & 1) != 0;
        this.isSupported = RendererCapabilities.isSupported(i, false);
    }

    @Override
    public final int compareTo(Object obj) {
        TrackPreference otherProps = (TrackPreference) obj;
        // For example, a supported non-default track against an unsupported default track differs
        // on support, so the result is positive and the default flags are never compared.
        return ComparisonChain.start().compareFalseFirst(this.isSupported, otherProps.isSupported).compareFalseFirst(this.isDefault, otherProps.isDefault).result();
    }
}
