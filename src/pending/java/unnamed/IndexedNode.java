/*
 * Passes i and 0 to IndexedElement and keeps the NodeOwner it was given.
 */
package unnamed;

public final class IndexedNode extends IndexedElement {
    public final NodeOwner owner;

    public IndexedNode(int i, NodeOwner owner) {
        super(i, 0);
        this.owner = owner;
    }
}
