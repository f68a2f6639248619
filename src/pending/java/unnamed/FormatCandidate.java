/*
 * Rates one media format against VideoConstraints so that candidates can be sorted. The
 * constructor reduces the format to bound flags, a support flag, a preferred-language position, a
 * pixel count and a bitrate. compareCandidates then ranks two candidates on those values through a
 * Guava ComparisonChain, where a greater result means the preferred candidate.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

public final class FormatCandidate implements Comparable {
    public final VideoConstraints options;
    public final int height;
    public final int preferredLanguageIndex;
    public final int pixelCount;
    public final boolean withinMaxBounds;
    public final boolean withinMinBounds;
    public final boolean formatSupported;

    public FormatCandidate(Format2 format, VideoConstraints constraints, int rendererType, boolean withinRendererCapabilities) {
        this.options = constraints;
        int formatWidth = format.width;
        int formatHeight = format.height;
        float frameRate = format.frameRate;
        int bitrate = format.bitrate;
        ImmutableList preferredLanguages = constraints.preferredLanguages;

        // A value of -1 is treated as unknown and passes its check. When
        // withinRendererCapabilities is false, both bound flags are false whatever the dimensions.
        boolean isWithinMax = withinRendererCapabilities &&
                (formatWidth == -1 || formatWidth <= constraints.maxWidth) &&
                (formatHeight == -1 || formatHeight <= constraints.maxHeight) &&
                (frameRate == -1 || frameRate <= constraints.maxFrameRate) &&
                (bitrate == -1 || bitrate <= constraints.maxBitrate);

        this.withinMaxBounds = isWithinMax;

        boolean isWithinMin = withinRendererCapabilities &&
                (formatWidth == -1 || formatWidth >= constraints.minWidth) &&
                (formatHeight == -1 || formatHeight >= constraints.minHeight) &&
                (frameRate == -1 || frameRate >= constraints.minFrameRate) &&
                (bitrate == -1 || bitrate >= constraints.minBitrate);

        this.withinMinBounds = isWithinMin;
        this.formatSupported = FormatSelector.isSupported(rendererType, false);

        // The height field holds the bitrate, and both bitrate steps in compareCandidates read it.
        this.height = bitrate;
        // For example, 1920 by 1080 gives 2073600, and either side unknown gives -1.
        this.pixelCount = (formatWidth != -1 && formatHeight != -1) ? formatWidth * formatHeight : -1;

        // Stays Integer.MAX_VALUE when the language is null or unlisted, which ranks below every
        // match.
        int languageIndex = Integer.MAX_VALUE;
        for (int index = 0; index < preferredLanguages.size(); index++) {
            String language = format.language;
            if (language != null && language.equals(preferredLanguages.get(index))) {
                languageIndex = index;
                break;
            }
        }
        this.preferredLanguageIndex = languageIndex;
    }

    @Override
    public final int compareTo(Object other) {
        return this.compareCandidates((FormatCandidate) other);
    }

    public final int compareCandidates(FormatCandidate other) {
        // Chosen from this candidate's flags only. When it lacks support or exceeds the maximum
        // bounds, pixel count and bitrate compare in reverse VALUE_ORDERING.
        Ordering qualityOrdering = this.formatSupported && this.withinMaxBounds ? FormatSelector.VALUE_ORDERING : FormatSelector.VALUE_ORDERING.reverse();
        // True beats false on each flag in turn, then a lower language index wins, and only ties
        // reach the bitrate and pixel steps.
        return ComparisonChain.start().compareFalseFirst(this.formatSupported, other.formatSupported).compareFalseFirst(this.withinMaxBounds, other.withinMaxBounds).compareFalseFirst(this.withinMinBounds, other.withinMinBounds).compare(this.preferredLanguageIndex, other.preferredLanguageIndex, Ordering.natural().reverse()).compare(this.height, other.height, this.options.invertBitrateOrdering ? FormatSelector.VALUE_ORDERING.reverse() : FormatSelector.SECONDARY_ORDERING)
                .compare(this.pixelCount, other.pixelCount, qualityOrdering).compare(this.height, other.height, qualityOrdering).result();
    }
}
