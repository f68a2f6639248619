/*
 * Immutable record of a label, an index, a count and a flags value. The three-argument constructor
 * sets flags to -1 because it takes no flags, and the four-argument form takes them explicitly.
 */
package unnamed;

public final class FieldInfo {
    public final String label;
    public final int index;
    public final int count;
    public final int flags;

    public FieldInfo(String label, int index, int count) {
        this.label = label;
        this.index = index;
        this.count = count;
        this.flags = -1;
    }


    public FieldInfo(int index, int count, int flags, String label) {
        this.label = label;
        this.index = index;
        this.count = count;
        this.flags = flags;
    }
}
