/*
 * Mutable start and end times, both of which begin at the same sentinel value.
 */
package unnamed;

public class ClippingRange {
    public long startTimeUs = -9223372036854775807L;
    public long endTimeUs = -9223372036854775807L;
}
