/*
 * Holds a public int bit mask that subclasses test bits against.
 */
package unnamed;

public abstract class BitFlags {
    public int flags;

    public final boolean hasFlag(int flag) {
        // Every bit of flag must be set, so flags 0b110 passes flag 0b010 but fails 0b011, and
        // flag 0 always passes.
        return (flags & flag) == flag;
    }
}
