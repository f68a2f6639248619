/*
 * Pairs an accessible element with an int index and orders instances by the index alone. Sorting
 * therefore gives ascending index order, and two entries with the same index compare as 0 whatever
 * their elements.
 */
package unnamed;

public final class ComparableByIndex implements Comparable<ComparableByIndex> {
    public final int index;

    public final AccessibleElement value;
    public ComparableByIndex(int index, AccessibleElement accessible) {
        this.index = index;
        this.value = accessible;
    }

    @Override
    public final int compareTo(ComparableByIndex other) {
        ComparableByIndex other2 = other;
        return Integer.compare(this.index, other2.index);
    }
}
