package unnamed;

import com.google.common.collect.ImmutableList;

import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;

/** A representation of a media stream. */
public abstract class Representation {

    /** The format of the representation. */
    public final androidx.media3.common.a format;

    /** The in-band event stream descriptors, or an empty list if none were given. */
    public final List inbandEventStreams;

    /** The essential properties that are used in this representation. */
    public final List essentialProperties;

    /** The supplemental properties that are used in this representation. */
    public final List supplementalProperties;

    public final RangedUri segmentIndex;

    public final ImmutableList segments;

    public final long presentationTimeOffsetUs;

    /**
     * Constructs a new instance of a {@link Representation}.
     *
     * @param format The format of the representation.
     * @param segments The segments of the representation. The list must not be empty.
     * @param segmentBase A {@link SegmentBase} that defines the segments in the representation.
     * @param inbandEventStreams In-band event stream descriptors for the representation, or null.
     * @param essentialProperties The essential properties of the representation.
     * @param supplementalProperties The supplemental properties of the representation.
     */
    public Representation(
            androidx.media3.common.a format,
            List segments,
            SegmentBase segmentBase,
            List inbandEventStreams,
            List essentialProperties,
            List supplementalProperties) {
        // At least one segment is required; an empty list fails here.
        Checks.checkArgument(!segments.isEmpty());
        this.format = format;
        // Copied, so later changes to the caller's list do not show here.
        this.segments = ImmutableList.copyOf(segments);
        // Null becomes an empty list. Otherwise this is a read-only view, which still reflects
        // changes made to the caller's list.
        this.inbandEventStreams =
                inbandEventStreams != null
                        ? Collections.unmodifiableList(inbandEventStreams)
                        : Collections.emptyList();
        // Stored as passed, with no copy and no null check.
        this.essentialProperties = (essentialProperties);
        this.supplementalProperties = (supplementalProperties);
        // Hands out this before construction ends. The fields above are set, but
        // presentationTimeOffsetUs is still 0.
        segmentIndex = segmentBase.getIndex(/* representation= */ this);
        // Converts the offset from timescale units to microseconds, rounding down. E.g. 90000 at
        // timescale 90000 gives 1000000; 1 at timescale 3 gives 333333.
        presentationTimeOffsetUs =
                AudioSessionUtil.scaleLargeValue(
                        segmentBase.presentationTimeOffset, 1000000L, segmentBase.timescale, RoundingMode.DOWN);
    }

    /** Returns the cache key for this representation. */
    public abstract String getCacheKey();

    /** Returns a {@link SeekTimeline} for this representation. */
    public abstract SeekTimeline getRangeInfo();

    /** Returns a {@link RangedUri} defining the location of the representation's segment index. */
    public abstract RangedUri getSegmentIndex();
}
