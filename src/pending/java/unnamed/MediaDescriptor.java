/*
 * Immutable description of one media item: an id, exactly one of a primary or fallback URI,
 * position, duration and size figures, a live flag, two timestamps and lists of tags, headers,
 * extras and cues. Headers, extras and cues are copied into immutable lists, while tags keeps the
 * caller's ArrayList itself. Equality and hashing cover every field.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Objects;

public final class MediaDescriptor  {
    public final ArrayList tags;
    public final long startPositionUs;
    public final long endPositionUs;
    public final long durationUs;
    public final long sizeBytes;
    public final boolean isLive;
    public final long firstTimestampUs;
    public final long lastTimestampUs;
    public final Uri uri;
    public final Uri fallbackUri;
    public final String mediaId;
    public final ImmutableList headers;
    public final ImmutableList extras;
    public final ImmutableList cues;

    /**
     * The URI check gets true only when exactly one URI is set. With uri set and fallbackUri null
     * both clauses hold; with both null the second clause is false, and with both set the first
     * clause is false.
     */
    public MediaDescriptor(
            String mediaId,
            Uri uri,
            Uri fallbackUri,
            long startPositionUs,
            long endPositionUs,
            long durationUs,
            long sizeBytes,
            ArrayList tags,
            boolean isLive,
            long firstTimestampUs,
            long lastTimestampUs,
            ArrayList headers,
            ArrayList extras,
            ImmutableList cues) {
        // exactly one of the two URIs must be set
        ArgumentChecks.checkArgument((uri == null || fallbackUri == null) && (uri != null || fallbackUri != null));
        this.mediaId = mediaId;
        this.uri = uri;
        this.fallbackUri = fallbackUri;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
        this.sizeBytes = sizeBytes;
        // Tags are stored by reference, so later changes to the caller's list show up here and in
        // equals and hashCode.
        this.tags = tags;
        this.isLive = isLive;
        this.firstTimestampUs = firstTimestampUs;
        this.lastTimestampUs = lastTimestampUs;
        // ImmutableList.copyOf copies the list and throws NullPointerException for a null list or
        // any null element. Later changes to the caller's lists do not reach this object.
        this.headers = ImmutableList.copyOf(headers);
        this.extras = ImmutableList.copyOf(extras);
        this.cues = ImmutableList.copyOf(cues);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaDescriptor)) {
            return false;
        }
        MediaDescriptor mediaDescriptor = (MediaDescriptor) o;
        // The longs and the flag are compared first, then the objects null-tolerantly. List fields
        // compare element by element in order, so the same tags in another order make descriptors
        // unequal.
        return this.startPositionUs == mediaDescriptor.startPositionUs && this.endPositionUs == mediaDescriptor.endPositionUs && this.durationUs == mediaDescriptor.durationUs && this.sizeBytes == mediaDescriptor.sizeBytes && this.isLive == mediaDescriptor.isLive && this.firstTimestampUs == mediaDescriptor.firstTimestampUs && this.lastTimestampUs == mediaDescriptor.lastTimestampUs && Objects.equals(this.mediaId, mediaDescriptor.mediaId) && Objects.equals(this.uri, mediaDescriptor.uri) && Objects.equals(this.fallbackUri, mediaDescriptor.fallbackUri) && Objects.equals(this.tags, mediaDescriptor.tags) && Objects.equals(this.headers, mediaDescriptor.headers) && Objects.equals(this.extras, mediaDescriptor.extras) && Objects.equals(this.cues, mediaDescriptor.cues);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields, boxed, so equal descriptors get equal hashes.
        return Objects.hash(this.mediaId, this.uri, this.fallbackUri, Long.valueOf(this.startPositionUs), Long.valueOf(this.endPositionUs), Long.valueOf(this.durationUs), Long.valueOf(this.sizeBytes), this.tags, Boolean.valueOf(this.isLive), Long.valueOf(this.firstTimestampUs), Long.valueOf(this.lastTimestampUs), this.headers, this.extras, this.cues);
    }
}
