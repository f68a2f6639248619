/*
 * Holds two parallel arrays of twenty timestamps and twenty float values, with a public size
 * counter that starts at zero.
 */
package unnamed;

import java.util.Arrays;

public class SampleBuffer {

    /**
     * Sample timestamps; unused slots hold Long.MIN_VALUE.
     */
    public final long[] timestamps;

    public final float[] values;

    public int size;

    public SampleBuffer() {
        this.size = 0;
        // Both arrays share this capacity, so a slot index valid in one is valid in the other.
        final int wsize = 20;
        this.timestamps = new long[wsize];
        this.values = new float[wsize];
        Arrays.fill(this.timestamps, Long.MIN_VALUE);
    }
}
