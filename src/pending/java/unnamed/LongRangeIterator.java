/*
 * Cursor over the inclusive range from start to end. current begins one below start, and each
 * next() moves it up by one and reports whether it is still at or below end.
 */
package unnamed;

public abstract class LongRangeIterator implements LongCursor {
    public final long end;
    public final long start;
    public long current;

    public LongRangeIterator(long start, long end) {
        this.start = start;
        this.end = end;
        this.current = start - 1;
    }

    /**
     * Before the first next(), and after next() has returned false, current lies outside the range
     * and this throws through throwNoSuchElement.
     */
    public final void verifyInRange() {
        long position = this.current;
        if (position < this.start || position > this.end) {
            DispatchingCreator.throwNoSuchElement();
        }
    }

    @Override
    public final boolean next() {
        this.current += 1;
        return !(this.current > this.end);
    }
}
