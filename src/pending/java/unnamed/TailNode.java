/*
 * Terminal modifier node with an empty kind set that tracks attachment in attached and prints as
 * <tail>.
 */
package unnamed;

public final class TailNode extends ModifierNode {
    public boolean attached;

    public TailNode() {
        kindSet = 0;
    }

    @Override
    public final void onAttach() {
        this.attached = true;
    }

    @Override
    public final void onDetach() {
        this.attached = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
