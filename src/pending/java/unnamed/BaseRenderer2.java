/*
 * Holds the state a media renderer shares across its lifecycle: the current sample stream, its
 * formats, a time offset and the furthest position read. readSource pulls data from the stream,
 * shifts buffer times and format subsample offsets by streamOffsetUs, and tracks the reading
 * position. Long.MIN_VALUE in readingPositionUs marks a stream read to its end. replaceStream must
 * set a stream before readSource is called, and resetRenderer only runs in state 0. Subclasses
 * supply the name, readiness, rendering and format support.
 */
package unnamed;

import tv.melsadex.android.exoplayer2.ExoPlaybackException;

public abstract class BaseRenderer2 implements MessageTarget {
    public RendererConfig configuration;
    public int index;
    public final int trackType;
    public boolean streamIsFinal;
    public boolean isHandlingError;
    public int state;
    public SampleStream2 sampleStream;
    public Format2[] streamFormats;
    public long streamOffsetUs;
    public final ResettableHolder formatHolder = new ResettableHolder();
    /**
     * Long.MIN_VALUE means read to end, and is also the start value. Otherwise it holds the
     * largest offset-shifted buffer time read so far.
     */
    public long readingPositionUs = Long.MIN_VALUE;

    public BaseRenderer2(int trackType) {
        this.trackType = trackType;
    }

    /**
     * The format support value is supportsFormat masked with 7, so a result of 11 gives 3. The
     * value 4 is used when format is null, when a query is already in progress, or when the query
     * throws.
     */
    public final ExoPlaybackException createRendererException(Exception exc, Format2 format, boolean isRecoverable, int errorCode) {
        int formatSupport;
        // isHandlingError stops a nested call made from inside supportsFormat from querying again;
        // that nested call gets 4.
        if (format != null && !this.isHandlingError) {
            // Guards against re-entering while the format support is being queried.
            this.isHandlingError = true;
            try {
                formatSupport = supportsFormat(format) & 7;
            } catch (ExoPlaybackException unused) {
                formatSupport = 4;
            } finally {
                this.isHandlingError = false;
            }
        } else {
            formatSupport = 4;
        }
        return new ExoPlaybackException(1, exc, errorCode, getName(), this.index, format, format == null ? 4 : formatSupport, isRecoverable);
    }

    public MediaClock2 getMediaClock() {
        return null;
    }

    public abstract String getName();

    public final boolean hasReadStreamToEnd() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    public abstract boolean isEnded();

    @Override // unnamed.MessageTarget
    public void handleMessage(int i, Object obj) {
    }

    public abstract boolean isSourceReady();

    public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
    }

    public void onReset() {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    /**
     * Returns the stream's result code, changed only in the end-flag case. A -5 result adjusts the
     * format in holder. A -4 result without flag 4 shifts the buffer time. Any other code is
     * returned untouched.
     */
    public final int readSource(ResettableHolder holder, DecoderBuffer2 buffer, int readFlags) {
        SampleStream2 stream = this.sampleStream;
        // Throws NullPointerException if replaceStream has not set a stream yet.
        stream.getClass();
        int result = stream.readData(holder, buffer, readFlags);
        if (result != -4) {
            if (result != -5) {
                return result;
            }
            Format2 format = holder.format;
            format.getClass();
            long subsampleOffsetUs = format.subsampleOffsetUs;
            // Long.MAX_VALUE is left as it is. Otherwise the format is rebuilt with, for example,
            // offset 1000 plus stream offset 500 giving 1500.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                FormatBuilder formatBuilder = format.buildUpon();
                formatBuilder.subsampleOffsetUs = subsampleOffsetUs + this.streamOffsetUs;
                holder.format = new Format2(formatBuilder);
                return result;
            }
            return result;
        }
        if (!buffer.hasFlag(4)) {
            long timeUs = buffer.timeUs;
            long offsetUs = this.streamOffsetUs;
            buffer.timeUs = timeUs + offsetUs;
            // For example, a buffer time of 2000 with offset 500 becomes 2500, and the position
            // becomes the larger of its old value and 2500.
            this.readingPositionUs = Math.max(this.readingPositionUs, offsetUs + timeUs);
            return result;
        }
        this.readingPositionUs = Long.MIN_VALUE;
        // After a flag-4 buffer the position is set to the end marker. The call returns -4 only if
        // streamIsFinal is set, and -3 otherwise.
        if (this.streamIsFinal) {
            return -4;
        }
        return -3;
    }

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    /**
     * Fails its check once streamIsFinal is set. The reading position is reset to startPositionUs
     * only if the previous stream was read to its end; otherwise the old position is kept.
     * onStreamChanged runs after all fields are updated.
     */
    public final void replaceStream(Format2[] formats, SampleStream2 stream, long startPositionUs, long offsetUs) {
        Preconditions5.checkState(!this.streamIsFinal);
        this.sampleStream = stream;
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = startPositionUs;
        }
        this.streamFormats = formats;
        this.streamOffsetUs = offsetUs;
        onStreamChanged(formats, startPositionUs, offsetUs);
    }

    public final void resetRenderer() {
        // Fails its check unless state is 0, then clears the shared format holder before the
        // subclass's onReset hook runs.
        Preconditions5.checkState(this.state == 0);
        this.formatHolder.clear();
        onReset();
    }

    public void setPlaybackSpeed(float currentSpeed, float targetSpeed) {
    }

    public abstract int supportsFormat(Format2 format) throws ExoPlaybackException;

    public int getCapabilities() {
        return 0;
    }

    public abstract void disable();

    public abstract void resetPosition(long positionUs, boolean joining);

    public abstract void onStreamChanged(Format2[] formats, long startPositionUs, long offsetUs);
}
