package unnamed;

/** A {@link SeekIndex} backed by tables of seek positions and times. */
public final class SeekTable implements SeekIndex {
    public final long[] positions;
    public final long[] timesUs;
    public final long durationUs;
    public final boolean seekable;

    /**
     * @param positions Positions of seekable points.
     * @param timesUs Times of seekable points in microseconds, in one-to-one correspondence with
     *     {@code positions}.
     * @param durationUs Stream duration in microseconds.
     */
    public SeekTable(long[] positions, long[] timesUs, long durationUs) {
        // Positions and times must pair up one to one; unequal lengths fail here.
        Assertions.checkArgument(positions.length == timesUs.length);
        int length = timesUs.length;
        // An empty table is not seekable, and every seek then maps to the start.
        seekable = length > 0;
        // A positive first time gets a point at time 0, position 0 prepended, so earlier seeks
        // still have a floor. E.g. times {500, 900} become {0, 500, 900} and positions {p0, p1}
        // become {0, p0, p1}.
        if (!seekable || timesUs[0] <= 0) {
            // The caller's arrays are kept as they are, not copied.
            this.positions = positions;
            this.timesUs = timesUs;
        } else {
            // Add 1 to account for the additional seek point we insert at time zero.
            int seekPointCount = timesUs.length + 1;
            this.positions = new long[seekPointCount];
            this.timesUs = new long[seekPointCount];
            System.arraycopy(positions, 0, this.positions, 1, positions.length);
            System.arraycopy(timesUs, 0, this.timesUs, 1, timesUs.length);
        }
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return seekable;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        if (!seekable) {
            SeekPosition start = SeekPosition.START;
            return new SeekPointPair(start, start);
        }
        int startIndex = SearchUtils.binarySearchFloor(timesUs, timeUs, true);
        SeekPosition seekPoint = new SeekPosition(timesUs[startIndex], positions[startIndex]);
        // An exact hit or the last point yields the same point twice; otherwise the floor point
        // and the next one bracket timeUs.
        if (timesUs[startIndex] == timeUs || startIndex == timesUs.length - 1) {
            return new SeekPointPair(seekPoint, seekPoint);
        } else {
            SeekPosition nextSeekPoint = new SeekPosition(timesUs[startIndex + 1], positions[startIndex + 1]);
            return new SeekPointPair(seekPoint, nextSeekPoint);
        }
    }
}
