/*
 * Mutable pair of a DataBuffer created per instance and an int count starting at 0.
 */
package unnamed;

public class Accumulator {
    public final DataBuffer buffer = new DataBuffer();
    public int count;
}
