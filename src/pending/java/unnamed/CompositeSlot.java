/*
 * BaseSlot at a given index that also carries a mutable SlotHolder reference.
 */
package unnamed;

public final class CompositeSlot extends BaseSlot {
    public SlotHolder slot;

    public CompositeSlot(int index) {
        super(index);
    }
}
